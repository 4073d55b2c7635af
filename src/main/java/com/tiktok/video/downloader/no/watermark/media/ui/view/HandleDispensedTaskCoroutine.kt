/*
 * Routes a dispensed task to the booster fragment by its numeric type. Type 0 runs the task
 * request and type 3 the ad task, each in the fragment's lifecycle scope. Type 1 updates the UI,
 * and type 2 or any other value launches the task coroutine. Types 1 to 3 and the fallback first
 * log a load event.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import kotlinx.coroutines.launch

fun handleDispensedTask(task: DispenceTaskData, fragment: BoosterEarnFragment) {
    when (task.type) {
        0 -> {
            fragment.lifecycleScope.launch {
                runTaskRequest(fragment, task)
            }
        }

        1 -> {
            Analytics.logEvent("follow_task", "success_load")
            fragment.updateTaskUi(task)
        }

        2 -> {
            Analytics.logEvent("like_task", "success_load")
            fragment.launchTaskCoroutine(task)
        }

        3 -> {
            Analytics.logEvent("ad_task", "success_load")
            fragment.lifecycleScope.launch {
                runAdTask(fragment)
            }
        }

        else -> {
            Analytics.logEvent("like_task", "success_load")
            fragment.launchTaskCoroutine(task)
        }
    }
}
