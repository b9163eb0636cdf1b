/*
 * Keeps the running application in a static field as soon as it is created, so code without a
 * Context can reach it. The three static getters all return that same object. The app then sets up
 * the Facebook SDK from string resources and installs the app-wide Picasso instance.
 */
package com.torlator.hellomegha;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The getters return null until this runs.
        instance = this;
        FacebookSdk.setFacebookDomain(getString(R.string.facebook_domain));
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token));
        FacebookSdk.sdkInitialize(this);
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // a host that starts the application more than once in one process (Robolectric) keeps the first one
        }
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
}
