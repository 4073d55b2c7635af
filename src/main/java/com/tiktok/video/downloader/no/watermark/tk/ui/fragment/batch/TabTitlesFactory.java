/*
 * Produces the two tab titles for the batch screen from string resources, resolved through the
 * application instance when invoke runs.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class TabTitlesFactory extends Lambda implements Function0 {
    public static final TabTitlesFactory INSTANCE = new TabTitlesFactory();

    @Override
    public Object invoke() {
        // Title order matches TabFragmentsFactory: multi_links labels the tab at index 0 and user
        // labels index 1.
        String[] strArr = new String[2];
        strArr[0] = MyApp.getInstance().getString(R.string.multi_links);
        strArr[1] = MyApp.getInstance().getString(R.string.user);
        return CollectionsKt.arrayListOf(strArr);
    }

    public TabTitlesFactory() {
        super(0);
    }
}
