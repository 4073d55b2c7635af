/*
 * Shows a bottom-sheet dialog built from dialog_verify. The constructor checks the three required
 * views, stores them in DialogVerifyBinding and posts a VerifyShowRunnable with the onVerify
 * callback onto the sheet container. The static show method keeps a single open instance through
 * the shared currentDialog field.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogVerifyBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.VerifyShowRunnable;

public final class VerifyDialog extends BottomSheetDialog {
    public DialogVerifyBinding binding;
    /**
     * Last dialog opened by show. Nothing in this class sets it back to null, so after dismissal
     * it still holds that dialog, and only isShowing() decides whether show dismisses it.
     */
    public static VerifyDialog currentDialog;

    public VerifyDialog(Activity activity, Function0<Unit> onVerify) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onVerify, "onVerify");

        View root = getLayoutInflater().inflate(R.layout.dialog_verify, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.iv__illus;
        // Lookups are chained so that missingId names the first absent view, for example
        // R.id.tv_verify when only that view is missing.
        ImageView ivIllus = (ImageView) root.findViewById(R.id.iv__illus);
        if (ivIllus != null) {
            missingId = R.id.tv_tip;
            TextView tvTip = (TextView) root.findViewById(R.id.tv_tip);
            if (tvTip != null) {
                missingId = R.id.tv_verify;
                TextView tvVerify = (TextView) root.findViewById(R.id.tv_verify);
                if (tvVerify != null) {
                    DialogVerifyBinding inflate = new DialogVerifyBinding(rootLayout, rootLayout, ivIllus, tvTip, tvVerify);
                    Intrinsics.checkNotNull(inflate);
                    this.binding = inflate;
                    setContentView(rootLayout);

                    View findViewById = super.findViewById(R.id.design_bottom_sheet);
                    Intrinsics.checkNotNull(findViewById);
                    // The container must exist or checkNotNull throws first. The runnable is
                    // queued on the container's message queue, so it runs on the UI thread after
                    // construction.
                    findViewById.post(new VerifyShowRunnable(findViewById, this, onVerify));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Closes the previous dialog if it is still showing, then records the new one before showing
     * it, so a second call while a sheet is open replaces it rather than stacking another.
     */
    public static final void show(Activity activity, Function0<Unit> onVerify) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onVerify, "onVerify");

        // Dismiss a dialog that is still showing before opening a new one
        if (currentDialog != null) {
            Intrinsics.checkNotNull(currentDialog);
            if (currentDialog.isShowing()) {
                Intrinsics.checkNotNull(currentDialog);
                currentDialog.dismiss();
            }
        }
        VerifyDialog verifyDialog = new VerifyDialog(activity, onVerify);
        currentDialog = verifyDialog;
        Intrinsics.checkNotNull(verifyDialog);
        verifyDialog.show();
    }
}
