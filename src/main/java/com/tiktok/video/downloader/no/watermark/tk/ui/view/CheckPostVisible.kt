/*
 * Sets the caller's boolean holder from two checks on the booster view model. The second check
 * runs only when the first gives false, and each step stops if the scope is cancelled.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.TaskItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.judgeByUserFollowingCount
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.checkPostVisible(
    judge: Ref.BooleanRef,
    boosterVm: BoosterVM,
    task: TaskItem
) {
    boosterVm.refresh()
    judge.element =
        withContext(Dispatchers.IO) { judgeByUserFollowingCount(boosterVm) }
    ensureActive()
    if (!judge.element) {
        // Throws if the task has no nickname.
        judge.element = boosterVm.checkFollowing(task.nickname!!)
    }
    ensureActive()
}
