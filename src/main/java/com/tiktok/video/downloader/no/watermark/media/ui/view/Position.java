/*
 * Immutable, serializable line-and-column pair compared by value; INVALID, (-1, -1), serves as a
 * no-position marker, and Companion has no members.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Serializable;

public final class Position implements Serializable {

    public static final Companion companion = new Companion(null);

    public static final Position INVALID = new Position(-1, -1);
    public final int column;
    public final int line;

    public Position(int line, int column) {
        this.line = line;
        this.column = column;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Position)) return false;
        Position position = (Position) obj;
        if (line != position.line) return false;
        return column == position.column;
    }

    @Override
    public int hashCode() {
        return (line * 31) + column;
    }

    @Override
    public String toString() {
        // Prints, for example, Position(line=2, column=5).
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Position(line=");
        stringBuilder.append(line);
        stringBuilder.append(", column=");
        stringBuilder.append(column);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
