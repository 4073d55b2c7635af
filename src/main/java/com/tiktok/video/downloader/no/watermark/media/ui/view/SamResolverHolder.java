/*
 * Keeps the given resolver collection after null-checking both constructor arguments, and asks the
 * storage manager to create a cache whose result is not stored.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class SamResolverHolder implements ReceiverResolverProvider {

    public final Iterable<Object> samResolvers;

    public SamResolverHolder(StorageManager storageManager, Iterable<? extends Object> samWithReceiverResolvers) {
        NullChecks.checkNotNullParameter(storageManager, "storageManager");
        NullChecks.checkNotNullParameter(samWithReceiverResolvers, "samWithReceiverResolvers");
        samResolvers = (Iterable<Object>) samWithReceiverResolvers;
        storageManager.createCache();
    }
}
