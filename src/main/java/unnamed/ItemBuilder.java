/*
 * Holds the display settings for one item: title, tag, icon, colours, text size, gravity, padding,
 * icon padding, top margin and typeface. A caller creates it with a title and a tag, then chains
 * setters that each store one value and return the same instance. Getters hand back the stored
 * values. The fields are also public, so they can be read or written directly. Unset numbers stay
 * 0 and unset objects stay null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class ItemBuilder {

    /**
     * Numeric settings start at 0, and nothing in this class tells an explicit 0 apart from a
     * value that was never set.
     */
    public Drawable icon = null;

    //文字颜色
    public int textColor = 0;

    //背景色
    public int backgroundColor = 0;
    //文字摆放位置
    public int gravity = 0;
    //文字大小
    public int textSize = 0;
    //标题
    public CharSequence title;
    //标记
    public Object tag = "";
    //设置背景
    public Drawable background = null;
    //内边距
    public int padding = 0;
    //图标内边距
    public int iconPadding = 0;
    //顶部外边距
    public int marginTop = 0;
    //字体
    public Typeface typeface;


    /**
     * Only the title and the tag are set here. The "" default of tag is always overwritten, so a
     * null tag passed in stays null.
     */
    public ItemBuilder(CharSequence title, Object tag) {

        this.title = title;

        this.tag = tag;
    }


    public Drawable getIcon() {
        return icon;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getPadding() {
        return padding;
    }

    /**
     * Returns this so settings chain, as in new ItemBuilder(title,
     * tag).setIcon(d).setTextSize(14).
     */
    public ItemBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }


    public ItemBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ItemBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }


    public ItemBuilder setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public ItemBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ItemBuilder setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public ItemBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }


    public CharSequence getTitle() {
        return title;
    }

    public ItemBuilder setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
        return this;
    }

    /**
     * Stores the raw int; this class applies no unit or range to it.
     */
    public ItemBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getGravity() {
        return gravity;
    }


    public int getMarginTop() {
        return marginTop;
    }

    public int getTextColor() {
        return textColor;
    }


    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * A single value; this class has no separate per-side padding.
     */
    public ItemBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public Object getTag() {
        return tag;
    }

}
