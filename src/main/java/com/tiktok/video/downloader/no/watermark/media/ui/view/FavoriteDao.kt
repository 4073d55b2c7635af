package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FavoriteFileItem

/**
 * Favourite albums. The code keeps an album as a name on each file with the time it was added;
 * the download table (schema v4) has no such column and the database no favourites table, so the
 * albums are kept in the app's preferences under "FAVORITE_FOLDERS" as JSON: album name -> (file
 * entityId -> time added), albums in the order made. An album's files are the finished downloads
 * with those ids.
 */
class FavoriteDao(private val context: Context) {

    private fun load(): LinkedHashMap<String, LinkedHashMap<String, Long>> {
        val json = AppUtils.getString(context, KEY, "")
        if (json.isEmpty()) return LinkedHashMap()
        return Gson().fromJson(json, object : TypeToken<LinkedHashMap<String, LinkedHashMap<String, Long>>>() {}.type)
            ?: LinkedHashMap()
    }

    private fun save(albums: Map<String, Map<String, Long>>) {
        AppUtils.getEditor(context).putString(KEY, Gson().toJson(albums)).commit()
    }

    /** Every album with its files that are still downloaded, the last added first. */
    fun getAll(): List<FavoriteFileItem> {
        val dao = SaverDatabase.getInstance(context).ttMediaDao()
        return load().map { (name, files) ->
            val children = files.entries.sortedByDescending { it.value }
                .mapNotNull { dao.getByEntityId(it.key) }
                .filter { it.state == 4 }
            FavoriteFileItem(name, ArrayList(children))
        }
    }

    /** Makes an empty album; false when the name is blank or taken. */
    fun create(name: String): Boolean {
        val albums = load()
        if (name.isBlank() || albums.containsKey(name)) return false
        albums[name] = LinkedHashMap()
        save(albums)
        return true
    }

    /** Renames an album, keeping its place and files; false when the new name is blank or taken. */
    fun rename(from: String, to: String): Boolean {
        val albums = load()
        if (to.isBlank() || !albums.containsKey(from) || albums.containsKey(to)) return false
        val renamed = LinkedHashMap<String, LinkedHashMap<String, Long>>()
        albums.forEach { (name, files) -> renamed[if (name == from) to else name] = files }
        save(renamed)
        return true
    }

    /** Adds files to an album (made if missing), stamped now. */
    fun add(name: String, files: List<TTMediaEntity>) {
        val albums = load()
        val album = albums.getOrPut(name) { LinkedHashMap() }
        val now = System.currentTimeMillis()
        files.forEachIndexed { i, file -> album[file.entityId] = now + i }
        save(albums)
    }

    /** Takes files out of an album. */
    fun remove(name: String, files: List<TTMediaEntity>) {
        val albums = load()
        albums[name]?.let { album -> files.forEach { album.remove(it.entityId) } }
        save(albums)
    }

    fun move(from: String, to: String, files: List<TTMediaEntity>) {
        remove(from, files)
        add(to, files)
    }

    /** Deletes the album; its files stay downloaded. */
    fun delete(name: String) {
        val albums = load()
        albums.remove(name)
        save(albums)
    }

    companion object {
        const val KEY = "FAVORITE_FOLDERS"
    }
}

/** The favourite albums of this database's app. */
fun SaverDatabase.favoriteDao(): FavoriteDao = FavoriteDao(MyApp.getContext())
