/*
 * Collects tab appearance settings through chained setters and turns them into a QMUITab in
 * build(Context). The Context constructor sets margin and padding defaults from dp values, and the
 * copy constructor clones another builder field by field. build turns icon resource ids into
 * drawables and wraps the icons in a CrossfadeDrawable bounded by the configured width and height.
 * It then copies the settings onto the tab's fields. The setters for raw text colours reset the
 * matching colour attribute to 0, so when colours and attributes are both set, the call made last
 * decides which one stays non-zero.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.tab.QMUITab;

public class TabBuilder {
    @Nullable
    private Drawable normalIcon;
    @Nullable
    private Drawable selectedIcon;
    private boolean iconTintEnabled;
    /**
     * 0 means no resource id; build resolves only non-zero ids into drawables.
     */
    private int normalIconResId = 0;
    private int selectedIconResId = 0;
    private boolean ignoreIcons = false;
    private CharSequence text;
    private boolean showText = true;
    private boolean showIcon = true;
    private int iconMarginStart;
    private int iconMarginEnd;
    private int iconPadding;
    /**
     * These theme attributes are the default colour source. setTextColors, setNormalTextColor and
     * setSelectedTextColor set them to 0.
     */
    private int normalColorAttr = R.attr.qmui_skin_support_tab_normal_color;
    private int selectedColorAttr = R.attr.qmui_skin_support_tab_selected_color;
    /**
     * Raw colours stay 0 until a text-colour setter stores them; those setters also zero the
     * matching attribute.
     */
    private int normalTextColor = 0;
    private int selectedTextColor = 0;
    private int gravity = Gravity.CENTER;
    private int iconPosition = 1;
    private int iconWidth = -1;
    public int iconHeight = -1;
    private int badgeMode = 0;
    /**
     * Left padding starts at a raw 2 and right padding at 0. The Context constructor does not
     * touch them, unlike top and bottom.
     */
    private int paddingLeft = 2;
    private int paddingRight = 0;
    private int paddingTop;
    private int paddingBottom;
    private Typeface normalTypeface;
    private Typeface selectedTypeface;
    private boolean clickable = true;
    public float selectedScale = 1f;
    public float normalScale = 0.25f;

    /**
     * Copies all thirty fields of the given builder. The icon drawables and typefaces are shared
     * by reference, so both builders point to the same objects.
     */
    public TabBuilder(TabBuilder builder) {
        normalIconResId = builder.normalIconResId;
        selectedIconResId = builder.selectedIconResId;
        normalIcon = builder.normalIcon;
        selectedIcon = builder.selectedIcon;
        iconTintEnabled = builder.iconTintEnabled;
        iconMarginStart = builder.iconMarginStart;
        iconMarginEnd = builder.iconMarginEnd;
        normalColorAttr = builder.normalColorAttr;
        selectedColorAttr = builder.selectedColorAttr;
        iconPosition = builder.iconPosition;
        gravity = builder.gravity;
        text = builder.text;
        badgeMode = builder.badgeMode;
        paddingLeft = builder.paddingLeft;
        paddingRight = builder.paddingRight;
        normalTypeface = builder.normalTypeface;
        selectedTypeface = builder.selectedTypeface;
        normalTextColor = builder.normalTextColor;
        iconHeight = builder.iconHeight;
        selectedScale = builder.selectedScale;
        iconPadding = builder.iconPadding;
        clickable = builder.clickable;
        normalScale = builder.normalScale;
        showText = builder.showText;
        showIcon = builder.showIcon;
        ignoreIcons = builder.ignoreIcons;
        selectedTextColor = builder.selectedTextColor;
        iconWidth = builder.iconWidth;
        paddingTop = builder.paddingTop;
        paddingBottom = builder.paddingBottom;
    }

    public TabBuilder(Context context) {
        // Both icon margins are set from 12 dp, the icon padding from 2 dp, and top and bottom
        // padding from 3 dp, each converted through DimenUtils for this context.
        iconMarginStart = iconMarginEnd = DimenUtils.dpToPx(context, 12);
        iconPadding = DimenUtils.dpToPx(context, 2);
        paddingBottom = paddingTop = DimenUtils.dpToPx(context, 3);
    }

    public QMUITab build(Context context) {
        QMUITab tab = new QMUITab(text);
        // A non-zero normal icon id replaces normalIcon only when icons are not ignored and
        // showText is false. The selected id likewise needs showIcon to be false. A resolved
        // drawable is stored in the builder field, so it persists into later builds.
        if (!ignoreIcons) {
            if (!showText) {
                if (normalIconResId != 0) {
                    normalIcon = ThemeColors.resolveDrawable(context, normalIconResId);
                }
            }
            if (!showIcon) {
                if (selectedIconResId != 0) {
                    selectedIcon = ThemeColors.resolveDrawable(context, selectedIconResId);
                }
            }
        }
        tab.O〇8O08OOobbzf = ignoreIcons;
        tab.〇O〇bbzf = showText;
        tab.〇o08obbzf = showIcon;
        if (normalIcon != null) {
            // With tinting on or no selected icon, one drawable serves both states, and the tab's
            // 〇o08obbzf is reset to the value already copied from showText. Otherwise the normal
            // and selected drawables are both passed in.
            if (iconTintEnabled || selectedIcon == null) {
                tab.O〇0O8Oobbzf = new CrossfadeDrawable(normalIcon, null, true);
                tab.〇o08obbzf = tab.〇O〇bbzf;
            } else {
                tab.O〇0O8Oobbzf = new CrossfadeDrawable(normalIcon, selectedIcon, false);
            }
            // The bounds come from iconWidth and iconHeight, which stay -1 unless setIconSize was
            // called.
            tab.O〇0O8Oobbzf.setBounds(0, 0, iconWidth, iconHeight);
        }
        // The remaining scalar settings are copied one to one onto the tab's fields.
        tab.〇o8OOoO0bbzf = normalIconResId;
        tab.〇80obbzf = selectedIconResId;
        tab.o8o0bbzf = iconWidth;
        tab.o〇0〇8o〇bbzf = iconHeight;
        tab.OoO08obbzf = selectedScale;
        tab.O〇oObbzf = gravity;
        tab.〇8〇〇00bbzf = iconPosition;
        tab.oo0〇OO〇O8bbzf = iconMarginStart;
        tab.O〇80Oo0Obbzf = iconMarginEnd;
        tab.Oobbzf = normalTypeface;
        tab.o0o8〇bbzf = selectedTypeface;
        tab.〇O8O00oo〇bbzf = normalColorAttr;
        tab.〇oO00Obbzf = selectedColorAttr;
        tab.O〇〇〇obbzf = normalTextColor;
        tab.〇8〇0bbzf = selectedTextColor;
        tab.〇8OOObbzf = badgeMode;
        tab.〇0oo0〇obbzf = paddingLeft;
        tab.Oo〇bbzf = paddingTop;
        tab.o〇0〇OoObbzf = paddingRight;
        tab.oOO0808bbzf = paddingBottom;
        tab.OO〇8bbzf = iconPadding;
        tab.O〇o8ooOo〇bbzf = normalScale;
        return tab;
    }

    public TabBuilder setIconMargins(int marginStart, int marginEnd) {
        iconMarginStart = marginStart;
        iconMarginEnd = marginEnd;
        return this;
    }

    public TabBuilder setPartialPadding(int left, int top, int bottom) {
        // Right padding is forced to 0. For example, (8, 4, 4) gives left 8, top 4, right 0 and
        // bottom 4.
        return setPadding(left, top, 0, bottom);
    }

    public TabBuilder setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingBottom = bottom;
        paddingRight = right;
        return this;
    }

    public TabBuilder setBadgeMode(int badgeMode) {
        this.badgeMode = badgeMode;
        return this;
    }

    public TabBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public TabBuilder setColorAttrs(int normalColorAttr, int selectedColorAttr) {
        this.normalColorAttr = normalColorAttr;
        this.selectedColorAttr = selectedColorAttr;
        return this;
    }

    /**
     * Zeroing both attributes lets the raw colours take effect. A later setColorAttrs call sets
     * the attributes again but leaves these colours stored.
     */
    public TabBuilder setTextColors(int normalColor, int selectedColor) {
        this.normalColorAttr = 0;
        this.selectedColorAttr = 0;
        this.normalTextColor = normalColor;
        this.selectedTextColor = selectedColor;
        return this;
    }

    public TabBuilder setNormalColorAttr(int normalColorAttr) {
        this.normalColorAttr = normalColorAttr;
        return this;
    }

    public TabBuilder setNormalTextColor(int normalColor) {
        // Only the normal-state attribute is cleared; the selected state keeps its current source.
        this.normalColorAttr = 0;
        this.normalTextColor = normalColor;
        return this;
    }

    public TabBuilder setNormalScale(float normalScale) {
        this.normalScale = normalScale;
        return this;
    }

    public TabBuilder setSelectedScale(float selectedScale) {
        this.selectedScale = selectedScale;
        return this;
    }

    public TabBuilder setSelectedColorAttr(int selectedColorAttr) {
        this.selectedColorAttr = selectedColorAttr;
        return this;
    }

    public TabBuilder setSelectedTextColor(int selectedTextColor) {
        // Mirrors setNormalTextColor for the selected state: its attribute is cleared to 0.
        this.selectedColorAttr = 0;
        this.selectedTextColor = selectedTextColor;
        return this;
    }

    public TabBuilder setNormalIconResId(int normalIconResId) {
        this.normalIconResId = normalIconResId;
        return this;
    }

    /**
     * build replaces this drawable if a non-zero normal icon id meets its resolution conditions.
     */
    public TabBuilder setNormalIcon(Drawable icon) {
        normalIcon = icon;
        return this;
    }

    public TabBuilder setSelectedIconResId(int selectedIconResId) {
        this.selectedIconResId = selectedIconResId;
        return this;
    }

    public TabBuilder setSelectedIcon(Drawable icon) {
        selectedIcon = icon;
        return this;
    }

    /**
     * Both values go straight into the CrossfadeDrawable bounds and onto the tab.
     */
    public TabBuilder setIconSize(int iconWidth, int iconHeight) {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        return this;
    }

    public TabBuilder setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
        return this;
    }

    @Deprecated
    public TabBuilder setIgnoreIcons(boolean ignoreIcons) {
        this.ignoreIcons = ignoreIcons;
        return this;
    }

    public TabBuilder setShowText(boolean showText) {
        this.showText = showText;
        return this;
    }

    public TabBuilder setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public TabBuilder setIconPosition(int iconPosition) {
        this.iconPosition = iconPosition;
        return this;
    }

    public TabBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TabBuilder setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /**
     * When true, build makes a CrossfadeDrawable from the normal icon alone, even if a selected
     * icon exists.
     */
    public TabBuilder setIconTintEnabled(boolean iconTintEnabled) {
        this.iconTintEnabled = iconTintEnabled;
        return this;
    }

    /**
     * Either typeface may be null; build copies both onto the tab unchanged.
     */
    public TabBuilder setTypefaces(Typeface normal, Typeface selected) {
        normalTypeface = normal;
        selectedTypeface = selected;
        return this;
    }
}
