/*
 * Decides, for a build number and a JSON config object, whether the config is accepted, and passes
 * the question to the next filter in a chain when it does not decide. Three decoded keys each pair
 * with their own condition. Any other build number is accepted only when it appears in the
 * blocked-package list from AppEnvironment. A null next filter ends the chain with false.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ChainedConfigFilter implements JsonFilter {

    private final JsonFilter next;

    public ChainedConfigFilter(JsonFilter next) {
        this.next = next;
    }

    @Override
    public boolean accept(String buildNo, JSONObject tempJSONObject) {
        // optBoolean and optInt return false and 0 for missing fields, so an object lacking both
        // decoded fields counts as having no flag set.
        final boolean noFlagSet = !tempJSONObject.optBoolean(StringDecoder.decode("")) && tempJSONObject.optInt(StringDecoder.decode("")) == 0;
        final List<String> blockedPackages = ServiceLocator2.get(AppEnvironment.class).getBlockedPackages();

        // A null or empty package list means nothing is blocked.
        final boolean isInBlockedPackages = blockedPackages != null && blockedPackages.size() > 0 && blockedPackages.contains(buildNo);

        // A missing status field reads as 0, so it counts as not 200.
        final boolean listedWithoutOkStatus = isInBlockedPackages && tempJSONObject.optInt(StringDecoder.decode("")) != 200;

        final boolean matchesFirstKey = StringDecoder.decode("").equals(buildNo);
        final boolean matchesSecondKey = StringDecoder.decode("").equals(buildNo);
        final boolean matchesThirdKey = StringDecoder.decode("").equals(buildNo);
        // When the build number matches a key, only that key's condition is checked. A failing
        // condition skips the blocked-list rule and goes to the next filter.
        if (matchesFirstKey || matchesSecondKey || matchesThirdKey) {
            if (matchesFirstKey && noFlagSet || matchesSecondKey && listedWithoutOkStatus || matchesThirdKey && isInBlockedPackages) {
                return true;
            }
        } else if (isInBlockedPackages) {
            return true;
        }
        return next != null && next.accept(buildNo, tempJSONObject);
    }
}
