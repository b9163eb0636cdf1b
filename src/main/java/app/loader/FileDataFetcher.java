/*
 * A Glide resource that wraps a File and returns the same File.
 */
package app.loader;

import java.io.File;

public class FileDataFetcher extends com.bumptech.glide.load.resource.SimpleResource<File> {

    public FileDataFetcher(File data) {
        super(data);
    }
}
