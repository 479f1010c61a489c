/*
 * Holds optional settings for rendering an SVG with androidsvg: a stylesheet, aspect ratio,
 * language, viewBox, font family and clip rectangle. A null field means the option is unset, and
 * each has* method reports whether it is set. Setters return this, so calls can be chained after
 * create(). The copy constructor copies field references, so the copy shares the Box and Ruleset
 * instances with the source.
 */
package unnamed;

import com.caverock.androidsvg.CSSParser;
import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;

public class SvgStyleOptions {

    public CSSParser.Ruleset stylesheet = null;
    public PreserveAspectRatio preserveAspectRatio = null;
    public String lang = null;
    public SVG.Box viewBox = null;
    public String fontFamily = null;
    public SVG.Box clipRect = null;

    public static SvgStyleOptions create() { return new SvgStyleOptions(); }

    public SvgStyleOptions() {}

    // Copies every option except lang.
    public SvgStyleOptions(SvgStyleOptions other) {
        // A null source leaves every field at its null default, so the result is the same as new
        // SvgStyleOptions().
        if (other == null) {
            return;
        }
        stylesheet = other.stylesheet;
        preserveAspectRatio = other.preserveAspectRatio;
        viewBox = other.viewBox;
        fontFamily = other.fontFamily;
        clipRect = other.clipRect;
    }

    public SvgStyleOptions setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
        return this;
    }

    public boolean hasFontFamily() {
        return fontFamily != null;
    }

    public SvgStyleOptions setClipRect(float minX, float minY, float width, float height) {
        // Each call builds a new Box and replaces the previous clip rectangle rather than
        // intersecting with it.
        clipRect = new SVG.Box(minX, minY, width, height);
        return this;
    }

    public SvgStyleOptions setViewBox(float minX, float minY, float width, float height) {
        viewBox = new SVG.Box(minX, minY, width, height);
        return this;
    }

    public SvgStyleOptions setLang(String lang) {
        this.lang = lang;
        return this;
    }

    public boolean hasStylesheetRules() {
        // A parsed stylesheet with zero rules is treated the same as having none.
        return (stylesheet != null && stylesheet.ruleCount() > 0);
    }

    public boolean hasViewBox() {
        return viewBox != null;
    }

    public SvgStyleOptions setStylesheet(String stylesheetStr) {
        // Each call parses the text afresh and replaces any earlier rules instead of merging them.
        // Source.RenderOptions marks the rules as coming from these options.
        stylesheet = new CSSParser(CSSParser.Source.RenderOptions).parse(stylesheetStr);
        return this;
    }

    public boolean hasPreserveAspectRatio() { return preserveAspectRatio != null; }

    public boolean hasLang() { return lang != null; }

    public boolean hasClipRect() { return clipRect != null; }

    public SvgStyleOptions setPreserveAspectRatio(PreserveAspectRatio preserveAspectRatio) {
        this.preserveAspectRatio = preserveAspectRatio;
        return this;
    }
}
