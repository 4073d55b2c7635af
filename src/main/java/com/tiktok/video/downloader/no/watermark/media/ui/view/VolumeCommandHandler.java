package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

public class VolumeCommandHandler implements MessageListener {
    public final AdVideoPlayer owner;

    public VolumeCommandHandler(AdVideoPlayer player) {
        this.owner = player;
    }

    @Override
    public void onMessage(AdMessage adMessage) {
        // check that the message targets this player and that it is prepared
        if (!AdVideoPlayer.targets(this.owner, adMessage) || !this.owner.prepared) {
            // Messages for another player, or before the player is prepared, are dropped without a
            // reply.
            return;
        }

        // get the provided volume
        float volume = (float) INotificationSideChannel._Parcel.T(adMessage.data, "volume");

        // set the volume
        AdOptions options = MessageBus.getInstance().options;
        owner.mediaPlayer.setVolume(volume, volume);

        // build success response
        AdMessageData dataMap = new AdMessageData();
        // The success reply is sent only after setVolume returns.
        INotificationSideChannel._Parcel.J(dataMap, "success", true);
        adMessage.reply(dataMap).send();
    }
}
