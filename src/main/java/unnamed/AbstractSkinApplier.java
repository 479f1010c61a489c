/*
 * Adapts QMUI skin rules to float-valued attributes: the final handle resolves the attribute id
 * against the current theme to a float and passes it, with the view and rule name, to applyValue.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;
import com.qmuiteam.qmui.util.QMUIResHelper;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractSkinApplier implements IQMUISkinRuleHandler {

    @Override
    public final void handle(@NotNull QMUISkinManager skinManager, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String name, int resId) {
        applyValue(view, name, QMUIResHelper.getAttrFloatValue(theme, resId));
    }

    /**
     * Subclass hook that receives the float resolved from the theme and must apply it to the view
     * for the named rule.
     */
    abstract public void applyValue(@NonNull View view, @NonNull String name, float value);
}
