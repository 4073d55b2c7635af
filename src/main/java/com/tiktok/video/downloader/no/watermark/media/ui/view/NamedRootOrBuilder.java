/*
 * Read-only view of a protobuf-style message with a root and a name, each readable as a String or
 * as raw ByteString bytes.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface NamedRootOrBuilder
        extends ProtoMessageOrBuilder {

    @Override
    ProtoMessage getDefaultInstanceForType();

    public String getRoot();

    public ByteString getRootBytes();

    public String getName();

    public ByteString getNameBytes();

    @Override
    boolean isInitialized();

}
