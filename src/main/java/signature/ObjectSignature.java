/*
 * Wraps any non-null object as a Glide cache key, so equality, hashing and the disk-cache digest
 * all come from that object.
 */
package signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectSignature implements Key {

    private final Object object;

    public ObjectSignature(@NonNull Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Uses the toString bytes, so objects that are equal but print differently get separate
        // disk entries.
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
