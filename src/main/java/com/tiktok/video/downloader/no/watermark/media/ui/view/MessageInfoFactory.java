/*
 * Supplies protobuf-lite schema info for any class that extends GeneratedMessageLite. The info
 * comes from the class's default instance through buildMessageInfo, and the one private instance
 * is reached through getInstance.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.protobuf.GeneratedMessageLite;

public class MessageInfoFactory implements MessageInfoSource {
    private static final MessageInfoFactory instance = new MessageInfoFactory();

    private MessageInfoFactory() {
    }

    public static MessageInfoFactory getInstance() {
        return instance;
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageSchemaInfo messageInfoFor(Class<?> messageType) {
        // An unsupported class fails with IllegalArgumentException naming the class before any
        // reflective lookup.
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException(StringUtils.newBuilder("Unsupported message type: ").append(messageType.getName()).toString());
        }
        try {
            GeneratedMessageLite generatedMessageLite = GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class));
            return (MessageSchemaInfo) generatedMessageLite.buildMessageInfo();
        } catch (Exception e) {
            throw new RuntimeException(StringUtils.newBuilder("Unable to get message info for ").append(messageType.getName()).toString(), e);
        }
    }
}
