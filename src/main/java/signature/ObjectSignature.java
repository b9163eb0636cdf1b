package signature;

import androidx.annotation.NonNull;

import util.Preconditions;

import java.security.MessageDigest;

import key.CacheKey;

public final class ObjectSignature implements CacheKey {

    private final Object object;

    public ObjectSignature(@NonNull Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectSignature) {
            ObjectSignature other = (ObjectSignature) o;
            return object.equals(other.object);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
