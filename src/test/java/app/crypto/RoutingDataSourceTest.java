/*
 * Checks that an offline file encrypted in separately keyed chunks reads back as plaintext through
 * a RoutingDataSourceFactory source. It reads the whole file, then a range that starts mid-chunk
 * and crosses a chunk boundary. The same source is opened and closed twice, so it must be reusable
 * after close.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class RoutingDataSourceTest {

    /**
     * 16 bytes each, which gives an AES-128 key and a full-block IV.
     */
    private final byte[] key = "0123456789abcdef".getBytes();
    private final byte[] iv = "fedcba9876543210".getBytes();

    @Test
    public void localEncryptedFileReadsBackAsPlaintext() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // 3*4096+1000 = 13288 bytes, which makes four chunks: three full ones of 4096 and a last
        // one of 1000.
        byte[] plain = new byte[3 * 4096 + 1000];
        new Random(7).nextBytes(plain);
        File file = new File(context.getFilesDir(), "offline.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int start = 0; start < plain.length; start += 4096) {
                // A new cipher with the same key and IV per chunk restarts the CTR counter at each
                // 4096-byte boundary. So chunk n is encrypted as if it started at offset 0.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                out.write(cipher.doFinal(Arrays.copyOfRange(plain, start, Math.min(start + 4096, plain.length))));
            }
        }
        // as ExoPlayerWrapper.createCacheDataSourceFactory builds it
        DataSource source = new RoutingDataSourceFactory(context, null,
                new DefaultDataSourceFactory(context, "test"), key, iv).createDataSource();
        Uri uri = Uri.fromFile(file);

        assertArrayEquals(plain, readAll(source, new DataSpec(uri)));
        // Bytes 5000 to 10999 start 904 bytes into the second chunk and end inside the third. This
        // checks both seeking within a chunk and crossing a chunk boundary.
        assertArrayEquals(Arrays.copyOfRange(plain, 5000, 11000),
                readAll(source, new DataSpec.Builder().setUri(uri).setPosition(5000).setLength(6000).build()));
    }

    private static byte[] readAll(DataSource source, DataSpec spec) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.open(spec);
        byte[] buffer = new byte[3000];
        int read;
        // Reads in pieces of up to 3000 bytes until END_OF_INPUT, so reads that span chunk edges
        // are exercised too.
        while ((read = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
            out.write(buffer, 0, read);
        }
        source.close();
        return out.toByteArray();
    }
}
