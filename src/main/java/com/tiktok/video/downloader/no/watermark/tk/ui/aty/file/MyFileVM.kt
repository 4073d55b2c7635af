package com.tiktok.video.downloader.no.watermark.tk.ui.aty.file

import androidx.lifecycle.MutableLiveData
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

/**
 * Views observe this state. Every list starts empty, so an observer never receives null before the
 * first load.
 */
class MyFileVM: BaseVM() {
    // 加载状态
    val loadingState = MutableLiveData(false)
    
    // 文件列表 - 初始化为空列表而非 null
    val files = MutableLiveData<MutableList<TTMediaEntity>>(ArrayList())
    val selectedFiles = MutableLiveData<MutableList<TTMediaEntity>>(ArrayList())
    
    // 已下载文件
    val downloadedFiles = MutableLiveData<MutableList<TTMediaEntity>>(ArrayList())
    
    // 选中文件数量
    val selectedCount = MutableLiveData(0)
}
