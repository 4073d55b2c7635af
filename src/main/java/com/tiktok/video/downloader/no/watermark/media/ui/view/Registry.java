/*
 * ElementFinder that also stores routes per FqName key and answers membership.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Collection;

public interface Registry extends ElementFinder {

    void register(FqName key, Collection<Route> routes);

    boolean isRegistered(FqName key);
}
