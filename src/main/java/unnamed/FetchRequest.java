/*
 * Holds the parameters of one fetch negotiation in final public fields: wanted and held object
 * ids, depth, a filter, capabilities, a max count, shallow lines and an optional description. The
 * constructor stores the caller's references without copying them. Later changes a caller makes to
 * those sets or that list show through both the fields and the getters. Each getter simply returns
 * its field.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.FilterSpec;

public abstract class FetchRequest {
	public final Set<ObjectId> wants;

	public final int depth;

	public final Set<ObjectId> haves;

	public final FilterSpec filter;

	public final Set<String> capabilities;

	public final int maxCount;

	public final List<String> shallows;

	@Nullable
	public final String description;

	/**
	 * Every collection argument and the filter must be non-null, and only description may be null.
	 */
	public FetchRequest(@NonNull Set<ObjectId> wants, int depth,
			@NonNull Set<ObjectId> haves,
			@NonNull FilterSpec filterSpec,
			@NonNull Set<String> capabilities, int maxCount,
			@NonNull List<String> shallows,
			@Nullable String description) {
		// requireNonNull throws NullPointerException at once, so a missing argument fails at
		// construction instead of in a later getter.
		this.wants = Objects.requireNonNull(wants);
		// depth and maxCount are stored unchecked, so zero or negative values pass through as
		// given.
		this.depth = depth;
		this.haves = Objects.requireNonNull(haves);
		this.filter = Objects.requireNonNull(filterSpec);
		this.capabilities = Objects.requireNonNull(capabilities);
		this.maxCount = maxCount;
		this.shallows = Objects.requireNonNull(shallows);
		this.description = description;
	}

	@Nullable
	public String getDescription() {
		return description;
	}

	public int getDepth() {
		return depth;
	}

	@NonNull
	public Set<ObjectId> getHaves() {
		return haves;
	}

	@NonNull
	public FilterSpec getFilter() {
		return filter;
	}

	@NonNull
	public Set<String> getCapabilities() {
		return capabilities;
	}

	@NonNull
	public List<String> getShallows() {
		return shallows;
	}

	public int getMaxCount() {
		return maxCount;
	}

	@NonNull
	public Set<ObjectId> getWants() {
		return wants;
	}
}
