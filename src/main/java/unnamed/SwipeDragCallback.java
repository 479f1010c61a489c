/*
 * Callbacks for RecyclerView items: selection with an action state, drawing with dX and dY
 * offsets, a swipe with a direction, and a move to a position.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeDragCallback {
    void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);
    void onDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    void onMoved(RecyclerView.ViewHolder viewHolder, int toPosition);
}
