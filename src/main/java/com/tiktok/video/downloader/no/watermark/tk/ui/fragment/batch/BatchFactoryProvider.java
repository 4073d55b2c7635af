/*
 * Gives the BatchVM lazy the host activity's default ViewModelProvider.Factory, so the view model
 * is built the way the activity would build it.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BatchFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Read at invoke time rather than in the constructor, because the fragment has no activity
        // yet while BaseBatchFragment's constructor runs.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public BatchFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
