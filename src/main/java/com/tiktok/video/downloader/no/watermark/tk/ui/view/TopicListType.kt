/*
 * Captures the full generic type List<Topic> so Gson can deserialize topic lists.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.google.gson.reflect.TypeToken as TypeHolder
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Topic

class TopicListType : TypeHolder<List<Topic>>()
