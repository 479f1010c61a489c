/*
 * Declares a source that loads a configuration reader for a type, level and value, plus one shared
 * reader that holds no data. A reader offers per-key value lists, a flat option map, single values
 * and the full key-to-list map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jgit.annotations.NonNull;

public interface AdConfigSource {

    /**
     * Shared empty reader: list and map lookups give empty immutable collections and getValue
     * gives null, so a source can return it instead of null.
     */
    ConfigReader EMPTY = new ConfigReader() {
        @Override
        public List<String> getValues(String idxKey) {
            return Collections.emptyList();
        }

        @Override
        public Map<String, String> getOptions() {
            return Collections.emptyMap();
        }

        @Override
        public Map<String, List<String>> getAllValues() {
            return Collections.emptyMap();
        }

        @Override
        public String getValue(String key) {
            return null;
        }
    };

    /**
     * Never null; EMPTY fits when a source has nothing for the request.
     */
    @NonNull
    ConfigReader loadConfig(@NonNull String type, int level, String value);

    interface ConfigReader {

        List<String> getValues(String idxKey);

        @NonNull
        Map<String, String> getOptions();

        String getValue(String key);

        @NonNull
        Map<String, List<String>> getAllValues();
    }

}
