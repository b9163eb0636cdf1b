package signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import util.HashUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import key.CacheKey;

public final class UiModeSignature implements CacheKey {

    private final int uiMode;
    private final CacheKey signature;

    private UiModeSignature(int uiMode, CacheKey signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    @NonNull
    public static CacheKey create(@NonNull Context context) {
        CacheKey signature = AppVersionSignature.getAppVersionSignature(context);
        int uiMode = context.getResources().getConfiguration().uiMode;
        uiMode = uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, signature);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        signature.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return uiMode == other.uiMode && signature.equals(other.signature);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(signature, uiMode);
    }
}
