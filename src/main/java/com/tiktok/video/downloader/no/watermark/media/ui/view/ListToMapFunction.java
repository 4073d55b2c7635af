/*
 * Turns a list of KeyedItem into a HashMap keyed by each item's key; with duplicate keys the later
 * item wins, and an empty list gives an empty map.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.arch.core.util.Function;

import java.util.HashMap;
import java.util.List;

public final class ListToMapFunction implements Function {
    public final String key;


    public ListToMapFunction(String str) {
        this.key = str;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        HashMap map = new HashMap<>();
        for (KeyedItem item : (List<KeyedItem>) list) {
            map.put(item.key, item);
        }
        return map;
    }

}
