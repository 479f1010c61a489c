/*
 * Merges several JGit PreUploadHook instances into one hook that forwards each upload-pack
 * callback to every hook in list order. combine first drops hooks equal to PreUploadHook.NULL. It
 * returns NULL when none remain, the single hook when one remains, and a chain otherwise, so
 * callers never need to check the list size themselves.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PreUploadHook;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class PackHookChain implements PreUploadHook {
	private final List<PreUploadHook> hooks;

	/**
	 * The constructor is private, so a chain is built only by combine and always holds at least
	 * two hooks.
	 */
	private PackHookChain(List<PreUploadHook> all) {
		// The list wrapped here is the one combine just collected and holds nowhere else, so the
		// hook order fixed at combine time cannot change.
		hooks = Collections.unmodifiableList(all);
	}

	public static PreUploadHook combine(List<PreUploadHook> list) {
		// For example, the list [NULL, a, NULL] filters down to [a], and a is returned as is.
		List<PreUploadHook> all = list.stream()
				.filter(dr -> !dr.equals(PreUploadHook.NULL))
				.collect(Collectors.toList());
		if (all.isEmpty()) {
			return PreUploadHook.NULL;
		}
		if (all.size() == 1) {
			return all.get(0);
		}
		return new PackHookChain(all);
	}

	@Override
	public void onBeginNegotiateRound(UploadPack up, Collection<? extends ObjectId> wants, int maxCount) throws ServiceMayNotContinueException {
		// Hooks run in list order. If one throws ServiceMayNotContinueException, the loop stops
		// and the later hooks are not called for that round.
		for (PreUploadHook dr : hooks) {
			dr.onBeginNegotiateRound(up, wants, maxCount);
		}
	}

	@Override
	public void onSendPack(UploadPack up, Collection<? extends ObjectId> haves, Collection<? extends ObjectId> haveMarks) throws ServiceMayNotContinueException {
		for (PreUploadHook dr : hooks) {
			dr.onSendPack(up, haves, haveMarks);
		}
	}

	@Override
	public void onEndNegotiateRound(UploadPack up, Collection<? extends ObjectId> wants, int maxCount, int pkts, boolean sideband) throws ServiceMayNotContinueException {
		for (PreUploadHook dr : hooks) {
			dr.onEndNegotiateRound(up, wants, maxCount, pkts, sideband);
		}
	}
}
