/*
 * Room access to the ttmedia table of downloads. Inserts replace any row with the same primary
 * key. The queries filter by entity id, aweme id, file type, state and seen flag, and the filtered
 * lists come newest createTime first. The unannotated default methods only forward to the
 * annotated ones, so several names reach one query.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MediaDao {
    /**
     * REPLACE means that saving an entity whose primary key already exists overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMedia(entity: TTMediaEntity)

    @Delete
    fun deleteMedia(entity: TTMediaEntity)

    /**
     * Returns the number of rows Room updated: 0 when no row has this entity's primary key.
     */
    @Update
    fun updateMedia(entity: TTMediaEntity): Int

    @Query("SELECT * FROM ttmedia")
    fun getAll(): List<TTMediaEntity>?

    @Query("SELECT * FROM ttmedia WHERE entityId LIKE :entityId LIMIT 1")
    fun getByEntityId(entityId: String?): TTMediaEntity?

    @Query("SELECT * FROM ttmedia WHERE awemeId LIKE :awemeId")
    fun queryByAwemeId(awemeId: String?): List<TTMediaEntity>?

    @Query("SELECT * FROM ttmedia WHERE fileType LIKE :fileType ORDER BY createTime DESC")
    fun queryByFileType(fileType: String?): List<TTMediaEntity>?

    @Query("SELECT * FROM ttmedia WHERE fileType LIKE :fileType AND state LIKE :state ORDER BY createTime DESC")
    fun queryByFileTypeAndState(fileType: String?, state: Int): List<TTMediaEntity>?

    @Query("SELECT * FROM ttmedia WHERE state LIKE :state AND hasSeen LIKE :hasSeen ORDER BY createTime DESC")
    fun queryByStateAndSeen(state: Int, hasSeen: Boolean): List<TTMediaEntity>?

    // Callers name the same queries differently; each name below runs one of the queries above.
    fun insert(entity: TTMediaEntity) = insertMedia(entity)

    fun update(entity: TTMediaEntity) = updateMedia(entity)

    fun delete(entity: TTMediaEntity) = deleteMedia(entity)

    /**
     * findByEntityId and findByKey run the same LIMIT 1 lookup. In SQLite, LIKE with no % or _ in
     * the argument matches the whole value and ignores ASCII case.
     */
    fun findByEntityId(entityId: String?) = getByEntityId(entityId)

    fun findByKey(key: String?) = getByEntityId(key)

    fun getByAwemeId(awemeId: String?) = queryByAwemeId(awemeId)

    fun findByMimeType(fileType: String?) = queryByFileType(fileType)

    /**
     * queryByMimeType, getByFileType and getMediaList all run the file type and state query, and
     * their first argument is matched against fileType.
     */
    fun queryByMimeType(fileType: String?, state: Int) = queryByFileTypeAndState(fileType, state)

    fun getByFileType(fileType: String?, state: Int) = queryByFileTypeAndState(fileType, state)

    fun getMediaList(fileType: String?, state: Int) = queryByFileTypeAndState(fileType, state)

    /** Finished downloads (state 4) not yet seen: the badge on the files tab. */
    fun queryMedia() = queryByStateAndSeen(4, false)
}
