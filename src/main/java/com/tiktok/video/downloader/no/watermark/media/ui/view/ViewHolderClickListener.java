/*
 * Click handler that resolves the clicked holder's current adapter position, ignores clicks from
 * holders no longer bound, and fetches a BaseProvider, keyed by the holder's view type, from what
 * D() returns.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final BaseViewHolder viewHolder;
    public final BaseProviderMultiAdapter adapter;

    public ViewHolderClickListener(BaseViewHolder viewHolder, BaseProviderMultiAdapter baseProviderMultiAdapter) {
        this.viewHolder = viewHolder;
        this.adapter = baseProviderMultiAdapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        BaseProviderMultiAdapter baseProviderMultiAdapter = this.adapter;
        Intrinsics.f(viewHolder, "$viewHolder");
        Intrinsics.f(baseProviderMultiAdapter, "this$0");
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, reported when the holder is not bound to an item, for
        // example while it is being removed; using it as an index would fail.
        if (bindingAdapterPosition != -1) {
            int position = bindingAdapterPosition;
            // The cast expects a BaseProvider for the holder's view type; a null result makes
            // requireNonNull below throw NullPointerException.
            BaseProvider baseProvider = (BaseProvider) baseProviderMultiAdapter.D().get(viewHolder.getItemViewType());
            Intrinsics.e(view, "it");
            baseProviderMultiAdapter.b.get(position);
            Objects.requireNonNull(baseProvider);
            Intrinsics.f(viewHolder, "helper");
            Intrinsics.f(view, "view");
        }
    }
}
