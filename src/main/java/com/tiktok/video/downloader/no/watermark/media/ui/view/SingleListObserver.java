/*
 * Handles the first list emitted by a source by posting one result to a mediator event: the only
 * element when the list has exactly one, null when it is null or empty, and nothing when it has
 * more than one. The source is then removed, so later changes to it are not forwarded.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.billing.pay.livedata.SingleMediatorLiveEvent;

import java.util.List;

public final class SingleListObserver implements Observer {
    public final SingleMediatorLiveEvent liveEvent;
    public final LiveData source;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SingleMediatorLiveEvent singleMediatorLiveEvent = this.liveEvent;
        LiveData liveData = this.source;
        List list = (List) obj;
        if (list != null && list.size() != 0) {
            if (list.size() > 1) {
                list.size();
            } else {
                // The element is cast to CachedItem, so any other element type throws
                // ClassCastException.
                singleMediatorLiveEvent.postValue((CachedItem) list.get(0));
            }
        } else {
            singleMediatorLiveEvent.postValue(null);
        }
        // Removal runs in every case, including when nothing was posted.
        singleMediatorLiveEvent.removeSource(liveData);
    }

    public SingleListObserver(SingleMediatorLiveEvent liveEvent, LiveData source) {
        this.liveEvent = liveEvent;
        this.source = source;
    }
}
