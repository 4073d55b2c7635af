/*
 * Room entity for the "ttmedia" table, keyed by entityId, with the image list stored through
 * ImageListConverter. One row holds a clip's metadata, its links and covers, and its download
 * progress and saved-file details. Fields marked @Ignore are kept only in memory for the My Files
 * view and are never written to the table. The class is Serializable and Cloneable, so rows can be
 * passed around or copied.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.Serializable

@Entity(tableName = "ttmedia")
@TypeConverters(ImageListConverter::class)
open class TTMediaEntity : Serializable , Cloneable{
    // tiktok 信息
    @PrimaryKey
    var entityId = ""
    /**
     * Text fields start as empty strings rather than null, so code reading them never needs a null
     * check.
     */
    var nickName = ""
    var avatar = ""
    var uniqueId = ""
    var shareLink = ""
    var awemeId = ""
    var desc = ""
    var noWaterMarkUrl = ""
    var videoCover = ""
    var musicUrl = ""
    var musicCover = ""

    var waterMarkUrl = ""
    var musicTitle = ""
    var musicAuthorName = ""
    /**
     * Height and width stay 0 until they are filled in, so anything that divides by them, such as
     * an aspect ratio, must check for zero first.
     */
    var height = 0
    var width = 0
    var duration: Long = 0
    var createTime: Long = 0

    /**
     * 下载清晰度
     */
    var downloadType = 0

    /**
     * 图集
     */
    var imagesUrlList : List<String>? = null

    /**
     * 封面类型
     */
    var videoType = 0

    var errorMsg = ""

    var needCropVideo = false

    // dymedia
    var link = ""
    var linkCover = ""

    // download info
    var state = 0
    var progress = 0
    var savePath = ""
    var saveUri = ""
    var fileName = ""
    var fileType = ""
    var fileSize = 0L
    var hasSeen = false                // 是否看过
    var migrateFromOther = false       // 是否是从其他对象迁移过来的数据
    var hasMigratedDetail = false      // 是否迁移过详细信息

    // My Files folders (not columns of the download table): the favourite album and the author
    // folder this row is shown in, with the time it was put there.
    @Ignore var favoriteFolder = ""
    @Ignore var userFolder = ""
    @Ignore var addToFavoriteTimeStamp = 0L
    @Ignore var addToUserTimeStamp = 0L

    /** The picture a row or folder shows: the file's cover. */
    open val entityCover: String get() = videoCover

    override fun toString(): String {
        return """
            TTMediaEntity(
                entityId='$entityId', 
                nickName='$nickName', 
                avatar='$avatar', 
                uniqueId='$uniqueId', 
                shareLink='$shareLink', 
                awemeId='$awemeId', 
                desc='$desc', 
                noWaterMarkUrl='$noWaterMarkUrl', 
                videoCover='$videoCover', 
                musicUrl='$musicUrl', 
                musicCover='$musicCover', 
                waterMarkUrl='$waterMarkUrl', 
                musicTitle='$musicTitle', 
                musicAuthorName='$musicAuthorName', 
                height=$height, 
                width=$width, 
                duration=$duration, 
                createTime=$createTime, 
                downloadType=$downloadType, 
                imagesUrlList=$imagesUrlList, 
                videoType=$videoType, 
                errorMsg='$errorMsg', 
                ====================================================================================
                needCropVideo=$needCropVideo, 
                link='$link', 
                linkCover='$linkCover', 
                state=$state, 
                progress=$progress, 
                savePath='$savePath', 
                saveUri='$saveUri', 
                fileName='$fileName', 
                fileType='$fileType', 
                fileSize=$fileSize, 
                hasSeen=$hasSeen, 
                migrateFromOther=$migrateFromOther, 
                hasMigratedDetail=$hasMigratedDetail
            )
        """.trimIndent()
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same imagesUrlList
     * instance, while the strings and numbers are simply copied.
     */
    public override fun clone() = super.clone() as TTMediaEntity
}
