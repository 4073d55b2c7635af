/*
 * Rebuilds an AdPlaybackState from a Bundle. It reads the ad group list stored under field key 1
 * and turns each entry into an AdGroup through AdGroupCreator. It then reads the resume position,
 * content duration and removed-group count under keys 2, 3 and 4.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Bundle;

import java.util.ArrayList;

public final class AdPlaybackStateCreator implements Bundleable.Creator {
    /**
     * This class has no fields, so this one instance serves every call.
     */
    public static final AdPlaybackStateCreator INSTANCE = new AdPlaybackStateCreator();

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.keyForField(1));
        AdPlaybackState.AdGroup[] adGroups;
        // A missing list gives an empty array rather than null, so the state always has an array
        // to index.
        if (parcelableArrayList == null) {
            adGroups = new AdPlaybackState.AdGroup[0];
        } else {
            adGroups = new AdPlaybackState.AdGroup[parcelableArrayList.size()];
            for (int i = 0; i < parcelableArrayList.size(); i++) {
                int defaultIndex = AdPlaybackState.AdGroup.DEFAULT_INDEX;
                adGroups[i] = (AdPlaybackState.AdGroup) AdGroupCreator.INSTANCE.fromBundle(parcelableArrayList.get(i));
            }
        }
        // A missing key gives 0 here, and getInt on the removed-group count also returns 0 when
        // that key is absent.
        long adResumePositionUs = bundle.getLong(AdPlaybackState.keyForField(2), 0L);
        // Long.MIN_VALUE + 1 marks an unset duration
        long contentDurationUs = bundle.getLong(AdPlaybackState.keyForField(3), -9223372036854775807L);
        int removedAdGroupCount = bundle.getInt(AdPlaybackState.keyForField(4));
        return new AdPlaybackState(null, adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
    }
}
