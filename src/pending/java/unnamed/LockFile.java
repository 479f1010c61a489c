/*
 * Guards updates to a file with a sibling named after it plus ".lock". tryLock takes an FS lock on
 * that sibling and opens it for writing. The caller fills it through copyContent, writeBytes,
 * writeObjectId or getOutputStream, and commit atomically moves it over the target. Any write
 * failure, or closeAll, closes the stream and deletes the lock file while the lock is held,
 * leaving the target untouched. The outputStream field is the shared state: writes require it
 * open, writeBytes and the getOutputStream wrapper close it and set it to null, and commit
 * requires that null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.text.MessageFormat;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

import org.eclipse.jgit.lib.ObjectId;

public class LockFile {
    private static final Logger6 logger = LoggerFactory.getLogger(LockFile.class);
    /**
     * Open on the lock file from tryLock until the closing write. It is null before that, after
     * that and after any failure.
     */
    public FileOutputStream outputStream;
    public boolean useChannel;
    private FS.FileLock fileLock;
    private boolean haveLock;
    private final File lockFile;
    private final File file;
    /**
     * Set only by refreshStamp, and only when ignoreStale is true. Otherwise it stays null, and
     * getStamp returns that null.
     */
    private FileStamp lockFileStamp;


    /**
     * Accepts only names that do not end with ".lock", so directory listings skip lock files.
     */
    public static final FilenameFilter LOCK_FILTER = (dir, name) -> !name.endsWith(".lock");
    private boolean ignoreStale;

    private void releaseHandle() {
        if (fileLock != null) {
            fileLock.close();
            fileLock = null;
        }
    }

    public LockFile(final File file) {
        this.file = file;
        this.lockFile = getLockFile(file);
    }

    private void refreshStamp() {
        if (ignoreStale) {
            lockFileStamp = FileStamp.of(lockFile);
        }
    }

    public static boolean tryDeleteLock(final File f) {
        final File lock = getLockFile(f);
        try {
            // Deletion errors are ignored; the result comes from checking whether the lock file
            // still exists.
            FileUtils.deleteFile(lock, 6);
        } catch (IOException e) {
        }
        return !lock.exists();
    }

    public static File getLockFile(final File f) {
        return new File(f.getParentFile(), f.getName() + ".lock");
    }

    /**
     * Returns false without throwing when the lock is held elsewhere. Only errors while locking or
     * opening the stream throw, and an open failure first deletes the lock through closeAll.
     */
    public boolean tryLock() throws IOException {
        FileUtils.mkdirs(lockFile.getParentFile(), true);
        try {
            fileLock = FS.DEFAULT.lock(lockFile);
        } catch (IOException e1) {
            logger.error(SettingsHolder.getInstance().lockFailed, lockFile, e1);
            throw e1;
        }
        if (fileLock.isAcquired()) {
            haveLock = true;
            try {
                outputStream = new FileOutputStream(lockFile);
            } catch (IOException ioe) {
                closeAll();
                throw ioe;
            }
        } else {
            releaseHandle();
        }
        return haveLock;
    }

    public Instant getLockTime() {
        return lockFileStamp.getLastModified();
    }

    public void checkOpen() {
        if (outputStream == null) {
            closeAll();
            throw new IllegalStateException(MessageFormat.format(SettingsHolder.getInstance().streamNotOpen, file));
        }
    }

    public void setIgnoreStale(final boolean ignorestale) {
        this.ignoreStale = ignorestale;
    }

    public void setIgnoreStaleFlag(final boolean ignorestale) {
        this.setIgnoreStale(ignorestale);
    }

    public void setUseChannel(final boolean usechannel) {
        this.useChannel = usechannel;
    }

    public void writeObjectId(final ObjectId id) throws IOException {
        // Has room for the 40-character hex form of the id plus a trailing newline.
        final byte[] buf = new byte[40 + 1];
        id.copyTo(buf, 0);
        buf[40] = '\n';
        // writeBytes closes the stream, so this must be the only write before commit.
        writeBytes(buf);
    }

    public boolean lockAndCopy() throws IOException {
        if (tryLock()) {
            copyContent();
            return true;
        }
        return false;
    }

    public void writeBytes(final byte[] content) throws IOException {
        checkOpen();
        try {
            // A channel write may consume only part of the buffer, so the loop repeats until none
            // remains. force(true) then pushes both content and metadata to the device.
            if (useChannel) {
                final FileChannel fc = outputStream.getChannel();
                final ByteBuffer buf = ByteBuffer.wrap(content);
                while (0 < buf.remaining()) {
                    fc.write(buf);
                }
                fc.force(true);
            } else {
                outputStream.write(content);
            }
            // Closing and nulling the stream here is what lets commit proceed. Any further write
            // fails checkOpen.
            outputStream.close();
            outputStream = null;
        } catch (IOException | RuntimeException | Error ioe) {
            closeAll();
            throw ioe;
        }
    }

    @Override
    public String toString() {
        return "LockFile[" + lockFile + ", haveLck=" + haveLock + "]";
    }

    public void closeAll() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e5) {
                logger.error(MessageFormat.format(SettingsHolder.getInstance().closeFailed, lockFile), e5);
            }
            outputStream = null;
        }
        // Only a held lock's file is deleted. Because commit clears haveLock, a closeAll after
        // commit leaves the new target in place.
        if (haveLock) {
            haveLock = false;
            try {
                FileUtils.deleteFile(lockFile, 2);
            } catch (IOException e5) {
                logger.error(MessageFormat.format(SettingsHolder.getInstance().closeFailed, lockFile), e5);
            } finally {
                releaseHandle();
            }
        }
    }

    public void copyContent() throws IOException {
        checkOpen();
        // Copies the target's current bytes into the lock file and leaves the stream open for
        // further writes.
        try (final FileInputStream inputStream = new FileInputStream(file)) {
            if (useChannel) {
                final FileChannel in = inputStream.getChannel();
                long pos = 0L;
                long cnt = in.size();
                while (0L < cnt) {
                    // transferFrom may copy fewer bytes than asked, so pos and cnt move by the
                    // amount copied. For example, a 5000-byte source with a first transfer of 4096
                    // leaves pos at 4096 and cnt at 904.
                    final long r = outputStream.getChannel().transferFrom(in, pos, cnt);
                    pos += r;
                    cnt -= r;
                }
            } else {
                final byte[] buf = new byte[2048];
                int cnt;
                while ((cnt = inputStream.read(buf)) >= 0) {
                    outputStream.write(buf, 0, cnt);
                }
            }
        } catch (FileNotFoundException notFound) {
            // a missing source file is only an error if it exists after all
            if (file.exists()) {
                closeAll();
                throw notFound;
            }
        } catch (IOException | RuntimeException | Error ioe) {
            closeAll();
            throw ioe;
        }
    }

    public FileStamp getStamp() {
        return lockFileStamp;
    }

    /**
     * Requires the stream to be closed already. When ignoreStale is set, the stamp is taken before
     * the move, so it describes the final lock content.
     */
    public boolean commit() {
        if (outputStream != null) {
            closeAll();
            throw new IllegalStateException(MessageFormat.format(SettingsHolder.getInstance().streamStillOpen, file));
        }
        refreshStamp();
        try {
            FileUtils.moveAtomic(lockFile, file, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            // On a failed move, the lock file is deleted and false is returned instead of
            // throwing.
            closeAll();
            return false;
        }
        // haveLock is cleared before the handle is released, so a later closeAll does not delete
        // the lock path.
        haveLock = false;
        releaseHandle();
        return true;
    }

    public void refresh() {
        refreshStamp();
    }

    public void keepAlive() throws InterruptedException {
        // Loops while the target's stamp matches the lock file's, sleeping one poll interval read
        // from the lock file's attributes and then touching the lock file's modification time. A
        // failed touch invalidates the current stamp before it is read again.
        final FileStamp watchStamp = FileStamp.of(file);
        FileStamp currentLockStamp = FileStamp.of(lockFile);

        FileAttributes fileAttributes = FS.readAttributes(lockFile.toPath());
        long pollNanos = fileAttributes.getPollInterval().toNanos();

        while (watchStamp.isSameAs(currentLockStamp)) {
            TimeUnit.NANOSECONDS.sleep(pollNanos);
            try {
                Files.setLastModifiedTime(lockFile.toPath(), FileTime.from(Instant.now()));
            } catch (IOException e) {
                currentLockStamp.invalidate();
            }

            currentLockStamp = FileStamp.of(lockFile);
        }
    }

    @Deprecated
    public long getLockSize() {
        return lockFileStamp.getSize();
    }

    public OutputStream getOutputStream() {
        checkOpen();
        // With useChannel, writes go through the file channel, so close can force them to disk.
        final OutputStream stream = useChannel ? Channels.newOutputStream(outputStream.getChannel()) : outputStream;
        // Forwards writes unchanged. On close it forces the channel if one is used, then closes
        // and nulls outputStream; any failure runs closeAll, which deletes the lock.
        return new OutputStream() {
            @Override
            public void write(final byte[] b, final int off, final int len) throws IOException {
                stream.write(b, off, len);
            }

            @Override
            public void write(final byte[] b) throws IOException {
                stream.write(b);
            }

            @Override
            public void write(final int b) throws IOException {
                stream.write(b);
            }

            @Override
            public void close() throws IOException {
                try {
                    if (useChannel) {
                        outputStream.getChannel().force(true);
                    }
                    stream.close();
                    outputStream = null;
                } catch (IOException | RuntimeException | Error ioe) {
                    closeAll();
                    throw ioe;
                }
            }
        };
    }
}
