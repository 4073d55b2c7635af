/*
 * Abstract base that takes the key from its constructor and exposes it as the property the
 * implemented interface requires.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

public abstract class ContextElementBase(override val key: hr3.b<*>) : hr3.a
