/*
 * Splits a raw string at its first NUL character into a name and a set of tags, and holds the pair
 * immutably.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jgit.annotations.NonNull;

public final class NameWithTags {
    private final String name;
    private final Set<String> tags;

    private NameWithTags(String name, Set<String> tags) {
        this.name = name;
        this.tags = tags;
    }

    @NonNull
    public static NameWithTags parse(String rawString) {
        // Only the first NUL counts. "main\0a b a" gives name "main" and tags {a, b}, with the
        // duplicate collapsing in the set. A null rawString throws NullPointerException here.
        int tagDelimeterIndex = rawString.indexOf('\0');
        if (tagDelimeterIndex < 0) {
            return new NameWithTags(rawString, Collections.emptySet());
        }

        // split(" ") keeps empty pieces between repeated spaces, and "x\0" yields the single tag
        // "", so tags can contain empty strings.
        String[] split = rawString.substring(tagDelimeterIndex + 1).split(" ");
        Set<String> tags = Arrays.asList(split).stream()
            .collect(Collectors.toSet());
        return new NameWithTags(
            rawString.substring(0, tagDelimeterIndex),
            Collections.unmodifiableSet(tags)
        );
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Set<String> getTags() {
        return tags;
    }
}
