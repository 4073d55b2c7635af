/*
 * Handles a click on the booster likes screen. It reads the search field and either starts a
 * lowercase user search or, when nothing was entered, shows a dialog for finding a username.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBoosterLikesBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.likes.BoosterLikesFragment;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BoosterLikesClickListener implements View.OnClickListener {
    public final BoosterLikesFragment fragment;

    public BoosterLikesClickListener(BoosterLikesFragment boosterLikesFragment) {
        this.fragment = boosterLikesFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean explicitInitEmpty;
        int i = BoosterLikesFragment.DEFAULT_INDEX;
        BoosterLikesFragment boosterLikesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(boosterLikesFragment, "this$0");
        CharSequence text = ((FragmentBoosterLikesBinding) boosterLikesFragment.getBinding()).searchEdit.getText();
        if (text != null) {
            // Null text and zero-length text both count as empty; text of only spaces is not empty
            // here and is searched as an empty string after trimming.
            if(text.length() == 0) explicitInitEmpty = true;
            else explicitInitEmpty=false;
        } else explicitInitEmpty = true;
        if (!explicitInitEmpty) {
            // Input is trimmed and lowercased with Locale.ROOT so the result does not depend on
            // the device language, e.g. " Alice " becomes "alice"; the search result goes to
            // LikesSearchCallback.
            boosterLikesFragment.getBoosterViewModel().searchUser(StringsKt.trim(text.toString()).toString().toLowerCase(Locale.ROOT), true, LikesSearchCallback.INSTANCE);
        } else if (boosterLikesFragment.getContext() != null) {
            Context requireContext = boosterLikesFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            FindUsernameDialog.Companion.show(requireContext);
        }
    }
}
