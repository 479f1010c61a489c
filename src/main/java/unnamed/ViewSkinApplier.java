/*
 * Applies a skin color or drawable attribute to a view according to its concrete type, as a QMUI
 * skin rule handler. Round buttons get a color state list as their background data, progress bars
 * a plain background color, and sliders their normal bar color. Any other view gets a drawable
 * background.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import org.jetbrains.annotations.NotNull;

public class ViewSkinApplier implements IQMUISkinRuleHandler {
    @Override
    public void handle(@NotNull QMUISkinManager manager, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String attr, int resId) {
        // The instanceof tests run in order and the first match wins, so a subclass of one of
        // these widgets takes that widget's branch.
        if (view instanceof QMUIRoundButton) {
            // Resolves resId as a color state list in the given theme and the view's context.
            ColorStateList bgColor = QMUIResHelper.getAttrColorStateList(view.getContext(), theme, resId);
            ((QMUIRoundButton) view).setBgData(bgColor);
        } else if (view instanceof QMUIProgressBar) {
            // The color is set as the whole view's background, not as the progress color.
            int color = QMUIResHelper.getAttrColor(theme, resId);
            view.setBackgroundColor(color);
        } else if (view instanceof QMUISlider) {
            int color = QMUIResHelper.getAttrColor(theme, resId);
            ((QMUISlider) view).setBarNormalColor(color);
        } else {
            // This fallback covers every other view type and replaces the view's background with
            // whatever drawable the attribute resolves to.
            Drawable background = QMUIResHelper.getAttrDrawable(view.getContext(), theme, resId);
            QMUIViewHelper.setBackground(view, background);
        }
    }
}
