/*
 * Parses one ad response JSON object from a token reader into a list of layouts, a meta map and a
 * maximum show time. Response-level ad content and redirect URL are read into locals along the
 * way. Once the object is fully read, those values are pushed down into each item of each layout
 * that has none of its own.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class AdResponse extends ParsedResponse {
    public LinkedHashMap meta;
    /**
     * Stays 0 when the JSON has no max_show_time; the double that is read is narrowed to float.
     */
    public float maxShowTime;
    public final ArrayList<AdLayout> layouts = new ArrayList<>();

    public AdResponse(JsonTokenReader jsonTokenReader) throws JsonFormatException, MalformedURLException {
        // Response-level ad content and redirect URL never become fields of the response; they
        // exist only to fill in items below.
        String adContent = null;
        String redirectUrl = null;
        ((JsonStreamReader) jsonTokenReader).expectToken(3);
        while (jsonTokenReader.hasNext()) {
            String nextName = jsonTokenReader.nextName();
            if ("layouts".equals(nextName)) {
                jsonTokenReader.readArrayInto(this.layouts, AdLayout.FACTORY);
            } else if ("meta".equals(nextName)) {
                this.meta = jsonTokenReader.readMap();
            } else if ("max_show_time".equals(nextName)) {
                this.maxShowTime = (float) jsonTokenReader.nextDouble();
            } else if ("ad_content".equals(nextName)) {
                adContent = jsonTokenReader.nextStringOrNull();
            } else if ("redirect_url".equals(nextName)) {
                redirectUrl = jsonTokenReader.nextStringOrNull();
            } else {
                // Any name not handled above has its value skipped, so the reader moves on to the
                // next name instead of failing.
                jsonTokenReader.skipValue();
            }
        }
        ((JsonStreamReader) jsonTokenReader).expectToken(4);
        // Items without their own values inherit the response-level ones.
        ArrayList<AdLayout> layoutsArray = this.layouts;
        // The fallback can only run after the whole object is read, because ad_content or
        // redirect_url may come after layouts in the JSON. Example: response ad_content X, with
        // one item lacking content and another holding Y, ends with X and Y. If the response
        // itself has no ad_content, the first item stays null.
        if (layoutsArray != null) {
            Iterator<AdLayout> it = layoutsArray.iterator();
            while (it.hasNext()) {
                ArrayList<AdItem> items = it.next().items;
                if (items != null) {
                    Iterator<AdItem> it2 = items.iterator();
                    while (it2.hasNext()) {
                        AdItem next = it2.next();
                        if (next.adContent == null) {
                            next.adContent = adContent;
                        }
                        if (next.redirectUrl == null) {
                            next.redirectUrl = redirectUrl;
                        }
                    }
                }
            }
        }
    }
}
