/*
 * ObjectConstructor that returns a new empty LinkedHashMap on every construct call; the
 * constructor argument is ignored.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.LinkedHashMap;

public class LinkedHashMapFactory implements ObjectConstructor {
    public LinkedHashMapFactory(ConstructorFactory constructorFactory) {
    }

    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }
}
