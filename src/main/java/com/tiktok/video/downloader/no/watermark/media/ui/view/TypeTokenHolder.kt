package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.gson.reflect.TypeToken
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User

/**
 * Keeps the List<User> element type at runtime for Gson (hotauthor.users).
 */
class TypeTokenHolder : TypeToken<List<User>>()
