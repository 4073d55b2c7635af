package com.tiktok.video.downloader.no.watermark.tk.ui.aty.file

import androidx.lifecycle.MutableLiveData
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.favoriteDao
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    /** Rows in the open tab. */
    val fileCount = MutableLiveData(0)

    /** Folder details: select mode, the selected files, "select all" toggled, and all rows selected. */
    val selectMode = MutableLiveData(false)
    val fileList = MutableLiveData<MutableList<TTMediaEntity>>(ArrayList())
    val editMode = MutableLiveData(false)
    val selectAll = MutableLiveData(false)

    /** Video picker: loading, and nothing to pick. */
    val loading = MutableLiveData(false)
    val showEmpty = MutableLiveData(false)

    /** Puts the picked files into the favourite album [folderName]. */
    suspend fun saveFavoriteFiles(folderName: String, files: List<TTMediaEntity>) = withContext(Dispatchers.IO) {
        SaverDatabase.getInstance(MyApp.getContext()).favoriteDao().add(folderName, files)
    }

    /**
     * An author's folder holds that author's downloads, so picked files of the same author are
     * already in it; files of other authors stay in their own folders.
     */
    suspend fun saveFiles(folderName: String, files: List<TTMediaEntity>) {
        files.filter { it.uniqueId == folderName }.forEach { it.userFolder = folderName }
    }
}
