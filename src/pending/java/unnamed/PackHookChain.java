package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class PackHookChain implements PackHook {
	private final List<PackHook> hooks;

	private PackHookChain(List<PackHook> all) {
		hooks = Collections.unmodifiableList(all);
	}

	public static PackHook combine(List<PackHook> list) {
		List<PackHook> all = list.stream()
				.filter(dr -> !dr.equals(PackHook.NONE))
				.collect(Collectors.toList());
		if (all.isEmpty()) {
			return PackHook.NONE;
		}
		if (all.size() == 1) {
			return all.get(0);
		}
		return new PackHookChain(all);
	}

	@Override
	public void onNegotiationStart(UploadPack up, Collection<? extends ObjectId> wants, int maxCount) throws ServiceMayNotContinueException {
		for (PackHook dr : hooks) {
			dr.onNegotiationStart(up, wants, maxCount);
		}
	}

	@Override
	public void onAdvertised(UploadPack up, Collection<? extends ObjectId> haves, Collection<? extends ObjectId> haveMarks) throws ServiceMayNotContinueException {
		for (PackHook dr : hooks) {
			dr.onAdvertised(up, haves, haveMarks);
		}
	}

	@Override
	public void onPackFetched(UploadPack up, Collection<? extends ObjectId> wants, int maxCount, int pkts, boolean sideband) throws ServiceMayNotContinueException {
		for (PackHook dr : hooks) {
			dr.onPackFetched(up, wants, maxCount, pkts, sideband);
		}
	}
}
