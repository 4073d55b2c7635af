/*
 * Builds a started MediaCodec adapter for a configuration, choosing a synchronous or an
 * asynchronous adapter by the platform SDK level. Both paths create the codec by the name in
 * configuration.codecInfo and apply the configuration's format, surface and crypto. The
 * synchronous path configures and starts the codec itself. The asynchronous path gives the codec
 * two per-track-type HandlerThreads and configures it through AsyncMediaCodecAdapter. On any
 * failure, each path releases what it has built before rethrowing, so a half-built codec is not
 * returned.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.media.MediaCodec;
import android.os.HandlerThread;
import android.support.v4.app.INotificationSideChannel;

import java.io.IOException;
import java.util.Objects;

public final class DefaultMediaCodecAdapterFactory implements MediaCodecAdapter.Factory {
    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        int sdkInt = BinarySearch.SDK_INT;
        // Any SDK_INT below 31 takes this branch, so 30 builds a SyncMediaCodecAdapter while 31 or
        // higher builds an AsyncMediaCodecAdapter.
        if (sdkInt < 23 || sdkInt < 31) {
            // A missing codecInfo fails here with a NullPointerException, before any codec is
            // created, so there is nothing to release.
            Objects.requireNonNull(configuration.codecInfo);
            String codecName = configuration.codecInfo.name;
            INotificationSideChannel._Parcel.L("createCodec:" + codecName);
            MediaCodec codec = MediaCodec.createByCodecName(codecName);
            INotificationSideChannel._Parcel.G0();
            try {
                INotificationSideChannel._Parcel.L("configureCodec");
                // MediaCodec must be configured before start is called, so these two steps cannot
                // be swapped.
                codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
                INotificationSideChannel._Parcel.G0();
                INotificationSideChannel._Parcel.L("startCodec");
                codec.start();
                INotificationSideChannel._Parcel.G0();
                return new SyncMediaCodecAdapter(codec, null);
            } catch (RuntimeException e) {
                codec.release();
                throw e;
            }
        } else {
            int trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType);
            StringBuilder message = StringBuilders.of("Creating an asynchronous MediaCodec adapter for track type ");
            message.append(BinarySearch.getTrackTypeString(trackType));
            Logger.log("DMCodecAdapterFactory", message.toString());
            // The two suppliers are keyed by track type and each yields a HandlerThread for the
            // adapter constructor below.
            ValueSupplier codecThreadSupplier = new CodecThreadSupplier(trackType);
            ValueSupplier handlerThreadSupplier = new HandlerThreadSupplier(trackType);
            String codecName = configuration.codecInfo.name;
            AsyncMediaCodecAdapter adapter = null;
            MediaCodec codec = null;
            try {
                INotificationSideChannel._Parcel.L("createCodec:" + codecName);
                codec = MediaCodec.createByCodecName(codecName);
                adapter = new AsyncMediaCodecAdapter(codec, (HandlerThread) codecThreadSupplier.get(), (HandlerThread) handlerThreadSupplier.get(), false, null);
                INotificationSideChannel._Parcel.G0();
                AsyncMediaCodecAdapter.configure(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
                return adapter;
            } catch (Exception e) {
                if (adapter == null) {
                    if (codec != null) {
                        codec.release();
                    }
                } else {
                    adapter.release();
                }
                throw e;
            }
        }
    }
}
