/*
 * LiveData observer that turns each emitted list into a success flag plus a list for its callback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class ListResultObserver implements Observer {
    public final ListResultCallback callback;

    public ListResultObserver(ListResultCallback callback) {
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ListResultCallback callback = this.callback;
        List list = (List) obj;
        if (callback != null) {
            // A null emission reports failure with a fresh empty list, so the callback never
            // receives null; with no callback, changes are ignored.
            if (list == null) {
                callback.onResult(false, new ArrayList<>());
            } else {
                callback.onResult(true, list);
            }
        }
    }
}
