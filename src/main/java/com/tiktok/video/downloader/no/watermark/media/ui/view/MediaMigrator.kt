/*
 * Imports downloaded files that the media database does not yet track, either from MediaStore rows
 * or by listing the download folder directly, and later fills in post details fetched from the
 * post page. Both import paths parse names shaped like prefix_awemeId_index.ext and skip names
 * already in the given old list. They derive video and download types from the prefix, then insert
 * a row with progress 100, state 4 and migrateFromOther set. reloadData then runs per stored
 * entity: it fetches the details once, updates every related row and sets hasMigratedDetail so
 * that row is not fetched again.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Author
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Music
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.video.props.ImagePost
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import java.io.File

object MediaMigrator {

    /**
     * Returns false when the query throws or finds no rows. Returns true once any row was seen,
     * even if every row failed to import; each row's exception is printed and skipped so one bad
     * name does not stop the others.
     */
    suspend fun queryAndReadMedia(contentUri: Uri, oldMediaList: List<TTMediaEntity>?): Boolean {
        // Selects rows whose file path contains Download/TikTokDownLoad/, newest modification
        // first, with exactly the columns readCursor reads.
        var cursor: Cursor? = try {
            MyApp.getApplication().contentResolver.query(
                contentUri,
                arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.RELATIVE_PATH
                ),
                "${MediaStore.Video.Media.DATA} LIKE ?",
                arrayOf("%Download/TikTokDownLoad/%"), "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                try {
                    readCursor(cursor, contentUri, oldMediaList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cursor.close()
            return true
        } else {
            cursor?.close()
            return false
        }
    }

    /**
     * Scans the download folder itself. Returns false only when the folder is empty or cannot be
     * listed, otherwise true however many files were inserted.
     */
    suspend fun migrateLocalFiles(oldMediaList: List<TTMediaEntity>?): Boolean {
        val videoDir = File(getDownloadDirectory())
        if (videoDir.listFiles().isNullOrEmpty()) {
            return false
        }
        videoDir.listFiles()?.forEach { file ->
            val fileNameArray = file.name.split("_")
            // Names without an id or a numeric index after the second underscore are skipped;
            // video_7301_0.mp4 gives awemeId 7301 and index 0.
            val awemeId = fileNameArray.getOrNull(1) ?: return@forEach
            val lastIndex = fileNameArray.getOrNull(2)?.split(".")?.get(0)?.toIntOrNull() ?: return@forEach
            val videoType: Int
            val downloadType: Int
            var fileType = ""
            var isImage = false
            // A video with index 0 gets download type 2 and any other index type 1. An
            // unrecognised prefix keeps the index itself as the download type and leaves fileType
            // empty.
            if (file.name.startsWith("video_")) {
                videoType = 0
                downloadType = if (lastIndex != 0) 1 else 2
                fileType = "video/mp4"
            } else if (file.name.startsWith("music_")) {
                downloadType = 3
                videoType = 2
                fileType = "audio/mp3"
            } else if (file.name.startsWith("image_")) {
                downloadType = 4
                videoType = 1
                isImage = true
                fileType = "image/png"
            } else {
                videoType = 0
                downloadType = lastIndex
            }
            val path = file.path
            // From Q the stored URI is the parsed file path. From N to P it is a FileProvider
            // content URI under the app's authority, and before N a file URI.
            val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                Uri.parse(path)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    MyApp.getApplication(), "com.tiktok.video.downloader.no.watermark.tk.fileprovider", File(path)
                )
            } else {
                Uri.fromFile(File(path))
            }

            // A file whose name already appears in the old list is left alone; a null list means
            // nothing counts as present.
            val mediaEntity = oldMediaList?.find { it.fileName == file.name }
            if (mediaEntity != null) {
                return@forEach
            }
            val media = TTMediaEntity()
            media.awemeId = awemeId
            media.videoType = videoType
            media.fileType = fileType
            media.downloadType = downloadType
            media.fileName = file.name
            media.savePath = getDownloadDirectory()
            media.progress = 100
            media.fileType = fileType
            media.saveUri = fileUri.toString()
            media.state = 4
            media.migrateFromOther = true
            media.entityId = MediaFileHelper.buildFileKey(media)

            // Non-image files get a key from MediaFileHelper and a duration read through the saved
            // URI. Images use awemeId_downloadType_index, so image_7301_2.png becomes 7301_4_2.
            if (!isImage) {
                media.entityId = MediaFileHelper.buildFileKey(media)
                media.duration = MediaFileHelper.getVideoDuration(MyApp.getApplication(), Uri.parse(media.saveUri))
            } else {
                media.entityId = "${awemeId}_${downloadType}_${lastIndex}"
            }
            SaverDatabase.getInstance(MyApp.getApplication()).ttMediaDao().insert(media)
        }
        return true
    }

    /**
     * From Q this is a path relative to the shared storage root, ending in the Downloads directory
     * name then TikTokDownLoad. Before Q it is absolute under external storage. Both forms end
     * with a separator.
     */
    fun getDownloadDirectory(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${Environment.DIRECTORY_DOWNLOADS}${File.separator}TikTokDownLoad${File.separator}"
        } else {
            "${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_DOWNLOADS}" +
                "${File.separator}TikTokDownLoad${File.separator}"
        }
    }

    /**
     * Imports one MediaStore row into the database unless its display name is already in the old
     * list. The saved URI is the queried collection URI with the row's _ID appended, and savePath
     * is the row's relative path.
     */
    fun readCursor(cursor: Cursor, contentUri: Uri, oldMediaList: List<TTMediaEntity>?) {
        val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        val fileSaveName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
        val relativePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH))
        val fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
        val fileType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
        val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
        val updateTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
        val path = cursor.getString(dataIndex)
        val fileUri = Uri.withAppendedPath(contentUri, fileSaveName)

        val mediaEntity = oldMediaList?.find { it.fileName == fileName }
        if (mediaEntity != null) return

        // Unlike the folder scan, a name with too few parts or a non-numeric index throws here;
        // queryAndReadMedia catches it per row.
        val fileNameArray = fileName.split("_")
        val awemeId = fileNameArray[1]
        val lastIndex = fileNameArray[2].split(".")[0].toInt()
        val videoType: Int
        val downloadType: Int
        var mimeType = ""
        if (fileName.startsWith("video_")) {
            videoType = 0
            downloadType = if (lastIndex == 0) 2 else 1
            mimeType = "video/mp4"
        } else if (fileName.startsWith("music_")) {
            downloadType = 3
            videoType = 2
            mimeType = "audio/mp3"
        } else if (fileName.startsWith("image_")) {
            downloadType = 4
            videoType = 1
            mimeType = "image/png"
        } else {
            videoType = 0
            downloadType = lastIndex
        }

        val media = TTMediaEntity()
        media.awemeId = awemeId
        media.fileType = fileType
        media.videoType = videoType
        media.downloadType = downloadType
        media.fileName = fileName
        media.savePath = relativePath
        media.progress = 100
        media.fileType = mimeType
        media.fileSize = fileSize
        media.saveUri = fileUri.toString()
        media.state = 4
        media.migrateFromOther = true

        // The image test uses the MIME type read from the row, not the one derived from the name
        // prefix.
        if (!fileType.startsWith("image/")) {
            media.entityId = MediaFileHelper.buildFileKey(media)
            media.duration = MediaFileHelper.getVideoDuration(MyApp.getApplication(), Uri.parse(media.saveUri))
        } else {
            media.entityId = "${awemeId}_${downloadType}_${lastIndex}"
        }
        SaverDatabase.getInstance(MyApp.getApplication()).ttMediaDao().insert(media)
    }

    /**
     * Returns null when this entity already has details. Otherwise it fetches the post once and
     * updates the related rows. It returns the row whose entityId matches db, or db itself if no
     * such row was found.
     */
    suspend fun reloadData(db: TTMediaEntity): TTMediaEntity? {
        if (db.hasMigratedDetail) {
            return null
        }

        var returnMedia = db

        var shareLink = TikTokUrlBuilder.buildUrl(db.uniqueId, db.awemeId)
        var videoInfo = TikTokUrlBuilder.fetchVideoInfo(shareLink)

        // Takes the first URL of each image, or an empty string when an image has none. A video
        // post gives an empty or null list.
        val imageUrlList = videoInfo?.tikImages?.images?.map { it.imageURL?.urlList?.get(0) ?: "" }

        // An image post updates every row sharing the awemeId, such as each saved image of that
        // post. Otherwise only the row with db's entityId is updated.
        val mediaList = if (imageUrlList?.isNotEmpty() == true) {
            SaverDatabase.getInstance(MyApp.getApplication()).ttMediaDao().getByAwemeId(db.awemeId)
        } else {
            listOf(
                SaverDatabase.getInstance(MyApp.getApplication()).ttMediaDao().getByEntityId(db.entityId)
            )
        }

        mediaList?.forEach { media ->
            if (media == null) {
                return@forEach
            }
            // Rows that already have details are not rewritten, but the matching one is still
            // returned so the caller sees the stored copy.
            if (media.hasMigratedDetail) {
                if (media.entityId == db.entityId) {
                    returnMedia = media
                }
                return@forEach
            }

            // When the fetch failed, every field falls back to an empty string or ":", and the row
            // is still marked as migrated below.
            media.nickName = videoInfo?.tikAuthor?.nickname ?: ""
            media.avatar = videoInfo?.tikAuthor?.avatarThumb ?: ""
            media.uniqueId = videoInfo?.tikAuthor?.uniqueId ?: ""
            media.shareLink = shareLink
            media.desc = videoInfo?.tikVideo?.desc ?: ""
            media.noWaterMarkUrl = videoInfo?.tikVideo?.downloadAddr ?: ""
            media.videoCover = videoInfo?.tikVideo?.cover ?: ""
            media.musicUrl = videoInfo?.tikMusic?.playUrl ?: ""
            media.musicCover = videoInfo?.tikMusic?.coverThumb ?: ":"
            media.waterMarkUrl = videoInfo?.tikVideo?.playAddr ?: ""
            media.musicTitle = videoInfo?.tikMusic?.title ?: ":"
            media.musicAuthorName = videoInfo?.tikMusic?.authorName ?: ":"
            media.imagesUrlList = imageUrlList
            media.createTime = 0
            // Music downloads, download type 3, keep video type 2; other rows become 1 when the
            // post has images, else 0.
            if (db.downloadType != 3) {
                media.videoType = if (media.imagesUrlList?.isNotEmpty() == true) 1 else 0
            } else {
                media.videoType = 2
            }
            media.errorMsg = ""
            media.hasMigratedDetail = true

            SaverDatabase.getInstance(MyApp.getApplication()).ttMediaDao().update(media)
            if (media.entityId == db.entityId) {
                returnMedia = media
            }
        }

        return returnMedia
    }
}

/** The post's page address, from the author's unique id and the post id. */
fun TikTokUrlBuilder.buildUrl(uniqueId: String, awemeId: String): String = buildPostUrl(uniqueId, awemeId)

/** What the migration reads about one post: author, video, music and (for an image post) images. */
class PostDetails(
    val tikAuthor: Author?,
    val tikVideo: TikVideo?,
    val tikMusic: Music?,
    val tikImages: ImagePost?
)

/**
 * Built by fetchVideoInfo, with empty cover and addresses when the post item has no video.
 */
class TikVideo(val desc: String, val cover: String, val downloadAddr: String, val playAddr: String)

/**
 * The post page's details, or null when the page can't be read. tikImages is the item's image
 * post, null for a video.
 */
fun TikTokUrlBuilder.fetchVideoInfo(url: String): PostDetails? {
    // A post that cannot be read yields null, which reloadData turns into empty fields.
    val item = fetchPost(url) ?: return null
    val video = item.video?.let { TikVideo(item.desc, it.cover, it.downloadAddr, it.playAddr) }
        ?: TikVideo(item.desc, "", "", "")
    return PostDetails(item.author, video, item.music, item.imagePost)
}
