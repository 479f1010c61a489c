/*
 * Carries a fetch request of wanted object ids, ref names, thin-pack and tag flags, and excluded
 * and optional refs, on top of what FetchRequest holds. Callers get a Builder from builder(), fill
 * it through chained add and set calls or its public fields, then call build(), which passes the
 * builder's collections into the constructor. The getters hand back those same collections, so a
 * request and its builder stay linked after build().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.FilterSpec;

public final class FetchRequest3 extends FetchRequest {
    private final List<ObjectId> objectIds;
    private final List<String> refNames;
    private final boolean thinPack;
    @NonNull
    private final List<String> excludedRefs;
    private final boolean includeTags;
    @NonNull
    private final List<String> optionalRefs;

    public FetchRequest3(@NonNull List<ObjectId> objectIds, @NonNull List<String> refNames, @NonNull Set<ObjectId> haves, @NonNull Set<ObjectId> shallows, int maxRefs, @NonNull List<String> negativeRefs, int depth, @NonNull FilterSpec filter, boolean thinPack, @NonNull Set<String> clientCapabilities, @Nullable String userAgent, @NonNull List<String> excludedRefs, boolean includeTags, @NonNull List<String> optionalRefs) {
        // The superclass takes the arguments in a different order (haves, depth, shallows, filter,
        // capabilities, maxRefs, negativeRefs, userAgent); a null objectIds, refNames or
        // excludedRefs throws NullPointerException only after that call.
        super(haves, depth, shallows, filter, clientCapabilities, maxRefs, negativeRefs, userAgent);
        Objects.requireNonNull(objectIds);
        this.objectIds = objectIds;
        Objects.requireNonNull(refNames);
        this.refNames = refNames;
        this.thinPack = thinPack;
        Objects.requireNonNull(excludedRefs);
        this.excludedRefs = excludedRefs;
        this.includeTags = includeTags;
        this.optionalRefs = optionalRefs;
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public List<ObjectId> getObjectIds() {
        // Returns the stored list itself; when built by a Builder it is that builder's wantIds, so
        // later addWant calls show up here.
        return this.objectIds;
    }

    @NonNull
    public List<String> getRefNames() {
        return this.refNames;
    }

    public boolean getIncludeTags() {
        return this.includeTags;
    }

    public boolean getThinPack() {
        return this.thinPack;
    }

    @NonNull
    public List<String> getExcludedRefs() {
        // From build() this is an unmodifiable view: add or remove on it throws
        // UnsupportedOperationException, yet entries added to the builder afterward still appear.
        return this.excludedRefs;
    }

    @NonNull
    public List<String> getOptionalRefs() {
        return this.optionalRefs;
    }

    public static final class Builder {
        /**
         * The fields are public, so callers can fill them directly as well as through the chained
         * methods; lists keep order and duplicates, so addWant(a) twice leaves two entries, while
         * the sets drop repeats.
         */
        public final List<ObjectId> wantIds = new ArrayList<>();
        public final List<String> prefixes = new ArrayList<>();
        public final Set<ObjectId> haveIds = new HashSet<>();
        public final Set<ObjectId> shallowIds = new HashSet<>();
        public final List<String> negativeRefs = new ArrayList<>();
        public final Set<String> clientCapabilities = new HashSet<>();
        public final List<String> excludedRefs = new ArrayList<>();
        public final List<String> optionalRefList = new ArrayList<>();

        /**
         * Until set, both flags are false, depth and maxRefs are 0 and userAgent is null; filter
         * starts as FilterSpec.NO_FILTER.
         */
        public boolean includeTagsFlag;
        public boolean thinPackEnabled;
        public FilterSpec filter = FilterSpec.NO_FILTER;
        public int depth;
        public int maxRefs;
        @Nullable
        public String userAgent;

        /**
         * Private, so outside code gets instances only from builder().
         */
        private Builder() {
        }

        public Builder addCapability(String clientCapability) {
            this.clientCapabilities.add(clientCapability);
            return this;
        }

        public int getDepth() {
            return this.depth;
        }

        public Builder addExcludedRef(@NonNull String excludedRef) {
            this.excludedRefs.add(excludedRef);
            return this;
        }

        public Builder setMaxRefs(int maxRefs) {
            this.maxRefs = maxRefs;
            return this;
        }

        public Builder setUserAgent(@Nullable String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /**
         * No matching disable call exists; once enabled, thin-pack stays on unless the public
         * thinPackEnabled field is reset.
         */
        public Builder enableThinPack() {
            this.thinPackEnabled = true;
            return this;
        }

        public Builder setFilter(@NonNull FilterSpec filterSpec) {
            // Rejects null with NullPointerException, so this method cannot replace the filter
            // with null.
            Objects.requireNonNull(filterSpec);
            this.filter = filterSpec;
            return this;
        }

        public Builder setDepth(int depth) {
            this.depth = depth;
            return this;
        }

        public boolean hasNegativeRefs() {
            return !this.negativeRefs.isEmpty();
        }

        public int getMaxRefs() {
            return this.maxRefs;
        }

        public Builder setIncludeTags(boolean includeTags) {
            this.includeTagsFlag = includeTags;
            return this;
        }

        public Builder addNegativeRef(String negativeRef) {
            this.negativeRefs.add(negativeRef);
            return this;
        }

        /**
         * haveIds is a HashSet, so adding an id already present leaves it unchanged, and insertion
         * order is not kept.
         */
        public Builder addHave(ObjectId haveId) {
            this.haveIds.add(haveId);
            return this;
        }

        public Builder addShallow(ObjectId shallowId) {
            this.shallowIds.add(shallowId);
            return this;
        }

        public Builder addOptionalRef(@NonNull String optionalRef) {
            this.optionalRefList.add(optionalRef);
            return this;
        }

        public Builder addWant(ObjectId wantId) {
            this.wantIds.add(wantId);
            return this;
        }

        /**
         * The prefixes become the request's refNames in build().
         */
        public Builder addPrefix(String prefix) {
            this.prefixes.add(prefix);
            return this;
        }

        public FetchRequest3 build() {
            // Only excludedRefs and optionalRefList are wrapped as unmodifiable views; the other
            // collections are passed as they are, so the built request can still be changed
            // through the builder.
            return new FetchRequest3(this.wantIds, this.prefixes, this.haveIds, this.shallowIds, this.maxRefs, this.negativeRefs, this.depth, this.filter, this.thinPackEnabled, this.clientCapabilities, this.userAgent, Collections.unmodifiableList(this.excludedRefs), this.includeTagsFlag, Collections.unmodifiableList(this.optionalRefList));
        }
    }
}
