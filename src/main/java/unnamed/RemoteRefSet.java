package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.URIish;

/**
 *
 * 远程 ref 容器 <br>
 *
 *
 */
public abstract class RemoteRefSet {
	public String name;

	public URIish uri;

	public Map<String, Ref> refs;

	public final SortedMap<String, TrackingRefUpdate> entries;

	public StringBuilder buffer;

	public RemoteRefSet() {
		refs = Collections.emptyMap();
		entries = new TreeMap<String, TrackingRefUpdate>();
	}

	/**
	 * 将 TrackingRefUpdate 加入容器 <br>
	 *
	 * @param u       特定 TrackingRefUpdate <br>
	 */
	public void addEntry(final TrackingRefUpdate u) {
		entries.put(u.getRemoteRefName(), u);
	}

	/**
	 * @return 名称 <br>
	 */
	public String getName() {
		return name;
	}

	public void setRemote(final URIish newUri, final Map<String, Ref> newRefs) {
		uri = newUri;
		refs = newRefs;
	}

	/**
	 * 获取 Ref 值 <br>
	 *
	 * @param remoteName       Ref 名称 <br>
	 * @return 返回 ref <br>
	 */
	public final Ref getRef(final String remoteName) {
		return refs.get(remoteName);
	}

	/**
	 * 按名称返回 TrackingRefUpdate <br>
	 *
	 * @param remoteName       ref 名称 <br>
	 * @return 被命名的 TrackingRefUpdate <br>
	 */
	public TrackingRefUpdate getEntry(final String remoteName) {
		return entries.get(remoteName);
	}

	/**
	 * 追加一条消息，缺少换行时补上 <br>
	 *
	 * @param what 消息 <br>
	 */
	public void appendMessage(final String what) {
		if (what != null && what.length() > 0) {
			if (buffer == null)
				buffer = new StringBuilder();
			buffer.append(what);
			if (!what.endsWith("\n"))
				buffer.append('\n');
		}
	}

	/**
	 * @return 返回所有 refs <br>
	 */
	public Collection<Ref> getRefs() {
		return Collections.unmodifiableCollection(refs.values());
	}

	/**
	 * 获取消息 <br>
	 *
	 * @return 信息数据 <br>
	 */
	public String getMessage() {
		return buffer != null ? buffer.toString() : "";
	}

	/**
	 * 返回所有条目 <br>
	 *
	 * @return 条目 <br>
	 */
	public Collection<TrackingRefUpdate> getEntries() {
		return Collections.unmodifiableCollection(entries.values());
	}

	/**
	 * 获取远程仓库的 URI <br>
	 *
	 * @return 仓库 URI <br>
	 */
	public URIish getUri() {
		return uri;
	}
}
