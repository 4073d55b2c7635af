/*
 * Concrete holder that wraps one item view, adding nothing beyond ViewHolderBase and the
 * ItemHolder type.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class ItemViewHolder extends ViewHolderBase implements ItemHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
