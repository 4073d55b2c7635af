/*
 * Adapter that writes an EventType as its int value and reads ints back into EventType, rejecting
 * unknown codes. encodedSize and encode both read the constant's value field, so the size they
 * report matches what they write.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Converts EventType constants to and from their integer values.
 */
public final class UsageTypeConverter extends ValueAdapter {
    public UsageTypeConverter() {
        super(1, EventType.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        return ValueWriter.intSize(((EventType) (ProtoEnum) obj).value);
    }

    @Override
    public final void encode(ValueWriter writer, Object obj) {
        writer.writeInt(((EventType) (ProtoEnum) obj).value);
    }

    @Override
    public final Object decode(ValueReader reader) {
        int j = reader.readInt();
        EventType eventType = null;
        // Codes map 0 to APP, 1 to CAMPAIGN, 2 to CUSTOM and 3 to USAGES; for example, reading 2
        // returns CUSTOM.
        if (j != 0) {
            if (j != 1) {
                if (j != 2) {
                    if (j == 3) {
                        eventType = EventType.USAGES;
                    }
                } else {
                    eventType = EventType.CUSTOM;
                }
            } else {
                eventType = EventType.CAMPAIGN;
            }
        } else {
            eventType = EventType.APP;
        }
        // Any other code, such as 4 or -1, leaves eventType null and throws
        // UnknownEnumValueException carrying the raw value.
        if (eventType != null) {
            return eventType;
        }
        throw new UnknownEnumValueException(j, type);
    }
}
