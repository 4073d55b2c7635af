/*
 * Factory that returns a new PlaylistParser on every call, either with no context or with a master
 * playlist and an optional, nullable media playlist.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;

public final class ItemFactoryImpl implements ItemFactory {

    @Override
    public ParsingLoader.Parser<Playlist> createParser() {
        return new PlaylistParser();
    }

    @Override
    public ParsingLoader.Parser<Playlist> createParser(MasterPlaylist key, @Nullable HlsMediaPlaylist mediaPlaylist) {
        return new PlaylistParser(key, mediaPlaylist);
    }
}
