/*
 * Adds a file type code to a list only if the code appears in SUPPORTED_TYPES and is not already
 * in the list, so the list never gains duplicates from this method.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.List;

public final class SupportedTypeFilter implements FileTypeFilter {

    public static final int[] SUPPORTED_TYPES = {8, 13, 11, 2, 0, 1, 7};

    public static void addIfSupported(int fileType, List<Integer> supportedTypes) {
        int[] types = SUPPORTED_TYPES;
        int length = types.length;
        int index = 0;
        // Linear search: index ends at -1 when the code is absent. For example, 5 is not in the
        // table, so it is never added.
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            }
            if (types[index] == fileType) {
                break;
            }
            index++;
        }
        if (index != -1 && !supportedTypes.contains(fileType)) {
            supportedTypes.add(fileType);
        }
    }
}
