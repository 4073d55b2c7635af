/*
 * Immutable message value that holds an event type, a name and an optional category, plus unknown
 * fields kept by the Message2 base. A shared adapter instance is exposed as ADAPTER. Equality
 * compares all four parts, hashing caches its result in the base class field, and toString prints
 * the category only when it is set.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

public final class EventGroup extends Message2 {
    public static final EventGroupAdapter ADAPTER = new EventGroupAdapter();
    public final String category;
    public final String name;
    public final EventType type;

    public EventGroup(EventType eventType, String name, String category, ByteString unknownFields) {
        super(unknownFields);
        this.type = eventType;
        this.name = name;
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventGroup)) {
            return false;
        }
        EventGroup eventGroup = (EventGroup) obj;
        // The category goes through a helper comparison, while type and name call equals directly,
        // so a null type or name here would throw.
        return unknownFields().equals(eventGroup.unknownFields()) && this.type.equals(eventGroup.type) && this.name.equals(eventGroup.name) && INotificationSideChannel._Parcel.z(this.category, eventGroup.category);
    }

    @Override
    public final int hashCode() {
        int cached = this.cachedHashCode;
        // Zero means not yet computed, so a hash that really works out to 0 is recomputed on every
        // call.
        if (cached != 0) {
            return cached;
        }
        int hashCode = MiscHelpers.hashMix(this.name, (this.type.hashCode() + (unknownFields().hashCode() * 37)) * 37, 37);
        String category = this.category;
        // A null category adds 0 to the hash, matching the null handling in equals and toString.
        int categoryHash = category != null ? category.hashCode() : 0;
        int result = hashCode + categoryHash;
        this.cachedHashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        // The builder starts with a leading separator, which the return below swaps for the class
        // prefix, giving for example EventGroup{type=..., name=...}.
        StringBuilder builder = MiscHelpers.newBuilderFrom(", type=");
        builder.append(this.type);
        builder.append(", name=");
        builder.append(this.name);
        if (this.category != null) {
            builder.append(", category=");
            builder.append(this.category);
        }
        // Replace the leading ", " with the class name prefix
        return builder.replace(0, 2, "EventGroup{").append('}').toString();
    }
}
