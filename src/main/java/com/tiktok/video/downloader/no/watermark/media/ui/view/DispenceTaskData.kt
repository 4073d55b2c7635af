/*
 * Holds a task record of the given type, with mutable fields that start empty or zero.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Only type is in the primary constructor, so the generated equals, hashCode and copy ignore every
 * body field, while the hand-written toString shows them all.
 */
data class DispenceTaskData(
    val type: Int,
) : BaseTaskData() {
    var createTime: String? = ""
    var faceUrl: String = ""
    var hasCount: Int = 0
    var isBackup: Int = 0
    var nickname: String? = ""
    var postId: String? = ""
    var postUrl: String = ""
    var status: Int = 0
    var taskId: Long = 0
    var totalCount: Int = 0
    var updateTime: String? = ""
    var userId: Long = 0

    override fun toString(): String {
        return "DispenceTaskData(type=$type, createTime='$createTime', faceUrl='$faceUrl', hasCount=$hasCount, " +
            "isBackup=$isBackup, nickname='$nickname', postId='$postId', postUrl='$postUrl', status=$status, " +
            "taskId=$taskId, totalCount=$totalCount, updateTime='$updateTime', userId=$userId)"
    }
}
