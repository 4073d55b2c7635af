/*
 * Builds a DerivedConfig by passing each field of the given PlaylistConfig, from base URI to
 * session DRM data, to its constructor.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class DerivedConfigBuilder {
    public DerivedConfigBuilder(PlaylistConfig config, ConfigOptions options) {
        new DerivedConfig(config.baseUri, config.tags, config.variants, config.videos, config.audios, config.subtitles, config.closedCaptions, config.muxedAudioFormat, config.muxedCaptionFormats, config.hasIndependentSegments, config.variableDefinitions, config.sessionKeyDrmInitData);
    }
}
