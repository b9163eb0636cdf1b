/*
 * Checks FileModelLoader as a decoder that hands back its input file unchanged. Plain JUnit, with
 * no Android runtime.
 */
package app.loader;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Options;

import org.junit.Test;

import java.io.File;

public class FileModelLoaderTest {

    @Test
    public void decoderHandsBackTheFile() throws Exception {
        File file = File.createTempFile("poster", ".jpg");
        FileModelLoader decoder = new FileModelLoader();

        assertTrue(decoder.handles(file, new Options()));
        // assertSame requires the very same File instance back, not an equal path; the size
        // arguments do not alter it.
        assertSame(file, decoder.decode(file, 100, 100, new Options()).get());
    }
}
