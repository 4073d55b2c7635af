/*
 * Runnable that delivers one event to each unreleased listener holder in a shared set. Unless the
 * id is -1, it records the event id in the holder's flag builder, marks the holder as needing an
 * iteration-finished event, then invokes the action on its listener.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int eventId;
    public final ListenerSet.Event action;

    public ListenerNotifier(CopyOnWriteArraySet listeners, int eventId, ListenerSet.Event action) {
        this.listeners = listeners;
        this.eventId = eventId;
        this.action = action;
    }

    @Override
    public final void run() {
        // A CopyOnWriteArraySet iterates over a snapshot, so holders added or removed during
        // delivery do not disturb this loop.
        for (ListenerSet.ListenerHolder holder : (CopyOnWriteArraySet<ListenerSet.ListenerHolder>) listeners) {
            if (!holder.released) {
                // An event id of -1 is delivered without being recorded in the holder's flags.
                if (eventId != -1) {
                    FlagSet.Builder flagsBuilder = holder.flagsBuilder;
                    // The condition that build has not yet been called is passed to n0 before
                    // appending.
                    INotificationSideChannel._Parcel.n0(!flagsBuilder.buildCalled);
                    flagsBuilder.flags.append(eventId, true);
                }
                // Set for every delivered event, including id -1.
                holder.needsIterationFinishedEvent = true;
                action.invoke(holder.listener);
            }
        }
    }
}
