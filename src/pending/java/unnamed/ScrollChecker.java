/*
 * Answers scroll questions for a view tree at a touch point. Both canChild methods walk down the
 * hierarchy: at each ViewGroup they find the visible child containing the point with
 * isPointInChild, shift the shared PointF into that child's coordinates for the recursive call and
 * shift it back afterwards, and a child tagged "fixed" ends the walk with false. The compat
 * helpers answer the per-view question, using canScrollVertically on API 14 and later and list
 * positions or scrollY before that.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollChecker {

	public static boolean canChildScrollDown(@NonNull final View child,
											 final PointF pointF, boolean skipFixView) {
		// A visible view that can still scroll its content downward ends the search with false at
		// this level, before any child is examined.
		if (canScrollDownCompat(child)
				&& child.getVisibility() == View.VISIBLE) {
			return false;
		}

		// ViewGroups flagged by ScrollUtils.isScrollDisabled are not searched and fall through to
		// the final check, as do all views when pointF is null.
		if (child instanceof ViewGroup && pointF != null && !ScrollUtils.isScrollDisabled(child)) {
			final ViewGroup viewGroup = (ViewGroup) child;
			final int count = viewGroup.getChildCount();
			PointF point = new PointF();
			// Children are tried from index 0 upward, so where siblings overlap the earliest-added
			// one wins, unlike canChildScrollUp, which scans from the last.
			for (int i = 0; i < count; ++i) {
				final View subChild = viewGroup.getChildAt(i);
				if (isPointInChild(viewGroup, subChild, pointF.x, pointF.y, point)) {
				    if ("fixed".equals(subChild.getTag())) {
						return false;
					}
					// Moves the point into the child's coordinates for the recursion, then undoes
					// the move so the caller's PointF is the same after return; with a child at
					// left 40 and no scroll, x = 100 becomes 60 and then 100 again.
					pointF.offset(point.x, point.y);
					boolean canScrollDown = canChildScrollDown(subChild, pointF, skipFixView);
					pointF.offset(-point.x, -point.y);
					return canScrollDown;
				}
			}
		}
		// Reached for leaf views or when no visible child contains the point: skipFixView forces
		// true, otherwise the answer is whether this view can scroll up.
		return ( skipFixView || canScrollUpCompat(child));
	}

    public static boolean canScrollDownCompat(@NonNull final View view) {
		// Before API 14 a list can scroll down while it has children and either the last item is
		// not visible or the last child's bottom lies beyond the bottom padding; other views use a
		// negative scrollY.
		if (Build.VERSION.SDK_INT < 14) {
			if (view instanceof AbsListView) {
				final AbsListView absListView = (AbsListView) view;
				final ViewGroup vg = (ViewGroup) view;
				final int count = vg.getChildCount();
				return count > 0
						&& (absListView.getLastVisiblePosition() < count - 1
						|| vg.getChildAt(count - 1).getBottom() > view.getPaddingBottom());
			} else {
				return view.getScrollY() < 0;
			}
		} else {
			// Direction 1 asks whether content remains further down.
			return view.canScrollVertically(1);
		}
	}


	/**
	 * Mirrors canChildScrollDown but with no scroll-disabled check and no skipFixView option.
	 */
	public static boolean canChildScrollUp(@NonNull final View child, final PointF pointF) {
		if (canScrollUpCompat(child)
				&& child.getVisibility() == View.VISIBLE) {
			return false;
		}

		if (child instanceof ViewGroup && pointF != null) {
			final ViewGroup viewGroup = (ViewGroup) child;
			int count = viewGroup.getChildCount();
			PointF point = new PointF();
			// Scans from the last child, the one drawn on top, so overlapping siblings resolve to
			// the topmost.
			for (; count > 0; count--) {
				final View subChild = viewGroup.getChildAt(count - 1);
				if (isPointInChild(viewGroup, subChild, pointF.x, pointF.y, point)) {
					if ("fixed".equals(subChild.getTag())) {
						return false;
					}

					pointF.offset(point.x, point.y);
					boolean canScrollUp = canChildScrollUp(subChild, pointF);
					pointF.offset(-point.x, -point.y);
					return canScrollUp;
				}
			}
		}
		// Leaf views, a null point, or a point outside every visible child all give true.
		return true;
	}

	public static boolean canScrollUpCompat(@NonNull final View view) {
		if (Build.VERSION.SDK_INT < 14) {
			if (view instanceof AbsListView) {
				final AbsListView absListView = (AbsListView) view;
				final ViewGroup vg = (ViewGroup) view;
				return vg.getChildCount() > 0
						&& (absListView.getFirstVisiblePosition() > 0
						|| vg.getChildAt(0).getTop() < view.getPaddingTop());
			} else {
				return view.getScrollY() > 0;
			}
		} else {
			// Direction -1 asks whether content remains further up.
			return view.canScrollVertically(-1);
		}
	}


	public static boolean isPointInChild(@NonNull final View parent,
										 @NonNull final View child,
										 float x, float y,
										 PointF outLocalPoint) {
		if (child.getVisibility() != View.VISIBLE) {
			return false;
		}
		final float[] localXY = new float[]{x, y};
		// Converts from the parent's coordinates to the child's: with parent scrollY 30, child top
		// 200 and y = 250, the local y is 250 + 30 - 200 = 80.
		localXY[0] += parent.getScrollX() - child.getLeft();
		localXY[1] += parent.getScrollY() - child.getTop();
		final boolean isInView = localXY[0] >= 0
				&& localXY[1] >= 0
				&& localXY[0] < child.getWidth()
				&& localXY[1] < child.getHeight();
		if (isInView && outLocalPoint != null) {
			// Stores the shift from parent to child coordinates, not the local point itself, so
			// callers can apply it with offset and undo it by negating it.
			outLocalPoint.set(localXY[0] - x, localXY[1] - y);
		}
		return isInView;
	}
}
