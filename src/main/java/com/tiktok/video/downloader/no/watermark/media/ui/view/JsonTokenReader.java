/*
 * Abstract pull-style JSON token reader with helpers that build plain Java values. readAny
 * dispatches on the peeked token to readList, readMap, strings, LazyNumber holding the number's
 * text, Booleans or null, and it recurses through readList and readMap for nested containers. The
 * helpers cast this to StreamJsonReader to use its expect, advance and cached peekedToken, so they
 * only work on that subclass. An optional attributes map can carry a BASE_URI that nextUrl
 * resolves against.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import java.io.Closeable;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Objects;

public abstract class JsonTokenReader implements Closeable {

    /**
     * May be null; nextUrl then reads URLs as absolute.
     */
    public HashMap attributes;

    /**
     * On first use it installs StreamJsonReader.INTERNAL_ACCESS into the shared
     * JsonReaderAccess.instance, then wraps the string in a new StreamJsonReader.
     */
    public static StreamJsonReader of(String json) {
        if (JsonReaderAccess.instance == null) {
            JsonReaderAccess.instance = StreamJsonReader.INTERNAL_ACCESS;
        }
        return new StreamJsonReader(new StringReader(json));
    }

    public abstract boolean hasNext();

    public abstract boolean nextBoolean();

    public abstract double nextDouble();

    public abstract int nextInt();

    public abstract String nextName();

    public abstract String nextString();

    public abstract int peek();

    public abstract void skipValue();

    // Token 9 stands for a JSON null.
    public final boolean consumeNull() {
        // If the peek is not 9, it returns false after only peeking; otherwise it peeks again so
        // peekedToken is filled, and advances past it.
        if (peek() == 9) {
            StreamJsonReader reader = (StreamJsonReader) this;
            reader.peek();
            int token = reader.peekedToken;
            if (token == 9) {
                reader.advance();
                return true;
            }
            throw new IllegalStateException("Expected null but was ".concat(INotificationSideChannel._Parcel.k(token)));
        }
        return false;
    }

    /**
     * Each element is read through the adapter and appended to the caller's list in order; the
     * token codes passed to expect bracket the elements.
     */
    public final void readArrayInto(ArrayList list, ValueAdapter adapter) throws JsonReadException, MalformedURLException {
        StreamJsonReader reader = (StreamJsonReader) this;
        reader.expect(1);
        while (hasNext()) {
            list.add(adapter.read(this));
        }
        reader.expect(2);
    }

    public final Object readWith(ValueAdapter adapter) throws JsonReadException, MalformedURLException {
        // adapter must be a non-null ReaderValueAdapter, or a NullPointerException or
        // ClassCastException is thrown; the returned ReaderValue wraps this reader.
        Objects.requireNonNull((ReaderValueAdapter) adapter);
        return new ReaderValue(this);
    }

    public final LinkedList readList() {
        LinkedList linkedList = new LinkedList<>();
        StreamJsonReader reader = (StreamJsonReader) this;
        reader.expect(1);
        while (hasNext()) {
            linkedList.add(readAny());
        }
        reader.expect(2);
        return linkedList;
    }

    /**
     * LinkedHashMap keeps keys in the order they are read; a repeated name replaces the earlier
     * value but keeps its first position.
     */
    public final LinkedHashMap readMap() {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        StreamJsonReader reader = (StreamJsonReader) this;
        reader.expect(3);
        while (hasNext()) {
            linkedHashMap.put(nextName(), readAny());
        }
        reader.expect(4);
        return linkedHashMap;
    }

    /**
     * A JSON null is consumed and returned as Java null; any other token is handed to nextString.
     */
    public final String nextStringOrNull() {
        if (consumeNull()) {
            return null;
        }
        return nextString();
    }

    public final URL nextUrl() throws JsonReadException, MalformedURLException {
        HashMap hashMap = this.attributes;
        // With a BASE_URI, a relative string is resolved against it, and a URISyntaxException
        // becomes JsonReadException; without one, new URL needs an absolute URL or throws
        // MalformedURLException.
        URI uri = (URI) (hashMap != null ? hashMap.get("BASE_URI") : null);
        if (uri != null) {
            String str = nextString();
            URI uri2;
            try {
                uri2 = new URI(str);
                return uri.resolve(uri2).toURL();
            } catch (URISyntaxException e) {
                throw new JsonReadException(e);
            }
        }
        return new URL(nextString());
    }

    public final Object readAny() {
        // Numbers are kept as text in LazyNumber rather than parsed, and null takes the same
        // re-peek and advance path as consumeNull; any other ordinal throws.
        int peek = peek();
        switch (EnumOrdinals.ordinal(peek)) {
            case 0:
                return readList();
            case 2:
                return readMap();
            case 5:
                return nextString();
            case 6:
                return new LazyNumber(nextString());
            case 7:
                return Boolean.valueOf(nextBoolean());
            case 8: {
                StreamJsonReader reader = (StreamJsonReader) this;
                reader.peek();
                if (reader.peekedToken != 9) {
                    throw new IllegalStateException("Expected null but was "
                            .concat(INotificationSideChannel._Parcel.k(reader.peekedToken)));
                }
                reader.advance();
                return null;
            }
            default:
                throw new IllegalStateException("Expected a value but was "
                        .concat(INotificationSideChannel._Parcel.k(peek)));
        }
    }
}
