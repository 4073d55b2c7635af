/*
 * Creates the list of child fragments for the batch view pager when the lazy in BatchFragment
 * first asks for it.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch;

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.user.BatchUserFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class TabFragmentsFactory extends Lambda implements Function0 {
    public static final TabFragmentsFactory INSTANCE = new TabFragmentsFactory();

    @Override
    public Object invoke() {
        // Index 0 holds BatchMultiFragment and index 1 holds BatchUserFragment. This order must
        // match TabTitlesFactory, and each invoke builds new instances.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BatchMultiFragment());
        arrayList.add(new BatchUserFragment());
        return arrayList;
    }

    public TabFragmentsFactory() {
        super(0);
    }
}
