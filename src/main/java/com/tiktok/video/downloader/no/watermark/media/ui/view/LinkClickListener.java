/*
 * On a click, notifies the presenter, then acts on AdManager's current ad unless there is none or
 * the presenter intercepts the click. The ad's clickType picks the route: market and app types
 * both pass the package name to AdConstants.openTarget, the web type starts an activity for the
 * ad's URL, and any other value opens nothing. Afterwards the presenter is dismissed unless the ad
 * is both persistent and kept after click.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.net.URLDecoder;

/**
 * A {@link View.OnClickListener} that opens the current ad's target, either through
 * {@link AdConstants} or as a web link.
 */
public final class LinkClickListener implements View.OnClickListener {

    public final AdPresenter presenter;
    public final Activity activity;

    public LinkClickListener(AdPresenter presenter,
                             Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final AdPresenter finalPresenter = this.presenter;
        final Activity finalActivity = this.activity;
        // notifyClicked runs first, so the click is reported even when no ad is current or the
        // click is intercepted.
        finalPresenter.notifyClicked();
        AdManager destroyAPICall = AdManager.INSTANCE;
        if (destroyAPICall.currentAd != null &&
                !finalPresenter.interceptClick(destroyAPICall.currentAd)) {
            String clickType = destroyAPICall.currentAd.clickType;
            char c2 = 65535;
            // c2 becomes 0 for market, 1 for app or 2 for web, and stays 65535 when no constant
            // matches, so nothing is opened.
            int hashCode = clickType.hashCode();
            if (hashCode != -1965006719) {
                if (hashCode != -1754979095) {
                    if (hashCode == 86836 && clickType.equals(AdManager.TYPE_WEB)) {
                        c2 = 2;
                    }
                } else if (clickType.equals(AdManager.TYPE_MARKET)) {
                    c2 = 0;
                }
            } else if (clickType.equals(AdManager.TYPE_APP)) {
                c2 = 1;
            }
            if (c2 != 0) {
                if (c2 != 1) {
                    if (c2 == 2) {
                        Uri parse;
                        try {
                            // When urlEncoded is true the URL is decoded first; if decoding
                            // throws, the raw URL is parsed instead.
                            parse = Uri.parse(destroyAPICall.currentAd.urlEncoded.booleanValue() ? URLDecoder.decode(destroyAPICall.currentAd.url) : destroyAPICall.currentAd.url);
                        } catch (Exception e) {
                            e.printStackTrace();
                            parse = Uri.parse(destroyAPICall.currentAd.url);
                        }
                        try {
                            // Any failure to start the activity is printed and swallowed, so the
                            // dismiss check below still runs.
                            finalActivity.startActivity(new Intent(ArrayUtilsKt.decode(new byte[]{}, new byte[]{}), parse));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AdConstants.openTarget(finalActivity, destroyAPICall.currentAd.packageName);
                }
            } else {
                AdConstants.openTarget(finalActivity, destroyAPICall.currentAd.packageName);
            }
            if (!destroyAPICall.currentAd.persistent || !destroyAPICall.currentAd.keepAfterClick) {
                finalPresenter.dismiss();
            }
        }
    }

}
