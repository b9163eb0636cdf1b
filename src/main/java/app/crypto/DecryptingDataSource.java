/*
 * Serves an ExoPlayer DataSource over a local file whose bytes are AES-CTR encrypted in fixed
 * 4096-byte blocks, each decrypted on its own with the same key and IV. open records the DataSpec,
 * seeks to its position and works out how many bytes may be read. read maps the current position
 * onto whole blocks, decrypts them and copies out just the requested slice, and close releases the
 * file. open must run before read, since read relies on the file, position and bytesRemaining that
 * open sets, and an attached TransferListener is told of start, bytes moved and end.
 */
package app.crypto;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DecryptingDataSource implements DataSource {

    /**
     * Receives start, progress and end callbacks; it may be null, and every callback site checks
     * for that.
     */
    private TransferListener transferListener;

    /**
     * Raw AES key bytes, used unchanged for every block decrypted in read.
     */
    private  byte[] key;
    /**
     * Initial counter block, reused from scratch for every block rather than carried on between
     * blocks.
     */
    private  byte[] iv;

    private RandomAccessFile file;
    private Uri uri;

    /**
     * Bytes still allowed before read reports end of input; open sets it from the DataSpec length,
     * or from file length minus start position when the length is unset.
     */
    private long bytesRemaining;
    /**
     * Guards close so onTransferEnd fires only after a successful open, and only once per open.
     */
    private boolean opened;
    /**
     * Plaintext offset of the next byte read returns; with CTR and no padding this equals the file
     * offset.
     */
    private long position;
    private DataSpec dataSpec;
    /**
     * read fetches and decrypts the file in units of this many bytes, each unit starting its
     * counter afresh from iv.
     */
    private int blockSize = 4096;




    public DecryptingDataSource(TransferListener listener,byte[] key,byte[] iv) {
        this.transferListener = listener;
        this.key = key;
        this.iv =iv;

    }

    /**
     * Decrypts data as one CTR stream starting at counter iv; with NoPadding the output is as long
     * as the input, so a 4096-byte block yields 4096 plaintext bytes. A new Cipher is built on
     * every call.
     */
    public static byte[] decryptAesCtr(byte[] keyBytes, byte[] iv, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }



    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.transferListener = transferListener;
    }

    @Override
    public void close() throws IOException {
        // State is cleared even when closing the file throws, because the finally block nulls the
        // file and resets opened.
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new DataSourceIoException(e);
        } finally {
            file = null;
            if (opened) {
                opened = false;
                if (transferListener != null) {
                    transferListener.onTransferEnd(this, dataSpec, false);
                }
            }
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        try {
            this.dataSpec = dataSpec;
            this.uri = dataSpec.uri;
            // Opens the URI path read-only; any IOException here, including the EOFException
            // below, is wrapped as DataSourceIoException.
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            file.seek(dataSpec.position);
            this.position = dataSpec.position;
            // Example: a 10000-byte file, position 4096 and unset length give 5904 bytes
            // remaining; a position past the end gives a negative count and the EOFException.
            bytesRemaining = dataSpec.length == C.LENGTH_UNSET ? file.length() - dataSpec.position : dataSpec.length;
            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new DataSourceIoException(e);
        }
        // opened is set and onTransferStart sent only after setup succeeds, so a failed open gets
        // no end callback from close.
        opened = true;
        if (transferListener != null) {
            transferListener.onTransferStart(this, dataSpec, false);
        }
        return bytesRemaining;
    }

   @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // A zero-length request returns 0 before end of input is checked.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        // Clamping to bytesRemaining keeps the int cast in range, since the minimum is never above
        // readLength.
        readLength = (int) Math.min(bytesRemaining, readLength);
        try {
            // Example with blockSize 4096: position 5000 and readLength 3000 give startBlock 4096,
            // skip 904 and blockCount 1 + 3904/4096 = 1; position 4000 and readLength 200 give
            // startBlock 0, skip 4000 and blockCount 2, as the slice crosses into the next block.
            long startBlock = (position / blockSize) * blockSize; //Start block aligned to blockSize
            int skip = (int) (position % blockSize); //How many bytes to skip in startBlock
            int blockCount = 1 + ((skip + readLength) / blockSize);
            byte[] encrypted = new byte[blockCount * blockSize];
            byte[] decrypted = new byte[encrypted.length];
            file.seek(startBlock);
            file.read(encrypted, 0, encrypted.length);



            // Every block is decrypted independently from the same iv, matching data that was
            // encrypted block by block.
            for (int i = 0; i < blockCount; i++) {
                byte[] encryptedBlock = Arrays.copyOfRange(encrypted, i * blockSize, (i * blockSize) + blockSize);
                byte[] decryptedBlock;
                try {
                    decryptedBlock = decryptAesCtr(key, iv, encryptedBlock);
                }catch(Exception exc){
                    exc.printStackTrace();
                    // Crypto failures become IOException so the outer catch wraps them as
                    // DataSourceIoException, like file errors.
                    throw new IOException(exc);
                }
                System.arraycopy(decryptedBlock, 0, decrypted, i * blockSize, blockSize);
            }
            // Drops the skip bytes that precede the requested position and hands the caller
            // exactly readLength bytes.
            System.arraycopy(decrypted, skip, buffer, offset, readLength);
            position += readLength;
        } catch (IOException e) {
            throw new DataSourceIoException(e);
        }
        // bytesRemaining and the listener's progress both advance by the count actually delivered.
        if(readLength > 0){
            bytesRemaining -= readLength;
            if (transferListener != null) {
                transferListener.onBytesTransferred(this, dataSpec, false, readLength);
            }
        }
        return readLength;
    }


    public static class DataSourceIoException extends IOException {

        public DataSourceIoException(IOException cause) {
            super(cause);
        }

    }

}
