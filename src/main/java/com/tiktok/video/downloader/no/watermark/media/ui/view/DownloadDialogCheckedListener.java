/*
 * Reacts to a compound button toggle in the download dialog by recomputing two indicators from the
 * dialog's image adapter and music checkbox. The download button becomes activated unless the
 * selection is empty and the toggle is off. The select-all label becomes selected only when every
 * image URL is selected and music is checked.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadDialogCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadDialog dialog;
    public final TTMediaEntity media;

    public DownloadDialogCheckedListener(DownloadDialog downloadDialog, TTMediaEntity ttMedia) {
        this.dialog = downloadDialog;
        this.media = ttMedia;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DownloadDialog downloadDialog = this.dialog;
        TTMediaEntity ttMedia = this.media;
        DownloadDialog instance = DownloadDialog.currentDialog;
        Intrinsics.checkNotNullParameter(downloadDialog, "this$0");
        Intrinsics.checkNotNullParameter(ttMedia, "$ttMedia");
        TextView textView = downloadDialog.binding.tvDownload;
        DownloadDialog.RvImageAdapter rvImageAdapter = downloadDialog.rvImageAdapter;
        boolean selectAll = true;
        // Only an adapter with a non-null, empty list counts as empty; a missing adapter or list
        // counts as non-empty, so the download button then stays activated.
        boolean selectionEmpty = false;
        if (rvImageAdapter != null) {
            List<String> list = rvImageAdapter.selectedUrls;
            if (list != null && list.size() == 0) {
                selectionEmpty = true;
            }
        }
        boolean allSelected = false;
        // For example, with 0 images selected the button is activated when the toggle is turned on
        // and deactivated when it is turned off.
        textView.setActivated(!selectionEmpty || isChecked);
        TextView textView2 = downloadDialog.binding.selectAll;
        DownloadDialog.RvImageAdapter rvImageAdapter2 = downloadDialog.rvImageAdapter;
        if (rvImageAdapter2 != null) {
            List<String> list2 = rvImageAdapter2.selectedUrls;
            if (list2 != null) {
                List<String> imagesUrlList = ttMedia.getImagesUrlList();
                // A null image list counts as size 0, so an empty selection then matches it.
                // Likewise, 3 selected out of 3 URLs sets allSelected.
                if (list2.size() == (imagesUrlList != null ? imagesUrlList.size() : 0)) {
                    allSelected = true;
                }
            }
        }
        // Select-all needs both conditions; 3 of 3 images with music unchecked still leaves the
        // label unselected.
        if (!allSelected || !downloadDialog.binding.musicSelect.isChecked()) {
            selectAll = false;
        }
        textView2.setSelected(selectAll);
    }
}
