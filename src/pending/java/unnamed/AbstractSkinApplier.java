package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractSkinApplier implements SkinApplier {

    @Override
    public final void applySkin(@NotNull QMUISkinManager skinManager, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String name, int resId) {
        applyValue(view, name, ThemeColors.getFloat(theme, resId));
    }

    abstract public void applyValue(@NonNull View view, @NonNull String name, float value);
}
