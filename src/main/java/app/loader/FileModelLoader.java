/*
 * A Glide decoder that turns a File into a resource holding that same File. It passes the file
 * through without reading its contents.
 */
package app.loader;

import androidx.annotation.NonNull;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public  class FileModelLoader implements ResourceDecoder<File, File> {

    public FileModelLoader() {
    }



    @Override
    public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(@NonNull File model, @NonNull Options options) {
        // Returns true for any file and options, so this decoder never declines a File input.
        return true;
    }

}
