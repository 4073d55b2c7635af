/*
 * Keeps one image item's selection in step with its checkbox in the download dialog. Each check
 * change updates the item's selection icon and adds the item's URL to the adapter's shared
 * selectedUrls list or removes it. It then reports the whole list through the adapter's change
 * callback. The listener holds the view holder, the adapter and the item URL it was built for.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseViewHolder holder;
    public final DownloadDialog.RvImageAdapter adapter;
    public final String item;

    public ItemCheckListener(BaseViewHolder baseViewHolder, DownloadDialog.RvImageAdapter rvImageAdapter, String str) {
        this.holder = baseViewHolder;
        this.adapter = rvImageAdapter;
        this.item = str;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BaseViewHolder baseViewHolder = this.holder;
        DownloadDialog.RvImageAdapter rvImageAdapter = this.adapter;
        String str = this.item;
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(rvImageAdapter, "this$0");
        // These Kotlin checks throw if any captured value is null.
        Intrinsics.checkNotNullParameter(str, "$item");
        ((ImageView) baseViewHolder.getView(R.id.iv_select)).setSelected(z);
        if (z) {
            // The contains check keeps the list free of duplicates when the same checked state is
            // reported twice.
            if (!rvImageAdapter.selectedUrls.contains(str)) {
                rvImageAdapter.selectedUrls.add(str);
            }
        } else {
            // Unchecking removes the URL, or does nothing if it was not in the list.
            rvImageAdapter.selectedUrls.remove(str);
        }
        // The callback gets the live list itself, not a snapshot, on every change, even when the
        // list did not change.
        rvImageAdapter.changeCallback.invoke(rvImageAdapter.selectedUrls);
    }
}
