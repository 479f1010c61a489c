/*
 * Skin-rule handler that applies a ColorStateList as the border color of QMUI views. IQMUILayout
 * views are checked first, then the image view, round button and slider thumb. Only the round
 * button receives the whole state list; the others get just its default color. Any other view is
 * reported as unsupported.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.qmuiteam.qmui.layout.IQMUILayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;

import org.jetbrains.annotations.NotNull;

public class BorderColorSetter extends QMUISkinRuleColorStateListHandler {
    @Override
    public void handle(@NotNull View view, @NotNull String attrName, ColorStateList value) {
        // A missing color leaves the view unchanged.
        if (value == null) {
            return;
        }
        // Checked before the concrete types and returns early, so a view that is also one of them
        // gets only this setter.
        if (view instanceof IQMUILayout) {
            ((IQMUILayout) view).setBorderColor(value.getDefaultColor());
            return;
        }
        if (view instanceof QMUIRadiusImageView) {
            ((QMUIRadiusImageView) view).setBorderColor(value.getDefaultColor());
        } else if (view instanceof QMUIRoundButton) {
            ((QMUIRoundButton) view).setStrokeColors(value);
        } else if (view instanceof QMUISlider.DefaultThumbView) {
            ((QMUISlider.DefaultThumbView) view).setBorderColor(value.getDefaultColor());
        } else {
            // Falls back to a warning and does not throw.
            QMUISkinHelper.warnRuleNotSupport(view, attrName);
        }
    }
}
