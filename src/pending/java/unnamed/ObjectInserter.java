/*
 * Base for writing and hashing objects. Subclasses supply writeStream, flush, close, a reader and
 * a pack parser. The insert helpers turn byte arrays into streams and pass them through
 * insertBytes to writeStream. The hash methods digest an object header plus its data and store
 * nothing. UnsupportedObjectInserter is a stub, and DelegatingObjectInserter forwards almost every
 * call to whatever delegate() returns.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackParser;

public abstract class ObjectInserter implements AutoCloseable {
    private final ObjectDigest digester = ObjectDigest.newDigest();
    /**
     * Created lazily by getBuffer and reused across calls, so its contents are only valid until
     * the next call that uses it.
     */
    private byte[] buffer;

    @Override
    public abstract void close();

    public abstract void flush() throws IOException;

    /**
     * Stub whose writeStream, newObjectReader and newPackParser throw
     * UnsupportedOperationException. flush and close succeed silently, so it can still be used in
     * try-with-resources.
     */
    public static class UnsupportedObjectInserter extends ObjectInserter {
        @Override
        public ObjectId writeStream(int type, long size, InputStream in) throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public ObjectDatabase newObjectReader() {
            throw new UnsupportedOperationException();
        }

        @Override
        public PackParser newPackParser(InputStream in) throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public void close() {
        }

        @Override
        public void flush() throws IOException {
        }
    }

    public abstract ObjectId writeStream(int type, long size, InputStream in) throws IOException;

    public byte[] getBuffer() {
        byte[] current = this.buffer;
        if (current != null) {
            return current;
        }
        // This 8192-byte size caps each read in insertStream. The array is cached in the field so
        // that later calls reuse it.
        byte[] created = new byte[8192];
        this.buffer = created;
        return created;
    }

    public ObjectId insertBytes(int type, byte[] data, int offset, int length) throws IOException {
        // length becomes the declared object size, and the stream covers only the bytes from
        // offset to offset + length.
        return writeStream(type, length, new ByteArrayInputStream(data, offset, length));
    }

    /**
     * Both final helpers route through insertRaw, so an override of insertRaw, as in the
     * delegating subclass, also handles them.
     */
    public final ObjectId insertSource(CommitBuilder commitBuilder) throws IOException {
        byte[] data = commitBuilder.getBytes();
        return insertRaw(1, data);
    }

    public final ObjectId insertBuffer(ObjectBuffer builder) throws IOException {
        return insertRaw(4, builder.getBytes());
    }

    public ObjectId insertRaw(int type, byte[] data) throws IOException {
        return insertBytes(type, data, 0, data.length);
    }

    public final ObjectId insertObject(ObjectWritable writable) throws IOException {
        // The writable decides how it is stored and calls back into this inserter. computeObject
        // is the hashing counterpart of this call.
        return writable.writeTo(this);
    }

    public ObjectId hashObject(int type, byte[] data, int offset, int length) {
        // object header: type name, space, decimal length, NUL
        ObjectDigest md = ObjectDigest.newDigest();
        md.update(ObjectEncoding.typeName(type));
        md.update((byte) 32);
        md.update(ObjectEncoding.decimal(length));
        md.update((byte) 0);
        md.update(data, offset, length);
        return md.toObjectId();
    }

    /**
     * Hands out digester.copy(), never the field itself.
     */
    public ObjectDigest getDigester() {
        return digester.copy();
    }

    /**
     * Writes nothing: it hashes the header, then exactly size bytes from the stream, and returns
     * the ID. Example: size 20000 with the 8192-byte buffer reads at most 8192, 8192 and then 3616
     * bytes, and short reads simply loop again. Bytes past size stay unread, and end of stream
     * before size is reached throws EOFException.
     */
    public ObjectId insertStream(int type, long size, InputStream in) throws IOException {
        ObjectDigest digest = ObjectDigest.newDigest();
        digest.update(ObjectEncoding.typeName(type));
        digest.update((byte) 32);
        digest.update(ObjectEncoding.decimal(size));
        digest.update((byte) 0);
        byte[] buffer = getBuffer();
        while (size > 0) {
            int len = (int) Math.min(size, buffer.length);
            int read = in.read(buffer, 0, len);
            if (read < 0) {
                throw new EOFException(SettingsHolder.getInstance().eofMessage);
            }
            digest.update(buffer, 0, read);
            size -= read;
        }
        return digest.toObjectId();
    }

    public ObjectId hashBytes(int type, byte[] data) {
        return hashObject(type, data, 0, data.length);
    }

    public ObjectId computeObject(ObjectWritable writable) {
        return writable.computeTo(this);
    }

    public abstract ObjectDatabase newObjectReader();

    public abstract PackParser newPackParser(InputStream in) throws IOException;

    public static abstract class DelegatingObjectInserter extends ObjectInserter {
        public abstract ObjectInserter delegate();

        /**
         * Forwarding this means the wrapper and its delegate share one scratch buffer.
         */
        @Override
        public byte[] getBuffer() {
            return delegate().getBuffer();
        }

        @Override
        public ObjectId writeStream(int type, long size, InputStream in) throws IOException {
            return delegate().writeStream(type, size, in);
        }

        @Override
        public ObjectId insertBytes(int type, byte[] data, int offset, int length) throws IOException {
            return delegate().insertBytes(type, data, offset, length);
        }

        @Override
        public ObjectId insertRaw(int type, byte[] data) throws IOException {
            return delegate().insertRaw(type, data);
        }

        @Override
        public ObjectId hashObject(int type, byte[] data, int offset, int length) {
            return delegate().hashObject(type, data, offset, length);
        }

        @Override
        public ObjectId insertStream(int type, long size, InputStream in) throws IOException {
            return delegate().insertStream(type, size, in);
        }

        @Override
        public ObjectId hashBytes(int type, byte[] data) {
            return delegate().hashBytes(type, data);
        }

        @Override
        public ObjectId computeObject(ObjectWritable writable) {
            return delegate().computeObject(writable);
        }

        /**
         * Wraps the delegate's reader so that its getInserter returns this wrapper and not the
         * inner inserter. The inner reader is fetched once, here.
         */
        @Override
        public ObjectDatabase newObjectReader() {
            final ObjectDatabase br = delegate().newObjectReader();
            return new ObjectDatabase.DelegatingObjectDatabase() {
                @Override
                public ObjectDatabase delegate() {
                    return br;
                }

                @Override
                public ObjectInserter getInserter() {
                    return DelegatingObjectInserter.this;
                }
            };
        }

        @Override
        public void close() {
            delegate().close();
        }

        @Override
        public void flush() throws IOException {
            delegate().flush();
        }

        @Override
        public PackParser newPackParser(InputStream in) throws IOException {
            return delegate().newPackParser(in);
        }
    }
}
