/*
 * Builds one Retrofit ApiService for each RestClient. The base URL comes from the api_base_url
 * string resource, Gson converts the bodies, and the RxJava call adapter lets methods return
 * RxJava types. getApiService returns that same instance every time.
 */
package com.torlator.hellomegha.rest;

import android.content.Context;

import com.torlator.hellomegha.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private final ApiService apiService;

    public RestClient(Context context) {
        apiService = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
