/*
 * Iteration callback for ListenerRegistry that casts each listener to PlayerContract.Listener and
 * passes it the player's facade along with the flags wrapped in a new Events object.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class EventCallback implements ListenerRegistry.IterationCallback {
    public final PlayerImpl player;

    public EventCallback(PlayerImpl player) {
        this.player = player;
    }

    @Override
    public final void invoke(Object listener, EventFlags flags) {
        // A listener of any other type makes this cast throw ClassCastException.
        PlayerContract.Listener events = (PlayerContract.Listener) listener;
        PlayerImpl player = this.player;
        events.onEvents(player.facade, new PlayerContract.Events(flags));
    }
}
