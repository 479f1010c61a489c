/*
 * A ClickableSpan that draws its text and background in one of two color pairs, chosen by a
 * selected flag that onCheckedChange sets, and passes clicks to the subclass's onSpanClick only
 * while the host view is attached. Colors are given either as fixed ints or as theme attribute ids
 * resolved against a view. On a skin change, applySkin re-resolves every attribute id that was
 * given against the new theme. updateDrawState reads the flag and colors each time the text is
 * drawn, so changes show only at the next draw.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

/**
 * 可点击的 ClickableSpan
 */
public abstract class TouchableSpan extends ClickableSpan implements ViewStateListener, SkinViewApplier {

    private static final String TAG = "QMUITouchableSpan";

    /**
     * Starts false, so a new span draws in its normal colors; only onCheckedChange changes it.
     */
    private boolean selected;

    private boolean underline = false;
    @ColorInt private int normalTextColor;
    @ColorInt private int selectedTextColor;
    @ColorInt private int normalBgColor;
    @ColorInt private int selectedBgColor;
    /**
     * Theme attribute ids, where 0 means not given; both the constructor and applySkin resolve
     * only the nonzero ones.
     */
    private int normalTextColorAttr;
    private int selectedTextColorAttr;
    private int normalBgColorAttr;
    private int selectedBgColorAttr;

    /**
     * Fixed colors: all four attribute ids stay 0, so applySkin changes nothing here and only
     * writes a log line.
     */
    public TouchableSpan(@ColorInt int normalTextColor,
                         @ColorInt int selectedTextColor,
                         @ColorInt int normalBgColor,
                         @ColorInt int selectedBgColor) {
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.normalBgColor = normalBgColor;
        this.selectedBgColor = selectedBgColor;
    }

    /**
     * The ids are stored first so applySkin can resolve them again later. Each nonzero id is then
     * resolved through the view for the starting color, while a zero id leaves that color at 0,
     * which as a ColorInt is fully transparent.
     */
    public TouchableSpan(View view, int normalTextColorAttr, int selectedTextColorAttr,
                         int normalBgColorAttr, int selectedBgColorAttr) {
        this.normalBgColorAttr = normalBgColorAttr;
        this.selectedBgColorAttr = selectedBgColorAttr;
        this.normalTextColorAttr = normalTextColorAttr;
        this.selectedTextColorAttr = selectedTextColorAttr;
        if (normalTextColorAttr != 0) {
            this.normalTextColor = QMUISkinHelper.getSkinColor(view, normalTextColorAttr);
        }
        if (selectedTextColorAttr != 0) {
            this.selectedTextColor = QMUISkinHelper.getSkinColor(view, selectedTextColorAttr);
        }
        if (normalBgColorAttr != 0) {
            this.normalBgColor = QMUISkinHelper.getSkinColor(view, normalBgColorAttr);
        }
        if (selectedBgColorAttr != 0) {
            this.selectedBgColor = QMUISkinHelper.getSkinColor(view, selectedBgColorAttr);
        }
    }

    @Override
    public void applySkin(@NotNull View view, @NotNull QMUISkinManager manager, int skinIndex, @NotNull Resources.Theme theme) {
        boolean needParseTextColorAttr = true;
        if (normalTextColorAttr != 0){
            needParseTextColorAttr = false;
            normalTextColor = QMUIResHelper.getAttrColor(theme, normalTextColorAttr);
        }
        if (selectedTextColorAttr != 0){
            needParseTextColorAttr = false;
            selectedTextColor = QMUIResHelper.getAttrColor(theme, selectedTextColorAttr);
        }
        if (normalBgColorAttr != 0){
            needParseTextColorAttr = false;
            normalBgColor = QMUIResHelper.getAttrColor(theme, normalBgColorAttr);
        }
        if (selectedBgColorAttr != 0){
            needParseTextColorAttr = false;
            selectedBgColor = QMUIResHelper.getAttrColor(theme, selectedBgColorAttr);
        }
        if (needParseTextColorAttr){
            AppLogger5.info(TAG, "There are no attrs for skin. Please use constructor with 5 parameters");
        }
    }

    public int getNormalBgColor() {
        return normalBgColor;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public int getSelectedBgColor() {
        return selectedBgColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Takes effect at the next draw, but a later applySkin replaces it if selectedTextColorAttr is
     * nonzero.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }
    @Override
    @SensorsDataInstrumented
    public final void onClick(View widget) {
        // 仅在 view 仍附加到窗口时才响应点击
        if (ViewCompat.isAttachedToWindow(widget)) {
            onSpanClick(widget);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The pair is chosen from selected at draw time: selected uses selectedTextColor and
        // selectedBgColor, otherwise the normal pair.
        ds.setColor(selected ? selectedTextColor : normalTextColor);
        ds.bgColor = selected ? selectedBgColor : normalBgColor;
        ds.setUnderlineText(underline);
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void onCheckedChange(boolean isChecked) {
        this.selected = isChecked;
    }
}
