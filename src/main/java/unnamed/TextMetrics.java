/*
 * Declares the per-character measurements a text layout needs: widths, kerning between code units,
 * line height, whitespace tests and inline drawables.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface TextMetrics {
    int getCharIndex(char ch);

    int getCodeUnitWidth(int index);

    boolean isWhitespace(char ch);

    int getLineHeight();

    Drawable getDrawable(CharSequence drawable);

    int getKerning(int previousCodeUnit, int currentCodeUnit);

    int measureText(CharSequence sequence);

    boolean isSupported(int index);
}
