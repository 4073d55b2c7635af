/*
 * Forwards each configuration change of a FragmentActivity to its fragment controller; the
 * configuration value passed in is ignored, only the fact of the change matters.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ConfigurationChangedConsumer implements Consumer {
    public final FragmentActivity activity;

    public ConfigurationChangedConsumer(FragmentActivity activity) {
        this.activity = activity;
    }

    // On a configuration change, mark the fragment state as not saved
    @Override
    public final void accept(Object configuration) {
        FragmentActivity activity = this.activity;
        activity.mFragments.noteStateNotSaved();
    }
}
