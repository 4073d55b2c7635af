/*
 * Abstract base that adds nothing to AdListenerBase, left for subclasses to extend.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class BaseAdCallback<A> implements AdListenerBase<A> {

}
