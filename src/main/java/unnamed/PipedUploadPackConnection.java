/*
 * Runs an upload-pack service in-process and exposes it as a fetch connection. The constructor
 * links two pipe pairs and starts a thread that runs the factory's UploadPack over the server-side
 * ends. It then hands the client ends to init and reads the advertised refs. The thread closes its
 * streams and the repository when the upload ends, and close waits for that thread.
 */
package unnamed;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.PackTransport;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;
import org.eclipse.jgit.transport.resolver.UploadPackFactory;

/**
 * 通过管道与上传线程通信的抓取连接。
 */
public class PipedUploadPackConnection<C> extends BasePackFetchConnection {
    /**
     * Joined by close, so closing does not return while the upload may still be running.
     */
    private Thread uploadThread;

    public PipedUploadPackConnection(PackTransport packTransport, final UploadPackFactory<C> uploadPackFactory, final C req,
                                     final Repository backingRepository) throws TransportException {
        super(packTransport);

        // 使用管道连接到上传线程
        PipedInputStream clienIn;
        PipedOutputStream uploadOut;
        final PipedInputStream uploadIn;
        final PipedOutputStream clientOut;
        try {
            clienIn = new PipedInputStream();
            uploadOut = new PipedOutputStream(clienIn);

            // The anonymous subclass replaces PipedInputStream's default 1024-byte buffer with a
            // larger one on the side the upload reads requests from.
            uploadIn = new PipedInputStream() {{
                buffer = new byte[2952];
            }};
            clientOut = new PipedOutputStream(uploadIn);
        } catch (IOException e) {
            // The upload thread, which would otherwise close the repository, never starts on this
            // path, so it is closed here.
            backingRepository.close();
            throw new TransportException(uri, JGitText.get().cannotConnectPipes, e);
        }

        uploadThread = new Thread("JGit-Upload-Pack") {
            public void run() {
                try {
                    // The null third argument gives upload no separate message stream; service
                    // refusals end the thread quietly, other failures print a stack trace.
                    uploadPackFactory.create(req, backingRepository).upload(uploadIn, clientOut, null);
                } catch (ServiceNotEnabledException | ServiceNotAuthorizedException e) {
                    // Ignored.
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        uploadIn.close();
                    } catch (IOException e2) {
                        // Ignore close exceptions.
                    } finally {
                        try {
                            clientOut.close();
                        } catch (IOException e3) {
                            // Ignore close exceptions.
                        } finally {
                            backingRepository.close();
                        }
                    }
                }
            }
        };
        // Started before readAdvertisedRefs, which blocks until the upload side writes its
        // advertisement into the pipe.
        uploadThread.start();

        init(clienIn, uploadOut);
        readAdvertisedRefs();
    }

    @Override
    public void close() {
        super.close();
        try {
            Thread t = uploadThread;
            if (t != null)
                t.join();
        } catch (InterruptedException e) {
            // Stop waiting
        } finally {
            // Clearing the field lets a repeated close skip the join.
            uploadThread = null;
        }
    }

}
