/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface Marker
