/*
 * Subclasses Gson's TypeToken so UserProfileEntity's type is kept for Gson deserialization.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.gson.reflect.TypeToken as TypeCapture
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity

class UserProfileCache : TypeCapture<UserProfileEntity>()
