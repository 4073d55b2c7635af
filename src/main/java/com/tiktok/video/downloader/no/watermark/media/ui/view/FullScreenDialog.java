/*
 * Builds a non-cancelable dialog whose window is transparent and undimmed around an inflated
 * layout, and keeps the latest instance in a static field. create returns null for an activity
 * that is finishing, destroyed or restricted, so callers must handle null. show adjusts window
 * flags and the status bar after the window exists, and dismiss clears the static field only if it
 * still refers to this dialog.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.tiktok.video.downloader.no.watermark.tk.R;

public class FullScreenDialog extends Dialog {
    public static FullScreenDialog current;

    public FullScreenDialog(Activity activity, @LayoutRes int i) {
        super(activity, R.style.FullScreenStyle);
        View inflate = LayoutInflater.from(activity).inflate(i, (ViewGroup) null);
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setType(1999);
        }
        // Detaches the view from any parent first, because a view that already has a parent cannot
        // be set as content again.
        if (inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
        setContentView(inflate);
        setCancelable(false);
    }

    public static FullScreenDialog create(@NonNull Activity activity, @LayoutRes int i) {
        if (activity.isFinishing() || activity.isDestroyed() || activity.isRestricted()) {
            return null;
        }
        FullScreenDialog fullScreenDialog = new FullScreenDialog(activity, i);
        // Holds the most recently created dialog until it is dismissed, replacing any earlier one.
        current = fullScreenDialog;
        return fullScreenDialog;
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Runs after super.show() so the window attributes exist. The mask -1025 equals ~1024, so
        // it clears just the bit valued 1024 and keeps every other flag.
        attributes.flags &= -1025;
        Window window = getWindow();
        window.setStatusBarColor(0);
        window.setAttributes(attributes);
    }

    @Override // android.app.Dialog
    public void dismiss() {
        super.dismiss();
        // An older dialog dismissed after a newer one was created leaves current pointing at the
        // newer one.
        if (current == this) {
            current = null;
        }
    }
}
