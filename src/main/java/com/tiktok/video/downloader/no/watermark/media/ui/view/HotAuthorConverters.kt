/*
 * An empty class named in HotAuthorEntity's @TypeConverters that declares no converter methods.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class HotAuthorConverters
