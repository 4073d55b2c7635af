/*
 * Gives a message type's default instance and whether it is initialized.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface ProtoMessageOrBuilder {

    public abstract ProtoMessage getDefaultInstanceForType();

    public boolean isInitialized();
}
