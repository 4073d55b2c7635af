/*
 * Decides where downloaded media are saved and whether a copy already exists. It builds a key and
 * file name from a TTMediaEntity's awemeId, downloadType and videoType, and a folder from the
 * Android version and the crop flag. checkMediaExists looks the file up in MediaStore on Android
 * 10 and up, or on disk before that. It fills in the entity's savePath, fileName and saveUri, then
 * brings the SaverDatabase row (keyed by buildFileKey) into line. It posts to an optional LiveData
 * true only when a stored row's state is not 4. The object also keeps the download service's
 * binder, turns parsed video info into entities, deletes files with their rows, and reads and
 * writes preference counters.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.ServiceConnection
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService
import java.io.File

object MediaFileHelper {

    /**
     * Set when serviceConnection reports the service connected, and null before that.
     * onServiceDisconnected leaves the last value in place.
     */
    @JvmField
    var downloadBinder: TikDownloadService.DownloadBinder? = null
    /**
     * The callback that fills downloadBinder. The cast throws ClassCastException if the service
     * hands back any other binder type.
     */
    @JvmField
    val serviceConnection  = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            downloadBinder = service as TikDownloadService.DownloadBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    /**
     * Dispatches on the runtime type to the matching ContentValues.put overload and returns the
     * receiver, so calls chain, e.g. putValue("a", 1).putValue("b", "x"). Any other type, such as
     * a Char or a List, throws IllegalArgumentException.
     */
    fun ContentValues.putValue(key: String, value : Any) : ContentValues{
        when(value){
            is String -> put(key, value)
            is Byte -> put(key, value)
            is Short -> put(key, value)
            is Int -> put(key, value)
            is Long -> put(key, value)
            is Float -> put(key, value)
            is Double -> put(key, value)
            is Boolean -> put(key, value)
            is ByteArray -> put(key, value)
            else -> throw IllegalArgumentException("Unsupported type ${value::class.java}")
        }
        return this
    }

    /**
     * The key is awemeId_downloadType, e.g. "123_1". For a videoType 1 image download
     * (downloadType 4), the link's position in imagesUrlList is appended, e.g. "123_4_2" for the
     * third image. indexOf gives -1 when the link is not in the list, and "0" is used only when
     * the list is null. Any videoType other than 0, 1 or 2 throws. The same key serves as the
     * database entityId.
     */
    fun buildFileKey(ttMediaEntity: TTMediaEntity): String{
        return when(ttMediaEntity.videoType){
            0 -> "${ttMediaEntity.awemeId}_${ttMediaEntity.downloadType}"
            2 -> "${ttMediaEntity.awemeId}_${ttMediaEntity.downloadType}"
            1 -> {
                if (ttMediaEntity.downloadType == 4){
                    "${ttMediaEntity.awemeId}_${ttMediaEntity.downloadType}_${ttMediaEntity.imagesUrlList?.indexOf(ttMediaEntity.link)?:"0"}"
                }else{
                    "${ttMediaEntity.awemeId}_${ttMediaEntity.downloadType}"
                }
            }
            else -> throw IllegalArgumentException("videoType is illegal")
        }
    }

    /**
     * Appends an extension chosen by downloadType: 1 or 2 gives .mp4, 3 gives .mp3 and 4 gives
     * .png, e.g. "123_3.mp3". Any other type throws.
     */
    fun buildFileName(ttMediaEntity: TTMediaEntity):String{
        return "${buildFileKey(ttMediaEntity)}${
            when(ttMediaEntity.downloadType){
                1, 2 -> ".mp4"
                3 -> ".mp3"
                4 -> ".png"
                else -> throw IllegalArgumentException()
            }
        }"
    }

    /**
     * Reads the DownloadedCount preference, which is 0 when it was never written. Nothing in this
     * object writes that key.
     */
    fun getDownloadedCount(context: Context):Long{
        return AppUtils.getLongPref(context, "DownloadedCount", 0L)
    }

     /**
      * Returns the duration in milliseconds from the media's metadata. It returns 0 for a null
      * Uri, a missing duration entry or any failure while reading. The retriever is released on
      * every path.
      */
     fun getVideoDuration(context: Context, uri: Uri?):Long{
        if (uri == null)return 0L
        val metadataRetriever = MediaMetadataRetriever()
        return try {
            metadataRetriever.setDataSource(context, uri)
            val duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            metadataRetriever.release()
        }

    }
    /**
     * Picks the MediaStore collection from the MIME type prefix, e.g. "audio/mpeg" gives the audio
     * collection. Any other type, including an empty one, falls back to the video collection.
     */
    fun getMediaUri(fileType : String):Uri{
        return when{
            fileType.startsWith("video/") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            fileType.startsWith("audio/") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            fileType.startsWith("image/") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

    }

    //保存路径
    fun buildSaveDir(ttMediaEntity: TTMediaEntity, isTempFile : Boolean):String{
        // A temp file of a downloadType 2 entity that needs cropping goes to the app's private
        // files/temp folder. Otherwise Android 10 and up get the relative path Download/TikSaver,
        // the form MediaStore's relative_path column holds, and older versions get an absolute
        // path under external storage. The result always ends with a separator, so the file name
        // can be appended directly.
        return "${
            if (isTempFile && ttMediaEntity.needCropVideo && ttMediaEntity.downloadType == 2){
                "${MyApp.application.filesDir.absolutePath}${File.separator}temp"
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    "${Environment.DIRECTORY_DOWNLOADS}${File.separator}TikSaver"
                }else{
                    "${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_DOWNLOADS}${File.separator}TikSaver"
                }
            }
        }${File.separator}"
    }

    /**
     * The file key plus the link, e.g. key "123_1" and link L give "123_1_L". Two links of one
     * post and type therefore get different keys.
     */
    fun buildEntityKey(ttMediaEntity: TTMediaEntity):String{
        return "${buildFileKey(ttMediaEntity)}_${ttMediaEntity.link}"
    }
    /**
     * Returns whether the file is already on the device. Along the way it may set saveUri, delete
     * stale MediaStore rows, and insert or delete database rows. Only the non-migrated branch
     * touches the database or the LiveData.
     */
    @SuppressLint("Range")
    fun checkMediaExists(context: Context, ttMediaEntity: TTMediaEntity, isExistedLiveData: MutableLiveData<Boolean>? = null):Boolean{
        // Migrated entries keep their stored fileName and are looked up in
        // Download/TikTokDownLoad, not in the folder buildSaveDir gives.
        return if (ttMediaEntity.migrateFromOther){//从其他APP迁移过来的数据 保存uri在saveUri里
            var hadExisted = false

            // Android 10 and up match on relative path and display name. Older versions test the
            // file at savePath/fileName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver.query(getMediaUri(ttMediaEntity.fileType), null,  "relative_path=? and _display_name=? ", arrayOf(
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            "${Environment.DIRECTORY_DOWNLOADS}${File.separator}TikTokDownLoad${File.separator}"
                        }else{ "${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_DOWNLOADS}${File.separator}TikTokDownLoad${File.separator}" })
                        ,
                        ttMediaEntity.fileName),null)

                    // Only the first match is used. A row whose descriptor comes back null is
                    // deleted from MediaStore and counts as missing. A readable row has its
                    // content Uri stored in saveUri.
                    if (cursor != null && cursor.count > 0) {
                        cursor.moveToFirst()
                        val id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        val uri = Uri.withAppendedPath(getMediaUri(ttMediaEntity.fileType), id)
                        val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                        val existed = if (descriptor?.fileDescriptor == null) {
                            context.contentResolver.delete(uri, null, null)
                            false
                        } else {
                            ttMediaEntity.saveUri = uri.toString()
                            true
                        }
                        descriptor?.close()
                        hadExisted = existed

                    } else if (ttMediaEntity.saveUri.isNotEmpty()) {
                        // No match, so an earlier saveUri entry is deleted from MediaStore and the
                        // result stays false.
                        context.contentResolver.delete(Uri.parse(ttMediaEntity.saveUri), null,null)
                    }

                }catch (e: Exception){
                    // Any resolver failure, including an open that throws, is only logged and
                    // leaves hadExisted false.
                    e.printStackTrace()
                }finally {
                    cursor?.close()
                }
            }else{
                hadExisted = File(ttMediaEntity.savePath, ttMediaEntity.fileName).exists()
            }
            hadExisted
        }else{
            //生成新路径
            val dstDir = buildSaveDir(ttMediaEntity, false)
            val fileName = buildFileName(ttMediaEntity)
            // Non-migrated entries always get savePath and fileName rebuilt from the key before
            // the lookup, which overwrites any stored values.
            ttMediaEntity.savePath = dstDir
            ttMediaEntity.fileName = fileName

            // On Android 10 and up, dstDir is the relative path Download/TikSaver/. The same
            // query, open and delete steps as the migrated branch decide the result, and an
            // exception yields false.
            val hadExisted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver.query(getMediaUri(ttMediaEntity.fileType), null,  "relative_path=? and _display_name=? ", arrayOf(
                        dstDir,
                        fileName),null)

                    if (cursor != null && cursor.count > 0) {
                        cursor.moveToFirst()
                        val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                        val uri = Uri.withAppendedPath(getMediaUri(ttMediaEntity.fileType), id)
                        val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                        val existed = if (descriptor?.fileDescriptor == null) {
                            context.contentResolver.delete(uri, null, null)
                            false
                        } else {
                            ttMediaEntity.saveUri = uri.toString()
                            true
                        }
                        descriptor?.close()
                        existed

                    } else {
                        // The old saveUri entry is removed from MediaStore, but the field itself
                        // still holds the old string.
                        if (ttMediaEntity.saveUri.isNotEmpty()) {
                            context.contentResolver.delete(Uri.parse(ttMediaEntity.saveUri), null,null)
                        }
                        false
                    }

                }catch (e: Exception){
                    e.printStackTrace()
                    false
                }finally {
                    cursor?.close()
                }
            }else{
                // Before Android 10, dstDir is absolute, so the file is checked directly. When it
                // exists, it is registered through MediaInsertUtils.insertMedia, and the returned
                // value, as a string, becomes saveUri.
                val metaPath = "$dstDir$fileName"
                val file = File(metaPath)
                val b = file.exists()
                if (b){
                    ttMediaEntity.saveUri = "${MediaInsertUtils.insertMedia(context, dstDir, ttMediaEntity.fileName, ttMediaEntity.fileType)}"
                }
                b
            }

            // Not on the device: a stored row in state 4 was a finished download whose file is
            // gone, so the row is deleted and false is posted. A row in any other state posts
            // true, and no row at all posts false.
            if (!hadExisted){//判断是否已经存入数据库
                val existEntity2 = SaverDatabase.getInstance(context).ttMediaDao().findByEntityId(buildFileKey(ttMediaEntity))
                if (existEntity2 != null){
                    if (existEntity2.state == 4){//已下载
                        isExistedLiveData?.postValue(false)
                        SaverDatabase.getInstance(context).ttMediaDao().delete(existEntity2)
                    }else{
                        isExistedLiveData?.postValue(true)
                    }
                }else{
                    isExistedLiveData?.postValue(false)

                }
            }else{
                // On the device with no row yet: the entity is marked finished (state 4, progress
                // 100, entityId set to the file key, duration read from saveUri). It is inserted
                // only when saveUri is non-empty. For example, a found "123_1.mp4" is stored under
                // entityId "123_1". An existing row posts false if finished, true otherwise.
                val existEntity = SaverDatabase.getInstance(context).ttMediaDao().findByEntityId(buildFileKey(ttMediaEntity))
                if (existEntity == null){
                    isExistedLiveData?.postValue(false)
                    ttMediaEntity.state = 4//已下载
                    ttMediaEntity.progress = 100
                    ttMediaEntity.entityId = buildFileKey(ttMediaEntity)
                    val duration = getVideoDuration(context, Uri.parse(ttMediaEntity.saveUri))
                    ttMediaEntity.duration = duration
                    if (ttMediaEntity.saveUri.isNotEmpty()){
                        SaverDatabase.getInstance(MyApp.application).ttMediaDao().insert(ttMediaEntity)
                    }

                }else{

                    if (existEntity.state == 4){//已下载
                        isExistedLiveData?.postValue(false)
                    }else{//下载中
                        isExistedLiveData?.postValue(true)
                    }

                }
            }
            // The return value reflects only the device check. The database outcome reaches
            // callers only through isExistedLiveData, which may be null.
            hadExisted
        }




    }

    /**
     * Removes each media's saved file (through its content Uri when it has one, else from its
     * folder) and then its database row. Callers run it off the main thread.
     */
    fun deleteFiles(ttMediaEntities: List<TTMediaEntity>, context: Context) {
        for (ttMediaEntity in ttMediaEntities) {
            // A failed file removal is only logged, and the row is still deleted afterwards.
            try {
                // Only saveUri values with the content: scheme go through the resolver. An empty
                // or path-style saveUri falls back to savePath/fileName.
                if (ttMediaEntity.saveUri.startsWith("content:")) {
                    context.contentResolver.delete(Uri.parse(ttMediaEntity.saveUri), null, null)
                } else {
                    File(ttMediaEntity.savePath, ttMediaEntity.fileName).delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            SaverDatabase.getInstance(context).ttMediaDao().delete(ttMediaEntity)
        }
    }

    /**
     * Reads the hasShowBoosterGuide flag, which is false when never set. Nothing in this object
     * sets it.
     */
    fun hasShowBoosterGuide(context: Context):Boolean{
        return AppUtils.getBooleanPref(context,  "hasShowBoosterGuide", false)
    }



    /**
     * Copies the parsed fields into a new entity, turning null strings into "" and null numbers
     * into 0. imagesUrlList is copied as is and may stay null. A null videoType becomes 0, which
     * buildFileKey accepts. Path, file name and state are left for checkMediaExists to fill in.
     */
    fun toTtMediaEntity(videoInfo: VideoInfoJson): TTMediaEntity {
        val ttMediaEntity = TTMediaEntity()

        ttMediaEntity.nickName = videoInfo.nickName ?: ""
        ttMediaEntity.avatar = videoInfo.avatar ?: ""
        ttMediaEntity.uniqueId = videoInfo.uniqueId ?:""
        ttMediaEntity.shareLink = videoInfo.shareLink?:""
        ttMediaEntity.awemeId = videoInfo.awemeId?:""
        ttMediaEntity.desc = videoInfo.desc?:""
        ttMediaEntity.noWaterMarkUrl = videoInfo.noWaterMarkUrl?:""
        ttMediaEntity.videoCover = videoInfo.videoCover?:""
        ttMediaEntity.musicUrl = videoInfo.musicUrl?:""
        ttMediaEntity.musicCover = videoInfo.musicCover?:""
        ttMediaEntity.waterMarkUrl = videoInfo.waterMarkUrl?:""
        ttMediaEntity.musicTitle = videoInfo.musicTitle?:""
        ttMediaEntity.musicAuthorName = videoInfo.musicAuthorName?:""
        ttMediaEntity.duration = videoInfo.duration?:0
        ttMediaEntity.createTime = videoInfo.createTime?:0
        ttMediaEntity.imagesUrlList = videoInfo.imagesUrlList
        ttMediaEntity.videoType = videoInfo.videoType?:0
        ttMediaEntity.errorMsg = videoInfo.errorMsg?:""

        return ttMediaEntity
    }

    /**
     * Reads, increments and writes DownloadedCountAfterBooster, e.g. 4 becomes 5. This key is
     * separate from DownloadedCount. commit() writes synchronously on the calling thread, and its
     * success result is ignored.
     */
    fun increaseDownloadedCountAfterBooster(context: Context){
        val downloadedCount = AppUtils.getLongPref(context,"DownloadedCountAfterBooster", 0L)
        val count = downloadedCount + 1
        val edit = AppUtils.getPrefsEditor(context)
        edit.putLong("DownloadedCountAfterBooster",count)
        edit.commit()
    }
}
