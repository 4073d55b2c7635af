/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class EmptyStub
{

}
