/*
 * Produces one Glide Key per package name from the installed app's version code. The Key is cached
 * in a concurrent map, so repeated calls for the same package return the same Key.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public final class AppVersionSignature {

    private static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    @Nullable
    private static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    @NonNull
    private static String getVersionString(@Nullable PackageInfo packageInfo) {
        // If the package info could not be read, a random UUID is used instead, so the Key differs
        // from any Key built from a version code.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static Key getAppVersionSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key signature = signatureCache.get(packageName);

        if (signature == null) {
            signature = createSignature(context);
            // putIfAbsent settles a race between threads that both missed the cache: the first Key
            // stored wins, and the others return it, so each package maps to one Key.
            Key currentSignature = signatureCache.putIfAbsent(packageName, signature);

            if (currentSignature != null) {
                signature = currentSignature;
            }
        }

        return signature;
    }

    @NonNull
    private static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String versionString = getVersionString(packageInfo);
        return new ObjectSignature(versionString);
    }
}
