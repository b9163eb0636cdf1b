/*
 * Builds the Cast framework configuration. The media notification and the expanded controller both
 * open ExpandedControlsActivity. The receiver application id comes from the "GOOGLE_APP_ID"
 * manifest meta-data entry. The framework calls getCastOptions with a context, and the options it
 * returns also resume saved sessions and enable the reconnection service.
 */
package com.lansarex.ott.instaplaysdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // Tapping the media notification opens this activity.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();



        // Keeps this initial value when the package lookup throws NameNotFoundException.
        String receiverAppId = "";

        // The receiver application id is read from the manifest meta-data.
        try{
            // GET_META_DATA is needed for the returned ApplicationInfo to carry the metaData
            // bundle.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            receiverAppId = bundle.getString("GOOGLE_APP_ID");
            Log.e("CastOptionsProvider", " GOOGLE_APP_ID :::: "+receiverAppId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return new CastOptions.Builder()
                .setReceiverApplicationId(receiverAppId)
                .setResumeSavedSession(true)
                .setEnableReconnectionService(true)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers besides the Cast one.
        return null;
    }
}
