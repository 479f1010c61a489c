/*
 * Holds the parameters of a fetch: wanted and already-held object ids, depth, a filter spec of
 * type iq1, extra capability strings and an optional filter string. Builder collects these into
 * HashSets, with depth 0, a preset iq1 constant and a null string as defaults, then passes them to
 * FetchRequest2.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;

public final class FetchRequest2 extends eq1 {
    /**
     * Always passes 0 and an empty list for the remaining eq1 parameters.
     */
    public FetchRequest2(@NonNull Set<ObjectId> wants, int depth, @NonNull Set<ObjectId> haves, @NonNull iq1 filterSpec, @NonNull Set<String> extraCapabilities, @Nullable String filter) {
        super(wants, depth, haves, filterSpec, extraCapabilities, 0, Collections.emptyList(), filter);
    }

    /**
     * build() hands over the builder's own set instances, so any later add on the builder also
     * reaches those sets.
     */
    public static final class Builder {
        public final Set<ObjectId> wants = new HashSet();
        public final Set<ObjectId> haves = new HashSet();
        public iq1 filter = iq1.O8〇oO8〇88bbzf;
        public final Set<String> extraCapabilities = new HashSet();
        public int depth = 0;
        public String filter2 = null;

        public Builder addCapabilities(Collection<String> capabilities) {
            this.extraCapabilities.addAll(capabilities);
            return this;
        }

        public Builder setDepth(int fetchDepth) {
            this.depth = fetchDepth;
            return this;
        }

        public Builder addWant(ObjectId objectId) {
            this.wants.add(objectId);
            return this;
        }

        public Builder setMode(@NonNull iq1 filterSpec) {
            // A null spec throws NullPointerException before the field changes, so the filter spec
            // is never null.
            Objects.requireNonNull(filterSpec);
            this.filter = filterSpec;
            return this;
        }

        public Builder addHave(ObjectId objectId) {
            this.haves.add(objectId);
            return this;
        }

        public FetchRequest2 build() {
            return new FetchRequest2(this.wants, this.depth, this.haves, this.filter, this.extraCapabilities, this.filter2);
        }

        /**
         * A null value is allowed and is passed through as the last constructor argument.
         */
        public Builder setFilter(String sparseFilterPath) {
            this.filter2 = sparseFilterPath;
            return this;
        }
    }
}
