/*
 * Saves a newly created task locally: when the response has data, the view model is told and an
 * order item built from the task is inserted through the booster database's DAO.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiResponse
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterOrderItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterTask

fun BoosterVM.createTaskSave(result: ApiResponse<BoosterTask>) {
    // A response with no data is ignored, so neither onTaskCreated nor the insert runs.
    result.data?.let {
        onTaskCreated()
        val boosterState = BoosterOrderItem(it.taskId)
        boosterState.task = it
        boosterState.coinCount = coinCount(it)
        boosterState.userId = it.userId.toString()
        BoosterDatabase.getInstance(MyApp.getApplication()).videoDao().insert(boosterState)
    }
}
