package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM

suspend fun initOrderList(viewModel: BoosterVM) {
    viewModel.run {
        // The database read runs inside withIo, and orderList is assigned after it returns. Newest
        // createTime comes first, and entries with a null task or createTime sort last.
        orderList.value = withIo {
            BoosterDatabase.getInstance(MyApp.application)
                .videoDao()
                .getAll()
                ?.sortedByDescending { it.task?.createTime }
        }
    }
}
