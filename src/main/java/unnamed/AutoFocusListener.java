package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.markers.AutoFocusTrigger;
import com.otaliastudios.cameraview.markers.Marker;

/**
 * Interface to be notified when autofocus is operating.
 */
public interface AutoFocusListener extends Marker {

    /**
     * Called when autofocus starts at the given point.
     *
     * @param trigger trigger of this change of autofocus. See the docs of
     *                {@link AutoFocusTrigger} to have an idea of the different types.
     * @param point the point where focus should be drawn
     */
    void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point);

    /**
     * Called when autofocus at the given point ends.
     *
     * @param trigger trigger of this change of autofocus. See the docs of
     *                {@link AutoFocusTrigger} to have an idea of the different types.
     * @param success whether it was successful or not
     * @param point the point where focus should be drawn
     */
    void onAutoFocusEnd(@NonNull AutoFocusTrigger trigger, boolean success, @NonNull PointF point);
}
