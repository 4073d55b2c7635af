package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tiktok.video.downloader.no.watermark.tk.ui.view.Function0;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.Intrinsics;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.LambdaBase;

/**
 * Supplies the activity's default factory for MainVM. Because requireActivity is used, invoking it
 * on a detached fragment throws.
 */
public final class MainActivityFactoryProvider extends LambdaBase implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public MainActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
