/*
 * Declares EmptyMarker3, a class with no members, state or behavior.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class EmptyMarker3
