package unnamed;

import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A window whose contents are held in a single byte array.
 */
public final class ByteArrayWindow extends ByteWindow {
	private final byte[] array;

	/**
	 * Construct a window over the given bytes.
	 *
	 * @param pack
	 *            the pack the byte array came from.
	 * @param start
	 *            position of <code>array[0]</code> within the pack.
	 * @param s
	 *            the bytes to cover by this window.
	 */
	public ByteArrayWindow(final PackFile pack, final long start, final byte[] s) {
		super(pack, start, s.length);
		array = s;
	}

	@Override
	public void copyToOutput(DataSink out, long pos, int cnt) throws IOException {
		final int s = (int) (pos - start);
		out.write(array, s, cnt);
	}

	@Override
	public int copyBytes(int p, byte[] b, int o, int n) {
		n = Math.min(array.length - p, n);
		System.arraycopy(array, p, b, o, n);
		return n;
	}

	@Override
	public int setInflaterInput(int p, Inflater inf) throws DataFormatException {
		final int cnt = array.length - p;
		inf.setInput(array, p, cnt);
		return cnt;
	}

	public void inflate(Inflater inf, byte[] tmp, long pos, int cnt) throws DataFormatException {
		inf.setInput(array, (int) (pos - start), cnt);
		while (inf.inflate(tmp, 0, tmp.length) > 0)
			continue;
	}

	public void updateCrc(CRC32 crc, long pos, int cnt) {
		crc.update(array, (int) (pos - start), cnt);
	}
}
