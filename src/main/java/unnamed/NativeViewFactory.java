/*
 * Contract for building a NativeAdLayout from a style type, context, container and ad wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface NativeViewFactory {
    NativeAdLayout createView(int styleType, Context context, ViewGroup container, BaseAdWrapper<?> adWrapper);
}
