/*
 * Chooses one of four rating classes from the int under the base-36 key for 0, then rebuilds it
 * from that class's own keys. A missing flag or a -1.0 sentinel value yields the unset form of the
 * rating.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Bundle;
import android.support.v4.app.INotificationSideChannel;

/**
 * Restores a rating from a {@link Bundle} according to the rating type stored in it.
 */
public final class RatingBundleParser implements BundleSerializable.Creator {

    public static final RatingBundleParser INSTANCE = new RatingBundleParser();

    @Override
    public final BundleSerializable fromBundle(Bundle bundle) {
        BaseRating rating;
        // Integer.toString(0, 36) is "0"; a missing key gives -1, which falls to the else branch
        // and throws IllegalArgumentException naming the type.
        int i = bundle.getInt(Integer.toString(0, 36), -1);
        boolean z = false;
        if (i == 0) {
            // ThumbRating.bundleKey(0) is also "0", so in this branch z is true whenever the type
            // read above is 0.
            if (bundle.getInt(ThumbRating.bundleKey(0), -1) == 0) {
                z = true;
            }
            INotificationSideChannel._Parcel.V(z);
            if (bundle.getBoolean(ThumbRating.bundleKey(1), false)) {
                rating = new ThumbRating(bundle.getBoolean(ThumbRating.bundleKey(2), false));
            } else {
                rating = new ThumbRating();
            }
            return rating;
        } else if (i == 1) {
            if (bundle.getInt(FloatRating.bundleKey(0), -1) == 1) {
                z = true;
            }
            INotificationSideChannel._Parcel.V(z);
            // A stored value of exactly -1.0f cannot be told apart from a missing one, and both
            // give an unset FloatRating.
            float f2 = bundle.getFloat(FloatRating.bundleKey(1), -1.0f);
            if (f2 == -1.0f) {
                return new FloatRating();
            }
            return new FloatRating(f2);
        } else if (i == 2) {
            if (bundle.getInt(ScaledRating.bundleKey(0), -1) == 2) {
                z = true;
            }
            INotificationSideChannel._Parcel.V(z);
            // The maximum defaults to 5 when absent, so type 2 with only its type key gives new
            // ScaledRating(5).
            int i2 = bundle.getInt(ScaledRating.bundleKey(1), 5);
            float f3 = bundle.getFloat(ScaledRating.bundleKey(2), -1.0f);
            if (f3 == -1.0f) {
                return new ScaledRating(i2);
            }
            return new ScaledRating(i2, f3);
        } else if (i == 3) {
            if (bundle.getInt(BinaryRating.bundleKey(0), -1) == 3) {
                z = true;
            }
            INotificationSideChannel._Parcel.V(z);
            if (bundle.getBoolean(BinaryRating.bundleKey(1), false)) {
                return new BinaryRating(bundle.getBoolean(BinaryRating.bundleKey(2), false));
            }
            return new BinaryRating();
        } else {
            throw new IllegalArgumentException(StringHelper.concatStringInt("Unknown RatingType: ", i));
        }
    }
}
