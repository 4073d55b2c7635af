/*
 * Job type that is an IoTarget and adds no members.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

internal interface TaskJob : IoTarget
