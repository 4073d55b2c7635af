package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVFileFavoriteAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVFileFolderAdapter
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.AddToFolderDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.FavoriteMenuDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.MenuDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.NewFolderDialog

/** Opens a bottom sheet fully, on a transparent background (the layout draws its own). */
private fun expandSheet(sheet: View) {
    sheet.setBackgroundResource(android.R.color.transparent)
    BottomSheetBehavior.from(sheet).apply {
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/** Runs [action] after closing the sheet. */
private fun View.closeThen(dialog: android.app.Dialog, action: () -> Unit) = setOnClickListener {
    dialog.dismiss()
    action()
}

/**
 * The "add to folder" sheet: lists the albums [entities]; a tap hands the album's name to
 * [createFolder], "new folder" hands it an empty name (the caller then asks for one).
 * [reload] and [back] are the caller's flags; the sheet shows the same list either way.
 */
class DialogSetupRunnable(
    private val activity: Activity,
    private val entities: List<TTMediaEntity>,
    private val sheet: View,
    private val dialog: AddToFolderDialog,
    private val reload: Boolean,
    private val back: Boolean,
    private val createFolder: (String) -> Unit,
) : Runnable {
    override fun run() {
        expandSheet(sheet)
        val folderAdapter = RVFileFolderAdapter()
        folderAdapter.setList(entities)
        folderAdapter.setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            createFolder(entities[position].favoriteFolder)
        }
        dialog.binding.rvFolder.layoutManager = LinearLayoutManager(activity)
        dialog.binding.rvFolder.adapter = folderAdapter
        dialog.binding.tvNewFolder.closeThen(dialog) { createFolder("") }
    }
}

/**
 * The album name sheet (new album, or rename when [isEdit]): the name must not be blank nor the
 * name of another album in [favorites]; OK hands it to [createFolder].
 */
class DialogShowRunnable(
    private val sheet: View,
    private val dialog: NewFolderDialog,
    private val folderName: String,
    private val favorites: List<FileGroup>,
    private val createFolder: (String) -> Unit,
    private val isEdit: Boolean,
    private val context: Context,
) : Runnable {
    override fun run() {
        expandSheet(sheet)
        val b = dialog.binding
        b.tvTitle.setText(if (isEdit) R.string.layout_tv_rename else R.string.layout_tv_new_folder)
        b.etInput.setText(folderName)
        b.etInput.setSelection(folderName.length)
        b.etInput.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(b.etInput, InputMethodManager.SHOW_IMPLICIT)
        b.ivClear.setOnClickListener { b.etInput.setText("") }
        b.tvCancel.setOnClickListener { dialog.dismiss() }
        b.tvOk.setOnClickListener {
            val name = b.etInput.text.toString().trim()
            val taken = favorites.any { (it as? TTMediaEntity)?.favoriteFolder == name } && !(isEdit && name == folderName)
            when {
                name.isEmpty() -> b.tvTip.setText(R.string.please_enter_folder_name)
                taken -> b.tvTip.setText(R.string.folder_already_exists)
                else -> {
                    dialog.dismiss()
                    if (!(isEdit && name == folderName)) createFolder(name)
                }
            }
        }
    }
}

/** The album menu: rename, select files, delete the album. */
class FavoriteSheetTask(
    private val sheet: View,
    private val dialog: FavoriteMenuDialog,
    private val onRename: () -> Unit,
    private val onSelect: () -> Unit,
    private val onDelete: () -> Unit,
) : Runnable {
    override fun run() {
        expandSheet(sheet)
        // The binding's fields are, in order, tv_delete, tv_rename and tv_select.
        dialog.binding.textView.closeThen(dialog, onDelete)
        dialog.binding.secondTextView.closeThen(dialog, onRename)
        dialog.binding.thirdTextView.closeThen(dialog, onSelect)
    }
}

/** A file's menu; "move" only inside an album, the favourite entry marked when the file is in one. */
class MenuActionTask(
    private val sheet: View,
    private val dialog: MenuDialog,
    private val fileItem: TTMediaEntity,
    private val isFavorite: Boolean,
    private val onCopyText: () -> Unit,
    private val onCopyLink: () -> Unit,
    private val move: () -> Unit,
    private val onFavorite: () -> Unit,
    private val onPlay: () -> Unit,
    private val onShare: () -> Unit,
    private val onDelete: () -> Unit,
) : Runnable {
    override fun run() {
        expandSheet(sheet)
        val b = dialog.binding
        b.tvMove.setVisible(isFavorite)
        b.tvFavorite.isSelected = isFavorite
        b.tvCopyText.closeThen(dialog, onCopyText)
        b.tvCopyLink.closeThen(dialog, onCopyLink)
        b.tvMove.closeThen(dialog, move)
        b.tvFavorite.closeThen(dialog, onFavorite)
        b.tvPlay.closeThen(dialog, onPlay)
        b.tvShare.closeThen(dialog, onShare)
        b.tvDelete.closeThen(dialog, onDelete)
    }
}

/** A tap on one of an album row's previews: tells the adapter's listener which album and file. */
class FileClickListener(
    private val mediaItem: TTMediaEntity?,
    private val adapter: RVFileFavoriteAdapter,
    private val holder: BaseViewHolder,
    private val previewIndex: Int,
    private val favoriteFile: FavoriteFileItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onPreviewClick(holder.layoutPosition - adapter.headerLayoutCount, previewIndex, v, mediaItem, favoriteFile)
    }
}
