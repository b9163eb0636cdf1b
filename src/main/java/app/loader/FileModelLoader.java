package app.loader;

import androidx.annotation.NonNull;

import java.io.File;

import n.h_2;
import n.j_2;

import p.v_2;

public  class FileModelLoader implements j_2<File, File> {

    public FileModelLoader() {
    }



    @Override
    public v_2<File> a(@NonNull File model, int width, int height, @NonNull h_2 options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean b(@NonNull File model, @NonNull h_2 options) {
        return true;
    }

}
