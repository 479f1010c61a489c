/*
 * Opens a large object stored in a DFS pack as a stream, never as a byte array. openStream reads
 * the compressed data directly from the pack and inflates it. When the pack cannot be opened, it
 * falls back to finding the object by its offset and opening it through a reader.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;

public final class DfsLargeObject extends StoredObjectLoader {
  private final int objectType;

  private final long size;

  private final long offset;

  /**
   * The compressed data begins length bytes after offset; for offset 1000 and length 3, reading
   * starts at byte 1003.
   */
  private final int length;

  private final NodeContext packReference;

  private final DfsObjDatabase objDatabase;

  public DfsLargeObject(int objectType, long size, long offset, int length,
      NodeContext packReference, DfsObjDatabase objDatabase) {
    this.objectType = objectType;
    this.size = size;
    this.offset = offset;
    this.length = length;
    this.packReference = packReference;
    this.objDatabase = objDatabase;
  }

  @Override
  public StoredObjectStream openStream()
      throws MissingObjectException, IOException {
    CacheConfigSource ctx = objDatabase.newReader();
    StoredObjectStream dfs = null;
    DfsPackInputStream pin = null;
    try {
      try {
        pin = new DfsPackInputStream(packReference,
            offset + length, ctx);
      } catch (IOException packGone) {
        // The pack data could not be opened; load the object through the reader instead.
        dfs = ctx.open(packReference.reverseIndex(ctx)
            .findObject(offset), objectType)
            .openStream();
      }
    } catch (Throwable e) {
      // Any failure, including one from the fallback path, closes the reader before it is
      // rethrown.
      if (ctx != null) {
        ctx.close();
      }
      throw e;
    }
    // A null pin means the fallback path was taken; the reader is closed before that stream is
    // returned.
    if (pin == null) {
      ctx.close();
      return dfs;
    }
    // The returned stream keeps reading through the reader, so it stays open here.
    BufferedInputStream bin = new BufferedInputStream(
        new InflaterInputStream(pin,
            pin.ctx.inflater(), 8 * 1024),
        8 * 1024);
    return new StoredObjectStream.Sized(objectType, size, bin);
  }

  @Override
  public long getSize() {
    return size;
  }

  @Override
  public byte[] getBytes() throws LargeObjectException {
    // Always throws, so callers must use openStream; isStreamed reports the same.
    throw new LargeObjectException();
  }

  @Override
  public int getType() {
    return objectType;
  }

  @Override
  public boolean isStreamed() {
    return true;
  }
}
