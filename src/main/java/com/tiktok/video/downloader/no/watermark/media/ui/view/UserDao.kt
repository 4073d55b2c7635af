/*
 * Room DAO for the user table: reads rows newest createTime first, inserts with replace on key
 * conflict, deletes, updates and looks up by id, plus alias methods that forward to these queries.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDao {
    @Query("SELECT * FROM user ORDER BY createTime DESC")
    fun getAllUsers(): List<UserEntity>

    /**
     * REPLACE makes inserting an existing key overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserEntity)

    @Delete
    fun delete(user: UserEntity)

    /**
     * Matches id exactly; returns null when no row matches.
     */
    @Query("SELECT * FROM user WHERE id = :id LIMIT 1")
    fun findById(id: String): UserEntity?

    @Update
    fun update(user: UserEntity)

    // Callers use these names as well.
    fun getAll() = getAllUsers()

    fun findByUserId(id: String) = findById(id)

    fun getUserById(id: String) = findById(id)

    fun insertUser(user: UserEntity) = insert(user)

    fun updateUser(user: UserEntity) = update(user)
}
