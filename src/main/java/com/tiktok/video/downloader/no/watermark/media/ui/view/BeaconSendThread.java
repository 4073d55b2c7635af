/*
 * Sends one beacon request on its own thread. The URL is BeaconTracker's static baseUrl, a slash,
 * and the path mapped to key in BeaconTracker.endpoints; it goes to the tracker's client together
 * with params.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import java.util.HashMap;
import java.util.Map;

public final class BeaconSendThread extends Thread {

    public final BeaconTracker tracker;

    public final String key;

    public final Map params;

    public BeaconSendThread(BeaconTracker tracker, String key, HashMap params) {
        super();
        this.tracker = tracker;
        this.key = key;
        this.params = params;
    }

    @Override
    public final void run() {
        INotificationSideChannel._Parcel.s("", "Beacon_id = " + this.tracker.beaconId, 4);
        BeaconClient client = this.tracker.client;
        StringBuilder sb = new StringBuilder();
        sb.append(BeaconTracker.baseUrl);
        sb.append("/");
        String str = (String) BeaconTracker.endpoints.get(this.key);
        // A key with no endpoint gives an empty path, so the request goes to the base URL plus a
        // trailing slash.
        if (str == null) {
            str = "";
        }
        sb.append(str);
        client.send(sb.toString(), null, null, this.params);
    }
}
