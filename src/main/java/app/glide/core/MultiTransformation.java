/*
 * Applies several transformations as one, feeding each result into the next in array order and
 * recycling intermediate results once they are replaced. Its disk cache key and equality come from
 * the ordered list, so the same steps in another order count as different.
 */
package app.glide.core;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {
    public final List transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty array is rejected, so transform always runs at least one step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            this.transformations = Arrays.asList(transformations);
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator iterator = this.transformations.iterator();

        while(iterator.hasNext()) {
            Transformation transformation = (Transformation)iterator.next();
            transformation.updateDiskCacheKey(messageDigest);
        }

    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
         Resource<T> previous  = resource;

        Resource<T> current;
        // After each step previous advances to current. With steps A then B on input R, A yields
        // R1 and R is kept because it is the caller's input, then B yields R2 and R1 is recycled.
        // A step that returns its input unchanged keeps that input from being recycled.
        for(Iterator iterator = this.transformations.iterator(); iterator.hasNext(); previous = current) {
            Transformation<T> transformation = (Transformation)iterator.next();
            current = transformation.transform(context, previous, outWidth, outHeight);
            if (previous != null && !previous.equals(resource) && !previous.equals(current)) {
                previous.recycle();
            }
        }

        return previous;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation)object;
            return this.transformations.equals(other.transformations);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
