/*
 * Copies a Ketch leader's ref updates to a remote Git repository by pushing over a JGit Transport,
 * and serves fetches from that same remote. startPush hands the request to the system executor.
 * There executePush opens the leader's repository, and pushRefs wraps the request's
 * ReceiveCommands as CommandRefUpdate objects, opens a transport with the optional RemoteConfig,
 * and pushes. Before pushing, pushAndGetRefs compares the remote's accepted and committed
 * transaction refs with their expected old ids and aborts the whole batch on a mismatch.
 * Afterwards each wrapper copies its push status back onto its command, and the advertised refs
 * are stored on the request.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.internal.ketch.KetchLeader;
import org.eclipse.jgit.internal.ketch.KetchReplica;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.transport.ReceiveCommand.Result;
import org.eclipse.jgit.transport.RemoteConfig;
import org.eclipse.jgit.transport.RemoteRefUpdate;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

public class PushReplica extends KetchReplica {
	/** An identifier to get to this replica over the network. */
	private final URIish remoteUri;

	/** Configuration controlling options to connect to {@link #remoteUri}. */
	private final RemoteConfig remoteConfig;

	/**
	 * Constructs a new remote replica using a URI and optional configuration.
	 */
	public PushReplica(KetchLeader leader, String describeName,
            URIish uri, ReplicaConfig settings,
            @Nullable RemoteConfig config) {
		super(leader, describeName, settings);
		remoteUri = uri;
		remoteConfig = config;
	}

	/**
	 * Keeps the input order. An IOException from the CommandRefUpdate constructor is rethrown
	 * unchecked as IllegalStateException.
	 */
	private static List<CommandRefUpdate> wrapCommands(
			Collection<ReceiveCommand> commands) {
		try {
			List<CommandRefUpdate> cmds = new ArrayList<>(commands.size());
			for (ReceiveCommand cmd : commands) {
				cmds.add(new CommandRefUpdate(cmd));
			}
			return cmds;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * LinkedHashMap keeps command order for the push. If two commands name the same remote ref,
	 * the later one replaces the earlier in the map, while both stay in the list.
	 */
	private static Map<String, RemoteRefUpdate> indexByRefName(
			List<CommandRefUpdate> inCommands) {
		Map<String, RemoteRefUpdate> index = new LinkedHashMap<>();
		for (CommandRefUpdate cmd : inCommands) {
			index.put(cmd.getRemoteName(), cmd);
		}
		return index;
	}

	/**
	 * Unwraps to the underlying ReceiveCommands so that ReceiveCommand.abort can mark the whole
	 * batch at once.
	 */
	private static void abortCommands(List<CommandRefUpdate> commands) {
		List<ReceiveCommand> cmds = new ArrayList<>(commands.size());
		for (CommandRefUpdate cmd : commands) {
			cmds.add(cmd.command);
		}
		ReceiveCommand.abort(cmds);
	}

	/**
	 * Wraps a ReceiveCommand as a forced RemoteRefUpdate with the same new id, ref name and
	 * expected old id. The push outcome can then be mapped back onto the original command.
	 */
	public static class CommandRefUpdate extends RemoteRefUpdate {
		public final ReceiveCommand command;

		public CommandRefUpdate(ReceiveCommand cmd) throws IOException {
			super(null, null, cmd.getNewId(), cmd.getRefName(),
					true, null, cmd.getOldId());
			command = cmd;
		}

		public void applyCommandResult() {
			// Only commands still NOT_ATTEMPTED get a result here, so a LOCK_FAILURE or abort
			// result set earlier is kept. UP_TO_DATE and NON_EXISTING count as OK; for example,
			// deleting a ref the remote already lacks succeeds. Any unlisted status becomes
			// REJECTED_OTHER_REASON with the status name as its message.
			if (command.getResult() == Result.NOT_ATTEMPTED) {
				switch (getStatus()) {
				case REJECTED_NONFASTFORWARD:
					command.setResult(Result.REJECTED_NONFASTFORWARD);
					break;
				case REJECTED_OTHER_REASON:
					command.setResult(
							Result.REJECTED_OTHER_REASON, getMessage());
					break;
				case REJECTED_NODELETE:
					command.setResult(Result.REJECTED_NODELETE);
					break;
				case UP_TO_DATE:
				case NON_EXISTING:
				case OK:
					command.setResult(Result.OK);
					break;
				default:
					command.setResult(Result.REJECTED_OTHER_REASON,
							getStatus().name());
					break;
				}
			}
		}
	}

	private static boolean isRemoteUnchanged(Map<String, Ref> refs,
			RemoteRefUpdate cmd) {
		Ref r = refs.get(cmd.getRemoteName());
		ObjectId ex = cmd.getExpectedOldObjectId();
		// On a mismatch the command is marked LOCK_FAILURE before the caller aborts the batch, so
		// this command keeps the more specific result.
		if (!AnyObjectId.isEqual(KetchReplica.getId(r), ex)) {
			((CommandRefUpdate) cmd).command
					.setResult(Result.LOCK_FAILURE);
			return false;
		}
		return true;
	}

	private Map<String, Ref> pushAndGetRefs(Repository db, Transport t,
			List<CommandRefUpdate> commands) throws IOException {
		Map<String, RemoteRefUpdate> updates = indexByRefName(commands);
		try (PushConnection pt = t.openPush()) {
			Map<String, Ref> refs = pt.getRefsMap();

			// Abort the transaction if the remote no longer holds the expected value.
			RemoteRefUpdate tip = updates.get(getSystem().getTxnAccepted());
			// The accepted ref is checked before the committed ref, and the first mismatch returns
			// without pushing anything. The advertised refs are still returned so the request
			// records the remote's actual state.
			if (tip != null && !isRemoteUnchanged(refs, tip)) {
				abortCommands(commands);
				return refs;
			}

			RemoteRefUpdate txn = updates.get(getSystem().getTxnCommitted());
			if (txn != null && !isRemoteUnchanged(refs, txn)) {
				abortCommands(commands);
				return refs;
			}

			// With ALL_REFS, the commit's ref updates are pushed along.
			if (txn != null && getCommitMethod() == CommitMethod.ALL_REFS) {
				// The extra commands from prepareCommit are added to both the list and the map, so
				// they are pushed in the same batch and later get results copied back.
				addUpdates(db, commands, updates, refs, txn.getNewObjectId());
			}

			// Every update in the map goes out over this one connection.
			pt.push(NullProgressMonitor.INSTANCE, updates);
			return refs;
		}
	}

	private void addUpdates(Repository db,
			List<CommandRefUpdate> commands,
			Map<String, RemoteRefUpdate> updates, Map<String, Ref> refs,
			ObjectId newTxn)
					throws IOException {
		for (ReceiveCommand cmd : prepareCommit(db, refs, newTxn)) {
			CommandRefUpdate u = new CommandRefUpdate(cmd);
			commands.add(u);
			updates.put(u.getRemoteName(), u);
		}
	}

	private void pushRefs(Repository db, ReplicaPushRequest op)
			throws NotSupportedException, TransportException, IOException {
		List<CommandRefUpdate> commands = wrapCommands(op.getCommands());
		Map<String, Ref> refs;
		try (Transport tn = Transport.open(db, remoteUri)) {
			RemoteConfig config = getRemoteConfig();
			if (config != null) {
				tn.applyConfig(config);
			}
			tn.O0o8〇0〇oObbzf(true);
			refs = pushAndGetRefs(db, tn, commands);
		}
		// Runs after the transport is closed, both for a completed push and for an aborted batch.
		for (CommandRefUpdate cmd : commands) {
			cmd.applyCommandResult();
		}
		op.setRefs(refs);
	}

	/**
	 * A Throwable from pushRefs or done is recorded together with the open repository. A failure
	 * to open the repository is recorded with a null repository.
	 */
	private void executePush(ReplicaPushRequest op) {
		try (Repository db = getLeader().openRepository()) {
			try {
				pushRefs(db, op);
				op.done(db);
			} catch (Throwable err) {
				op.setException(db, err);
			}
		} catch (IOException e) {
			op.setException(null, e);
		}
	}

	/** @return the Git URI that identifies this remote replica. */
	public URIish getRemoteUri() {
		return remoteUri;
	}

	/** @return configuration controlling transport options. */
	@Nullable
	public RemoteConfig getRemoteConfig() {
		return remoteConfig;
	}

	@Override
	public void startPush(ReplicaPushRequest op) {
		// Returns at once; the push and its completion run on the executor's thread.
		getSystem().getExecutor().execute(() -> executePush(op));
	}

	private void advertiseRefs(Transport t, ReplicaFetchRequest req)
			throws NotSupportedException, TransportException {
		try (FetchConnection pt = t.openFetch()) {
			Map<String, Ref> all = pt.getRefsMap();
			req.setRefs(all);

			List<Ref> want = new ArrayList<>();
			for (String name : req.getWantRefs()) {
				Ref ref = all.get(name);
				// Wanted ref names the remote lacks, or that have no object id, are skipped
				// without error.
				if (ref != null && ref.getObjectId() != null) {
					want.add(ref);
				}
			}
			// Raw object ids are requested by wrapping each one as a network ref named by its hex
			// id.
			for (ObjectId id : req.getWantObjects()) {
				Ref ref = new ObjectIdRef.u3007O8bbzf(
						Ref.Storage.NETWORK, id.name(), id);
				want.add(ref);
			}
			// The empty set declares no objects as already held locally.
			pt.fetch(NullProgressMonitor.INSTANCE,
					want, Collections.emptySet());
		}
	}

	@Override
	public void blockingFetch(Repository db, ReplicaFetchRequest req)
			throws NotSupportedException, TransportException {
		// Unlike startPush, this runs on the caller's thread and closes the transport before
		// returning.
		try (Transport tn = Transport.open(db, remoteUri)) {
			RemoteConfig config = getRemoteConfig();
			if (config != null) {
				tn.applyConfig(config);
			}
			advertiseRefs(tn, req);
		}
	}

	@Override
	public String describeForLog() {
		// Gives the replica name and its URI joined by " @ ".
		return String.format("%s @ %s", getName(), getRemoteUri());
	}
}
