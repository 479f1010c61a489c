/*
 * Static helpers for reading bytes and text from channels, streams, readers and files. Most of
 * them loop until a count is met or the source reports no more data. The fully-reading helpers
 * throw EOFException with JGit message texts when data runs short, while the others return what
 * they got. Line reading uses mark/reset on readers that support it and single-char reads
 * otherwise. Files are read into arrays that grow by doubling up to a limit and are then trimmed
 * to the bytes actually read.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.TemporaryBuffer;

public class IoUtils {

	/**
	 * A private constructor keeps the class from being instantiated, since only its static methods
	 * are used.
	 */
	private IoUtils() {

	}

	/**
     * 从字节通道（ReadableByteChannel）中读取字节到数组 'to' 的指定范围内。
     * <p>
     * 方法内部会多次调用底层通道的 read(ByteBuffer) 操作，直到读取的字节数达到指定的长度或者通道不再返回数据。
     * </p>
     * 
     * @param ch ReadableByteChannel，从中读取字节
     * @param to 目标缓冲区，用于存储从通道中读取的字节
     * @param pos 读取操作的起始位置（即目标缓冲区中开始存储数据的位置）
     * @param cnt 期望读取的字节数
     * @return 实际读取的字节数。如果没有读取到任何字节，则返回 -1。
     * @throws IOException 如果读取过程中发生I/O错误
     */
    public static int readChannel(ReadableByteChannel ch, byte[] to, int pos,
            int cnt) throws IOException {
    	 // 初始化已读取的字节数为0
        int read = 0;
        // 如果请求的字节数为0，直接返回0
        if (cnt == 0)
            return 0;
       // 循环直到读取的字节数达到期望的字节数或通道不再返回数据
        while (cnt > 0) {
        	 // 从通道读取到目标缓冲区的剩余范围
            final int n = ch.read(ByteBuffer.wrap(to, pos, cnt));
            // 返回值不大于0时停止读取
            if (n <= 0)
                break;
            // Each partial read moves the window forward, so the next wrap covers only the
            // still-empty tail. For example, pos 0 and cnt 10 with a read of 4 leave pos 4 and cnt
            // 6.
            pos += n;
            cnt -= n;
            read += n;
        }
         // 如果没有读取到任何字节，返回-1
        return read == 0 ? -1 : read;
    }



    /**
     * 从给定的输入流中跳过特定数量的字节
     * 
     * @param in 输入流
     * @param cnt 要跳过的字节数
     * @throws IOException 如果发生I/O错误
     */
    public static void skipFully(final InputStream in, long cnt)
            throws IOException {
    	 // 不断尝试跳过字节，直到达到所需的跳过计数
        while (cnt > 0) {
            // skip may move fewer bytes than asked, so the loop repeats. A return of 0 or less is
            // treated as end of stream rather than retried.
            final long n = in.skip(cnt);
            if (n <= 0)
                throw new EOFException(JGitText.get().shortSkipOfBlock);
            cnt -= n;
        }
    }

	// read a line from a reader
	public static String readLine(Reader r, int max) throws IOException {
		// Mark/reset lets the reader be left just after the newline even though a whole buffer was
		// read. Without mark support, reading one char at a time avoids consuming past the line.
		if (r.markSupported())
			return readLineMarkReset(r, max);
		return readLineUnread1(r, max);
	}

    /**
    * 从给定的Reader中读取一行。
    * 
    * <p>
    * 使用 'mark' 和 'reset' 技术从Reader中读取字符。
    * 读取直到遇到换行符('\n')或到达流末尾，返回的行包含换行符。
    * 
    * @param r 要从中读取的Reader
    * @param limit 缓冲区大小提示（如果小于或为零，则使用默认的提示大小1024）
    * @return 从Reader中读取的行内容
    * @throws IOException 如果读取过程中遇到输入/输出错误
    * @throws EOFException 如果跳过时提前到达流的末尾
    */

	private static String readLineMarkReset(Reader r, int limit)
            throws IOException {
          // 如果限制规模小于或等于零，使用默认的提示大小1024
        final int sizeHint;
        // A non-positive limit falls back to 1024. The value only sizes the buffers and does not
        // cap the line, because reading continues until a newline or end of stream.
        if (limit <= 0) {
            sizeHint = 1024;
        } else {
            sizeHint = limit;
        }
        final StringBuilder b = new StringBuilder(sizeHint);
        final char[] buf = new char[sizeHint];
        for (;;) {
            // The mark covers the full buffer so that reset can return here after a read of up to
            // buf.length chars.
            r.mark(buf.length);
            final int n = r.read(buf);
            // At end of stream the reader goes back to the mark and whatever was gathered is
            // returned without a trailing newline; an empty stream yields "".
            if (n < 0) {
                r.reset();
                break;
            }
            for (int nl = 0; nl < n; nl++) {
            	// 如果找到换行符，则跳过已读取的字符（含换行符）并返回
                if (buf[nl] == '\n') {
                    // nl becomes the count of chars up to and including the newline. For buf
                    // "ab\ncd", nl is 3, the reader is left just after '\n', "ab\n" is returned,
                    // and "cd" stays unread.
                    nl++;
                    resetAndSkip(r, nl);
                    return b.append(buf, 0, nl).toString();
                }
            }
            // 否则，将读取的数据添加到StringBuilder，重置并跳过数据
            if (n > 0)
                b.append(buf, 0, n);
            // No newline was found in this chunk, so the reader is reset and skips all n chars,
            // and the next mark starts where the chunk ended.
            resetAndSkip(r, n);
        }
        return b.toString();
    }


	private static String readLineUnread1(Reader r, int limit)
			throws IOException {
		// A positive limit only presizes the builder; the line may grow past it.
		StringBuilder b = limit > 0 ? new StringBuilder(limit)
				: new StringBuilder();
		for (;;) {
			int ch = r.read();
			if (ch < 0) {
				return b.toString();
			}
			b.append((char) ch);
			// 返回的行包含换行符
			if (((char) ch) == '\n') {
				return b.toString();
			}
		}
	}

	/**
	 * After reset, skip may move fewer chars than asked, so it loops. A skip of zero or less means
	 * the reader ended early and raises EOFException.
	 */
	private static void resetAndSkip(Reader r, long pos) throws IOException {
		r.reset();
		while (pos > 0) {
			long n = r.skip(pos);
			if (n <= 0)
				throw new EOFException(JGitText.get().shortSkipOfBlock);
			pos -= n;
		}
	}



	  /**
     * 从给定的输入流中读取指定数量的字节并存储在缓冲区的指定位置
     * 
     * @param in 输入流
     * @param buf 要存储读取字节的缓冲区
     * @param pos 缓冲区中读取数据的起始位置
     * @param cnt 要读取的字节数
     * @throws EOFException 如果提前到达输入流的末尾
     * @throws IOException 如果发生I/O错误
     */

	public static void readFully(InputStream in, byte[] buf, int pos, int cnt)
			throws IOException {
		int read;
		// The loop stops when cnt reaches zero or a read returns 0 or -1. Any remaining cnt then
		// means the stream ended before all requested bytes arrived.
		while (cnt > 0 && (read = in.read(buf, pos, cnt)) > 0) {
			cnt -= read;
			pos += read;
		}
		if (cnt > 0)
			throw new EOFException(JGitText.get().shortReadOfBlock);
	}



    /**
     * 将字符串拆分为行数组，取决于输入字符串拥有哪种换行符和/或回车
     * 
     * @param in 要拆分的字符串
     * @return 各个行的 List<String>
     */
    public static List<String> splitLines(String in) {
        // Handles "\n", "\r\n" and a lone "\r" as line ends. A '\r' also consumes the next char
        // and keeps it as the first char of the next line unless it is '\n'. The last line is
        // always added, so "a\n" gives ["a", ""] and "" gives [""].
        final List<String> curList = new ArrayList<>();
        final StringBuilder curBuffer = new StringBuilder();
        for (int i = 0; i < in.length(); i++) {
        	// 遍历输入字符串的每个字符
            char c = in.charAt(i);
            if (c == '\n') {
            	// 如果读取到换行符(\n)，则将当前缓冲区中的内容添加到列表中
                curList.add(curBuffer.toString());
                curBuffer.setLength(0);
            } else if (c == '\r') {
            	// 如果读取到回车符(\r)
                i++;
                if (i >= in.length()) {
                	 // 如果已经到达字符串末尾，将缓冲区内容添加到列表后退出循环
                    curList.add(curBuffer.toString());
                    break;
                }
                 // 获取回车符后面的下一个字符
                char c1 = in.charAt(i);
                // 将缓冲区中的内容添加到列表中
                curList.add(curBuffer.toString());
                curBuffer.setLength(0);
                // 如果下一个字符不是换行符，则将其添加到缓冲区中
                if (c1 != '\n')
                    curBuffer.append(c1);
            } else // 如果未读取到换行符或回车符，则将字符添加到当前缓冲区中
                curBuffer.append(c);
        }
        // 最后，将剩余的内容（通常是最后一行）添加到列表中
        curList.add(curBuffer.toString());
        // 返回包含所有行的列表
        return curList;
    }
	public static int readUpTo(InputStream i, byte[] buf, int pos)
			throws IOException {
		// Fills buf from pos until the stream ends or the array is full, and returns how many
		// bytes were added. Once pos reaches buf.length, the next read asks for zero bytes and the
		// check after it ends the loop.
		int cnt = 0;
		for (;;) {
			int n = i.read(buf, pos, buf.length - pos);
			// 流结束或缓冲区已满时停止
			if (n < 0 || pos >= buf.length)
				break;
			pos += n;
			cnt += n;
		}
		return cnt;
	}

    /**
     * 读取给定文件的内容，来自所指定的file参数。
     * <p>
     * 等效于{@code readFileBytesLimit(file, Integer.MAX_VALUE)}.
     * 
     * @param file 要读取的文件
     * @return 文件的内容字节数组
     * @throws FileNotFoundException 如果文件不存在或无法读取
     * @throws IOException 如果发生I/O错误
     */
    public static final byte[] readFileBytes(File file) throws FileNotFoundException, IOException {
        // With Integer.MAX_VALUE as the limit, only the array size bounds the file.
        return readFileBytesLimit(file, Integer.MAX_VALUE);
    }

    /**
     * 读取给定文件的内容，来自所指定的file参数，如果文件大小超过字节数量限制则抛出IOException异常。
     * 
     * @param file 要读取的文件
     * @param limit 最大字节数量，如果文件大小超过该限制，则抛出异常
     * @return 文件的内容字节数组
     * @throws FileNotFoundException 如果文件不存在或无法读取
     * @throws IOException 如果发生I/O错误或文件大小超过限制
     */
    public static final byte[] readFileBytesLimit(File file, int limit)
            throws FileNotFoundException, IOException {
        try (FileInputStream fr = new FileInputStream(file)) {// 使用try-with-resources自动关闭读取器
            // The reported length is only a starting size. It is kept at least 1 so the array is
            // never empty and the doubling below can grow it, since 2 * 0 stays 0.
            long len = Math.max(file.length(), 1);  // 获取文件的长度，最小为1
            // 如果文件大小超过限制，则抛出异常
            if (len > limit) {
                throw new IOException(MessageFormat.format(
                        JGitText.get().fileIsTooLarge, file));
            }
            // 根据文件长度创建字节数组
            byte[] on = new byte[(int) len];
            int cnt;
            // 读取文件内容到字节数组
            for (cnt = 0;;) {
                // When the array is full and already at the limit, one more byte is probed, and
                // any further data means the file is too large. Otherwise the array doubles,
                // capped at limit; a 4-byte start with a 10-byte limit grows 4 → 8 → 10.
                if (on.length == cnt) {
                    if (on.length == limit) {
	                    	// 如果字节数组已经达到最大限制，但仍有更多数据，则抛出异常
	                    if (fr.read() >= 0)
	                        throw new IOException(MessageFormat.format(
	                                JGitText.get().fileIsTooLarge, file));
                        break;
                    }
                    // 否则，扩展数组大小
                    byte[] n = new byte[Math.min(2 * on.length, limit)];
                    System.arraycopy(on, 0, n, 0, cnt);
                    on = n;
                }
             // 读取更多文件内容
                final int r = fr.read(on, cnt, on.length - cnt);
                if (r < 0)
                    break;
                cnt += r;
            }
         // 如果使用的字节少于数组大小，则调整数组大小
            if (cnt < on.length) {
                // Trims the array to cnt so callers get exactly the bytes read; an empty file
                // gives cnt 0 and a zero-length array.
                byte[] n = new byte[cnt];
                System.arraycopy(on, 0, n, 0, cnt);
                on = n;
            }
            return on;
        }
    }

    /**
     * 从给定的文件中最多读取指定数量的字节
     * 
     * @param file 要读取的文件
     * @param len 要读取的字节数
     * @return 文件的字节内容，文件较短时只包含实际读取的字节
     * @throws FileNotFoundException 如果文件不存在或无法读取
     * @throws IOException 如果发生I/O错误
     */
    public static final byte[] readFileExact(File file, int len)
            throws FileNotFoundException, IOException {
        try (FileInputStream fr = new FileInputStream(file)) {// 使用try-with-resources自动关闭读取器
            // Reads until len bytes arrive or a read returns 0 or -1. A shorter file returns a
            // copy holding only the bytes read, and len 0 returns an empty array after one
            // zero-length read.
            byte[] on = new byte[len];
             // 循环读取文件内容到字节数组
            for (int cnt = 0;;) {
            	// 尝试读取剩余的字节
                final int r = fr.read(on, cnt, len - cnt);
                if (r <= 0) {
                  // 如果已经读取的字节数正好等于预期的字节数，则返回
                    if (cnt == len)
                        break;
                    // 否则只返回已读取的字节
                    byte[] n = new byte[cnt];
                    System.arraycopy(on, 0, n, 0, cnt);
                    return n;
                }
                cnt += r;
            }
            return on;
        }
    }

	public static ByteBuffer readToByteBuffer(final InputStream is,
			final int sz) throws IOException {
		// Reads up to sz bytes into a fixed array; if the stream ends first, the result wraps only
		// the cnt bytes read.
		byte[] buf = new byte[sz];
		int cnt = 0;
		for (; cnt < sz; ) {
			final int n = is.read(buf, cnt, sz - cnt);
			if (n < 0)
				return ByteBuffer.wrap(buf, 0, cnt);
			cnt += n;
		}

         // 尝试读取一个额外字节，看看是否已经到达了文件的末尾
		int b = is.read();
		// A -1 here means the stream held exactly sz bytes, so no extra buffer is needed.
		if (b < 0)
			return ByteBuffer.wrap(buf, 0, cnt);

         // 如果还有更多数据，使用TemporaryBuffer来存储这些额外的数据。
		try (TemporaryBuffer.Heap out = new TemporaryBuffer.Heap(Integer.MAX_VALUE)) {
			// Overflow path: the first sz bytes, the probed byte and the rest of the stream are
			// written in order. For example, sz 4 with 6 bytes available gives 4 + 1 + 1, and the
			// result wraps a new array holding all 6.
			out.write(buf);
			out.write(b);
			out.copy(is);
			return ByteBuffer.wrap(out.toByteArray());
		}
	}

}
