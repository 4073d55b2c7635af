/*
 * Sets the task status value that observers of the view model see.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

/**任务状态变更*/
suspend fun BoosterVM.updateTaskStatus(taskStatus: Int)  {
    mTaskStatusLiveData.value = taskStatus
}
