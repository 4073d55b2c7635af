/*
 * Reports a task as completed for the signed-in user, sending an empty post id when it is null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

suspend fun completeTask(
    task: TaskItem,
    type: Int,
) = ApiBoosterManager.completeSomeTask(
    AppSession.userInfo!!.userId,
    task.taskId.toString(),
    task.postId ?: "",
    task.totalCount,
    type,
)
