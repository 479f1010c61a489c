/*
 * Decrypts an AES-CBC stream for ExoPlayer by wrapping another DataSource. open builds a
 * decrypting cipher from the fixed key and IV, and chains the upstream through a
 * DataSourceInputStream into a CipherInputStream. read then pulls plaintext from that stream, and
 * close drops the stream and closes the upstream. Listeners, headers and the URI are forwarded to
 * the upstream unchanged, and read needs open to have run first.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDataSource implements DataSource {
    /**
     * Non-null only between open and close; read and close use it to tell whether a stream is
     * open.
     */
    @Nullable
    private CipherInputStream cipherInputStream;
    private final byte[] encryptionIv;
    private final DataSource upstream;
    private final byte[] encryptionKey;

    public AesDataSource(DataSource upstream, byte[] encryptionKey, byte[] encryptionIv) {
        this.upstream = upstream;
        this.encryptionKey = encryptionKey;
        this.encryptionIv = encryptionIv;
    }

    @Override // unnamed.DataSource2
    public final void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        this.upstream.addTransferListener(transferListener);
    }

    @Override // unnamed.DataSource2
    public final long open(DataSpec dataSpec) throws IOException {
        try {
            Cipher cipher = createCipher();
            SecretKeySpec secretKeySpec = new SecretKeySpec(this.encryptionKey, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(this.encryptionIv);
            try {
                // Mode 2 is Cipher.DECRYPT_MODE. An AES key must be 16, 24 or 32 bytes and the IV
                // 16, so a wrong size fails here and comes out as an unchecked RuntimeException
                // rather than an IOException.
                cipher.init(2, secretKeySpec, ivParameterSpec);
                DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(this.upstream, dataSpec);
                this.cipherInputStream = new CipherInputStream(dataSourceInputStream, cipher);
                // Opening now, instead of on the first read, makes upstream open failures surface
                // from this method.
                dataSourceInputStream.open();
                // Returns the unknown-length value because padding makes the plaintext length
                // differ from the upstream byte count.
                return -1;
            } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                throw new RuntimeException(e);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override // unnamed.DataSource2
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override // unnamed.DataSource2
    @Nullable
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override // unnamed.DataSource2
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        Assertions.checkNotNull(this.cipherInputStream);
        int read = this.cipherInputStream.read(buffer, offset, readLength);
        // Any negative count from the cipher stream is mapped to -1, the end-of-input result.
        if (read < 0) {
            return -1;
        }
        return read;
    }

    @Override // unnamed.DataSource2
    public void close() throws IOException {
        // Clearing the field first makes a later read fail its null check and a second close do
        // nothing; the upstream is closed directly.
        if (this.cipherInputStream != null) {
            this.cipherInputStream = null;
            this.upstream.close();
        }
    }

    /**
     * Called on every open; it is public and not final, so a subclass can return a different
     * Cipher.
     */
    public Cipher createCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance("AES/CBC/PKCS7Padding");
    }
}
