/*
 * Returns the host activity's ViewModelStore for the MainVM lazy, so the fragment gets the same
 * MainVM instance as the activity and its other fragments.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Read on each invoke rather than cached, so it always reflects the activity attached at
        // that moment.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public MainActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
