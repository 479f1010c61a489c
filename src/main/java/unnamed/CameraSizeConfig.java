/*
 * Turns styled attributes from a TypedArray into two size selectors, one for pictures and one for
 * videos, which callers read through the getters. Each attribute that is present adds one
 * constraint to a list, and the list is combined with SizeSelectors.and. When no attribute is
 * present, the selector falls back to biggest(). The picture and video blocks run the same steps
 * on separate attribute sets, so one side's attributes never affect the other. The TypedArray is
 * read only inside the constructor.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;

import java.util.ArrayList;
import java.util.List;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

/**
 * Configurations to allow customizing the picture size / video size.
 *
 * The library provides a bunch of
 * utilities into {@link SizeSelectors}.
 */
public class CameraSizeConfig {

    /**
     * Assigned once in the constructor by one of two branches, so it is never null after
     * construction.
     */
    private SizeSelector pictureSizeSelector;
    private SizeSelector videoSizeSelector;
    /**
     * Constraints are appended in a fixed order: min/max width, min/max height, min/max area,
     * aspect ratio, smallest, biggest. The capacity 3 is only an initial size, and the list grows
     * when more attributes are set.
     */
    public CameraSizeConfig(@NonNull TypedArray a) {
        // PICTURE SIZE parsing
        List<SizeSelector> pictureConstraints = new ArrayList<>(3);
        if (a.hasValue(R.styleable.CameraView_cameraPictureSizeMinWidth)) {
            // hasValue has already confirmed the attribute is present, so the 0 default is not
            // used for a present value.
            int min = a.getInteger(R.styleable.CameraView_cameraPictureSizeMinWidth, 0);
            pictureConstraints.add(SizeSelectors.minWidth(min));
        }
        if (a.hasValue(R.styleable.CameraView_cameraPictureSizeMaxWidth)) {
            int max = a.getInteger(R.styleable.CameraView_cameraPictureSizeMaxWidth, 0);
            pictureConstraints.add(SizeSelectors.maxWidth(max));
        }
        if (a.hasValue(R.styleable.CameraView_cameraPictureSizeMinHeight)) {
            int min = a.getInteger(R.styleable.CameraView_cameraPictureSizeMinHeight, 0);
            pictureConstraints.add(SizeSelectors.minHeight(min));
        }
        if (a.hasValue(R.styleable.CameraView_cameraPictureSizeMaxHeight)) {
            int max = a.getInteger(R.styleable.CameraView_cameraPictureSizeMaxHeight, 0);
            pictureConstraints.add(SizeSelectors.maxHeight(max));
        }
        if (a.hasValue(R.styleable.CameraView_cameraPictureSizeMinArea)) {
            int min = a.getInteger(R.styleable.CameraView_cameraPictureSizeMinArea, 0);
            pictureConstraints.add(SizeSelectors.minArea(min));
        }
        if (a.hasValue(R.styleable.CameraView_cameraPictureSizeMaxArea)) {
            int max = a.getInteger(R.styleable.CameraView_cameraPictureSizeMaxArea, 0);
            pictureConstraints.add(SizeSelectors.maxArea(max));
        }
        if (a.hasValue(R.styleable.CameraView_cameraPictureSizeAspectRatio)) {
            // The ratio string is parsed with AspectRatio.parse and passed with a delta of 0, so
            // no tolerance is allowed around the ratio.
            String ratio = a.getString(R.styleable.CameraView_cameraPictureSizeAspectRatio);
            AspectRatio ratioValue = AspectRatio.parse(ratio);
            pictureConstraints.add(SizeSelectors.aspectRatio(ratioValue, 0));
        }
        // These flags are read with getBoolean defaulting to false, so an absent flag adds
        // nothing. If both smallest and biggest are true, both join the and-chain in that order.
        if (a.getBoolean(R.styleable.CameraView_cameraPictureSizeSmallest, false)) {
            pictureConstraints.add(SizeSelectors.smallest());
        }
        if (a.getBoolean(R.styleable.CameraView_cameraPictureSizeBiggest, false)) {
            pictureConstraints.add(SizeSelectors.biggest());
        }
        // Example: setting only MinWidth=640 and an aspect ratio r yields and(minWidth(640),
        // aspectRatio(r, 0)); setting nothing yields biggest().
        if (pictureConstraints.isEmpty()) {
            pictureSizeSelector = SizeSelectors.biggest();
        } else {
            pictureSizeSelector = SizeSelectors.and(pictureConstraints.toArray(new SizeSelector[0]));
        }

        // VIDEO SIZE parsing
        List<SizeSelector> videoConstraints = new ArrayList<>(3);
        // Mirrors the picture block using the Video attributes. An edit to one block is not
        // carried over to the other.
        if (a.hasValue(R.styleable.CameraView_cameraVideoSizeMinWidth)) {
            int min = a.getInteger(R.styleable.CameraView_cameraVideoSizeMinWidth, 0);
            videoConstraints.add(SizeSelectors.minWidth(min));
        }
        if (a.hasValue(R.styleable.CameraView_cameraVideoSizeMaxWidth)) {
            int max = a.getInteger(R.styleable.CameraView_cameraVideoSizeMaxWidth, 0);
            videoConstraints.add(SizeSelectors.maxWidth(max));
        }
        if (a.hasValue(R.styleable.CameraView_cameraVideoSizeMinHeight)) {
            int min = a.getInteger(R.styleable.CameraView_cameraVideoSizeMinHeight, 0);
            videoConstraints.add(SizeSelectors.minHeight(min));
        }
        if (a.hasValue(R.styleable.CameraView_cameraVideoSizeMaxHeight)) {
            int max = a.getInteger(R.styleable.CameraView_cameraVideoSizeMaxHeight, 0);
            videoConstraints.add(SizeSelectors.maxHeight(max));
        }
        if (a.hasValue(R.styleable.CameraView_cameraVideoSizeMinArea)) {
            int min = a.getInteger(R.styleable.CameraView_cameraVideoSizeMinArea, 0);
            videoConstraints.add(SizeSelectors.minArea(min));
        }
        if (a.hasValue(R.styleable.CameraView_cameraVideoSizeMaxArea)) {
            int max = a.getInteger(R.styleable.CameraView_cameraVideoSizeMaxArea, 0);
            videoConstraints.add(SizeSelectors.maxArea(max));
        }
        if (a.hasValue(R.styleable.CameraView_cameraVideoSizeAspectRatio)) {
            String ratio = a.getString(R.styleable.CameraView_cameraVideoSizeAspectRatio);
            AspectRatio ratioValue = AspectRatio.parse(ratio);
            videoConstraints.add(SizeSelectors.aspectRatio(ratioValue, 0));
        }
        if (a.getBoolean(R.styleable.CameraView_cameraVideoSizeSmallest, false)) {
            videoConstraints.add(SizeSelectors.smallest());
        }
        if (a.getBoolean(R.styleable.CameraView_cameraVideoSizeBiggest, false)) {
            videoConstraints.add(SizeSelectors.biggest());
        }
        // Same fallback as for pictures: with no video attribute set, the largest available size
        // is chosen.
        if (videoConstraints.isEmpty()) {
            videoSizeSelector = SizeSelectors.biggest();
        } else {
            videoSizeSelector = SizeSelectors.and(videoConstraints.toArray(new SizeSelector[0]));
        }
    }

    /**
     * Returns the selector for the picture size.
     * @return the selector
     */
    @NonNull
    public SizeSelector getPictureSizeSelector() {
        return pictureSizeSelector;
    }

    /**
     * Returns the selector for the video size.
     * @return the selector
     */
    @NonNull
    public SizeSelector getVideoSizeSelector() {
        return videoSizeSelector;
    }
}
