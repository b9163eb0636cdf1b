package app.loader;

import java.io.File;

public class FileDataFetcher extends v.b_2<File> {

    public FileDataFetcher(File data) {
        super(data);
    }
}
