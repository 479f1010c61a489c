/*
 * Builds one escaper when the class loads and hands the same instance to every caller.
 */
package unnamed;

import com.google.common.escape.Escaper;
import com.google.common.escape.Escapers;

import com.google.common.annotations.GwtCompatible;

/**
 * Holds an escaper that turns text into valid HTML.
 */
@GwtCompatible public final class HtmlEscaperHolder {
	/**
	 * Maps quote, apostrophe, ampersand, less-than and greater-than to their HTML entities.
	 */
	private static final Escaper htmlEscaper = Escapers
			.builder().addEscape('"', "&quot;").addEscape('\'', "&#39;")
			.addEscape('&', "&amp;").addEscape('<', "&lt;")
			.addEscape('>', "&gt;").build();

	/**
	 * Private, so the holder is never instantiated.
	 */
	private HtmlEscaperHolder() {
	}

	/**
	 * Returns the shared escaper for the HTML special characters.
	 */
	public static Escaper getHtmlEscaper() {
		return htmlEscaper;
	}
}
