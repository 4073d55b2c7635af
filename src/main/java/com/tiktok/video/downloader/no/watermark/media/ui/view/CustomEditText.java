/*
 * Declares an AppCompatEditText subclass whose constructor and context-menu handler both pass
 * straight to the superclass and add no behavior of their own.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onTextContextMenuItem(int i) {
        return super.onTextContextMenuItem(i);
    }
}
