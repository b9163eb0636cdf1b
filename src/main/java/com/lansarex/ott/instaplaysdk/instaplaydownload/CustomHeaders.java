package com.lansarex.ott.instaplaysdk.instaplaydownload;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** The "customHeader" extra of a download: a JSON object of header names and values. */
public class CustomHeaders {

    public static Map<String, String> parse(String customHeader) {
        if (TextUtils.isEmpty(customHeader)) {
            return null;
        }
        return new Gson().fromJson(customHeader, new TypeToken<Map<String, String>>() {}.getType());
    }
}
