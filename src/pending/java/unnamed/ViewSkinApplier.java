package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.jetbrains.annotations.NotNull;

public class ViewSkinApplier implements SkinApplier {
    @Override
    public void apply(@NotNull QMUISkinManager manager, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String attr, int resId) {
        if (view instanceof QMUIRoundButton) {
            ColorStateList bgColor = ThemeColors.getColorStateList(view.getContext(), theme, resId);
            ((QMUIRoundButton) view).setBgData(bgColor);
        } else if (view instanceof QMUIProgressBar) {
            int color = ThemeColors.getColor(theme, resId);
            view.setBackgroundColor(color);
        } else if (view instanceof QMUISlider) {
            int color = ThemeColors.getColor(theme, resId);
            ((QMUISlider) view).setBarNormalColor(color);
        } else {
            Drawable background = ThemeColors.getDrawable(view.getContext(), theme, resId);
            BackgroundHelper.setBackground(view, background);
        }
    }
}
