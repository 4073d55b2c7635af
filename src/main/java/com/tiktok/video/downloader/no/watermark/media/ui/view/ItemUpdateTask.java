/*
 * Runnable that refreshes one list row by calling resetItem and then bindItem on the holder's view
 * and item. It binds at the position captured when the task was built, so a later shift in the
 * list does not change which index is used.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ItemUpdateTask implements Runnable {
    public final ItemListAdapter.Holder holder;
    public final ItemListAdapter adapter;
    public final int position;

    public ItemUpdateTask(ItemListAdapter.Holder holder, ItemListAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        ItemListAdapter.Holder holder = this.holder;
        ItemListAdapter adapter = this.adapter;
        int position = this.position;
        adapter.resetItem(holder.view, holder.item);
        adapter.bindItem(holder.view, holder.item, position);
    }
}
