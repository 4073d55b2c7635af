package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.BatchFragment;

/** The batch page's permission row: asks for storage access, then shows the row's new state. */
public final class BatchClickListener implements View.OnClickListener {
    public final BatchFragment fragment;

    public BatchClickListener(BatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) fragment.getActivity()).requestStoragePermission(granted -> fragment.updatePermissionLayout());
        }
    }
}
