package com.torlator.hellomegha;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context container() {
        return instance;
    }
}
