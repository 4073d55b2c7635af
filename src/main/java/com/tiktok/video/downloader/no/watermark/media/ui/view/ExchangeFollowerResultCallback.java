/*
 * Activity-result callback bound to an ExchangeFollowerActivity. It casts the incoming object to
 * ActivityResult and, for two specific result codes, sets that code as the activity's own result
 * and then invokes its back handling; any other code is ignored.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.ExchangeFollowerActivity;

public final class ExchangeFollowerResultCallback implements ActivityResultCallback {
    public final ExchangeFollowerActivity activity;

    public ExchangeFollowerResultCallback(ExchangeFollowerActivity exchangeFollowerActivity) {
        this.activity = exchangeFollowerActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Result codes 202 and 203 are passed on and close this screen.
        if (result.getResultCode() == 202 || result.getResultCode() == 203) {
            // Set before onBackPressed so the code is in place when the screen closes.
            activity.setResult(result.getResultCode());
            activity.onBackPressed();
        }
    }
}
