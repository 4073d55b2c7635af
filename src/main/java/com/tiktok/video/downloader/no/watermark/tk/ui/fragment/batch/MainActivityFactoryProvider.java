/*
 * Hands the MainVM lazy the host activity's default ViewModelProvider.Factory, so the fragment
 * creates MainVM with the same factory the activity uses.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when no activity is attached, so this must
        // not run before the fragment is attached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public MainActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
