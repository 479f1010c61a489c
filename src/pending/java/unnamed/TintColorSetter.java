package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.TintableBackgroundView;

import org.jetbrains.annotations.NotNull;

/**
 * 设置tint
 */
public class TintColorSetter extends ColorSetter {

    @Override
    public void applyColor(@NotNull View child, @NotNull String type, ColorStateList csl) {
        if (child instanceof TintableBackgroundView) {
            ((TintableBackgroundView) child).setSupportBackgroundTintList(csl);
        } else {
            ViewUtils2.applyTint(child, type);
        }
    }
}
