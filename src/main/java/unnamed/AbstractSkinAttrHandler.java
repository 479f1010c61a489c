/*
 * Base for skin appliers that always resolve the incoming color against the theme with
 * QMUIResHelper.getAttrColor before handing it to a subclass.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler;
import com.qmuiteam.qmui.util.QMUIResHelper;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractSkinAttrHandler implements IQMUISkinRuleHandler {
    /**
     * This method is final, so subclasses cannot skip the resolve step. skinManager is not used
     * here.
     */
    @Override
    public final void handle(@NotNull QMUISkinManager skinManager,
                                @NotNull View view,
                                @NotNull Resources.Theme theme,
                                @NotNull String attrName, int color) {
        color = QMUIResHelper.getAttrColor(theme, color);
        applyResolvedColor(view, attrName, color);
    }

    /**
     * Receives the color after theme resolution, along with the attribute name.
     */
    public abstract void applyResolvedColor(@NonNull View view, @NonNull String attrName, @ColorInt int color);
}
