/*
 * What an IntentResolver makes of an intent; no caller reads anything from it.
 */
package unnamed;

public interface ResolvedIntent {
}
