/*
 * Declares DefaultSettings, a final class that adds no members of its own.
 */
package unnamed;

public final class DefaultSettings implements u30070o0u3007Oobbzf {}
