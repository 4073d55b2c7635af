/*
 * Click handler that dismisses the given popup, then asks through a dialog for delete confirmation
 * of one media entity; the dialog's listener holds both the fragment and the entity.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public final BaseFileFragment fragment;

    public final TTMediaEntity mediaEntity;

    public PopupDismissClickListener(
            PopupWindow popupWindow, BaseFileFragment fragment, TTMediaEntity mediaEntity) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.mediaEntity = mediaEntity;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the popup closes even when no dialog follows.
        popupWindow.dismiss();
        // The dialog is only shown while the fragment is still attached.
        if (fragment.getContext() != null) {
            // requireContext throws IllegalStateException when there is no context, which the
            // check above rules out.
            Context context = fragment.requireContext();
            DialogUtils.showDeleteConfirmDialog(
                    context, new BaseFileFragment.DeleteConfirmListener(fragment, mediaEntity));
        }
    }
}
