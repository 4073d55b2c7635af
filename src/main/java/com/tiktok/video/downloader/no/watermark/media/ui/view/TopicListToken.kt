package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.gson.reflect.TypeToken
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Topic

/**
 * Keeps the List<Topic> element type at runtime for Gson (hottopic.topics).
 */
class TopicListToken : TypeToken<List<Topic>>()
