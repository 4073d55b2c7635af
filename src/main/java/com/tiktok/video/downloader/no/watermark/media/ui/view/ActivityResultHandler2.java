/*
 * Reports an activity result to a BaseActivity's permission callback, choosing one of two checks
 * by the activity's pendingPermissionCheck flag, then clears that flag.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler2 implements ActivityResultCallback<ActivityResult> {
    public final BaseActivity activity;

    public ActivityResultHandler2(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        BaseActivity baseActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = BaseActivity.DEFAULT_REQUEST_CODE;
        // Kotlin's checkNotNull throws if the activity reference is null, so the branches below
        // run only against a real activity.
        Intrinsics.checkNotNull(baseActivity, "");
        // With the flag set the callback gets the result of e1, otherwise of g1; a missing
        // callback skips reporting, but the flag is still cleared.
        if (baseActivity.pendingPermissionCheck) {
            BaseActivity.PermissionCallback callback = baseActivity.permissionCallback;
            if (callback != null) {
                callback.onResult(INotificationSideChannel._Parcel.e1(baseActivity));
            }
        } else {
            BaseActivity.PermissionCallback callback = baseActivity.permissionCallback;
            if (callback != null) {
                callback.onResult(INotificationSideChannel._Parcel.g1(baseActivity));
            }
        }
        // Clearing the flag here means a later result takes the g1 branch unless the activity sets
        // the flag again.
        baseActivity.pendingPermissionCheck = false;
    }
}
