/*
 * Skin rule handler that applies a color state list as a view's background tint. Views
 * implementing TintableBackgroundView receive the list through setSupportBackgroundTintList; any
 * other view only triggers QMUISkinHelper's unsupported-rule warning.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.TintableBackgroundView;

import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;

import org.jetbrains.annotations.NotNull;

/**
 * 设置tint
 */
public class TintColorSetter extends QMUISkinRuleColorStateListHandler {

    @Override
    public void handle(@NotNull View child, @NotNull String type, ColorStateList csl) {
        // A null csl is passed through unchanged to the tintable view.
        if (child instanceof TintableBackgroundView) {
            ((TintableBackgroundView) child).setSupportBackgroundTintList(csl);
        } else {
            QMUISkinHelper.warnRuleNotSupport(child, type);
        }
    }
}
