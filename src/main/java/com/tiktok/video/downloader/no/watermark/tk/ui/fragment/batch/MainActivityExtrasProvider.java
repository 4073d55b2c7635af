/*
 * Supplies creation extras for the MainVM lazy from the host activity's defaults, matching the
 * extras the activity itself would pass when creating MainVM.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivityExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Resolved only when MainVM is first created, since the fragment is not yet attached when
        // BaseBatchFragment builds this provider.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public MainActivityExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
