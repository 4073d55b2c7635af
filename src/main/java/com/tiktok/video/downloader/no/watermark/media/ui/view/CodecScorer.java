/*
 * Scores a codec by its name. Names starting with "OMX.google" or "c2.android" score 1,
 * "OMX.MTK.AUDIO.DECODER.RAW" scores -1 only when BinarySearch.sdkInt is below 26, and every other
 * codec scores 0.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.regex.Pattern;

public final class CodecScorer implements CodecUtil.ScoreProvider {
    public static final CodecScorer instance = new CodecScorer();

    @Override
    public final int getScore(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = CodecUtil.PATTERN;
        String name = codecInfo.name;
        return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : (BinarySearch.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }
}
