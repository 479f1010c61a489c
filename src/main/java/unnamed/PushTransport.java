/*
 * Extends RefRepository with two push operations that take a ProgressMonitor and ref updates keyed
 * by string; pushPack also writes to a given output stream.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.RemoteRefUpdate;

/**
 * 推送操作接口。
 */
public interface PushTransport extends RefRepository {

    void pushPack(ProgressMonitor monitor, Map<String, RemoteRefUpdate> refUpdates, OutputStream out) throws TransportException;

    void pushRefs(ProgressMonitor monitor, Map<String, RemoteRefUpdate> refUpdates) throws TransportException;
}
