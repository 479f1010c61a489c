/*
 * Builds one Path from the path contents that come before it in a content list, joining them
 * either by simple concatenation or by a Path.op boolean operation chosen by the MergePaths mode.
 * visit must run first. It walks back from this object, moves every earlier PathContent into
 * contents with the nearest one first, and removes each from the iterated list. getPath then
 * rebuilds resultPath from those contents on every call, reusing the same three Path objects
 * rather than allocating new ones.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Combines the paths of the preceding path contents according to the merge mode.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements PathContent, IteratorVisitor {

    /**
     * Scratch operands for performOperation; both are reset at the start of every operation, so
     * nothing carries over between calls.
     */
    private final Path firstPath = new Path();
    private final Path secondPath = new Path();
    /**
     * Returned directly by getPath, so a caller holds the same object that the next getPath call
     * resets and refills.
     */
    private final Path resultPath = new Path();
    /**
     * Filled by visit in reverse list order: index 0 is the content nearest before this merge, and
     * higher indices lie farther back.
     */
    private final List<PathContent> contents = new ArrayList<>();
    private final String name;
    private final MergePaths mergePaths;

    public MergePathsContent(MergePaths mergePaths) {
        // Path.op, which performOperation relies on, needs API 19, so construction fails at once
        // on older devices instead of at draw time.
        if (Build.VERSION.SDK_INT < 19) {
            throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
        }
        name = mergePaths.getName();
        this.mergePaths = mergePaths;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void performOperation(Path.Op op) {
        // All contents after the first are gathered into secondPath, the first one into firstPath;
        // the two are then combined with the given operation.
        secondPath.reset();
        firstPath.reset();

        // Collects indices size-1 down to 1, the contents farther back, into the second operand;
        // each child of a group has the group's transformation matrix applied before it is added.
        for (int i = contents.size() - 1; i >= 1; i--) {
            PathContent content = contents.get(i);

            if (content instanceof ContentGroup) {
                final ContentGroup pathGroup = (ContentGroup) content;
                final List<PathContent> pathContents = pathGroup.getContents();
                for (int j = pathContents.size() - 1; j >= 0; j--) {
                    Path path = pathContents.get(j).getPath();
                    path.transform(pathGroup.getTransformationMatrix());
                    secondPath.addPath(path);
                }
            } else {
                secondPath.addPath(content.getPath());
            }
        }

        // Index 0, the nearest preceding content, becomes the first operand; contents must be
        // non-empty here, or get(0) throws IndexOutOfBoundsException.
        final PathContent content = contents.get(0);
        if (content instanceof ContentGroup) {
            final ContentGroup pathGroup = (ContentGroup) content;
            final List<PathContent> pathContents = pathGroup.getContents();
            for (int j = 0; j < pathContents.size(); j++) {
                Path path = pathContents.get(j).getPath();
                path.transform(pathGroup.getTransformationMatrix());
                firstPath.addPath(path);
            }
        } else {
            firstPath.set(content.getPath());
        }

        // Example: with contents [A, B, C] and INTERSECT, the result is A intersected with the
        // path built from C and B.
        resultPath.op(firstPath, secondPath, op);
    }

    private void addAllPaths() {
        for (int i = 0; i < contents.size(); i++) {
            resultPath.addPath(contents.get(i).getPath());
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // Reset first so that a hidden merge returns an empty path rather than the previous
        // result.
        resultPath.reset();

        if (mergePaths.isHidden()) {
            return resultPath;
        }

        switch (mergePaths.getMode()) {
            case MERGE:
                // MERGE runs no boolean operation; it appends every path unchanged, in contents
                // order.
                addAllPaths();
                break;
            case ADD:
                performOperation(Path.Op.UNION);
                break;
            case SUBTRACT:
                // REVERSE_DIFFERENCE subtracts the first operand from the second, so the nearest
                // preceding content is cut out of the earlier ones.
                performOperation(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                performOperation(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                performOperation(Path.Op.XOR);
                break;
        }

        return resultPath;
    }

    @Override
    public void visit(ListIterator<DrawableContent> iterator) {
        // Move back to this content, then take over and remove every earlier path content
        while (iterator.hasPrevious() && iterator.previous() != this) {
            // Do nothing.
        }

        while (iterator.hasPrevious()) {
            DrawableContent previous = iterator.previous();
            if (previous instanceof PathContent) {
                contents.add((PathContent) previous);
                iterator.remove();
            }
        }
    }

    @Override
    public void absorbContent(List<DrawableContent> contentsBefore, List<DrawableContent> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            // Forwards the call to each absorbed content in contents order, nearest first.
            contents.get(i).absorbContent(contentsBefore, contentsAfter);
        }
    }
}
