/*
 * Builds a bottom-sheet dialog for entering a folder name. The constructor inflates
 * dialog_new_folder, checks each required child view and wraps them in DialogNewFolderBinding. It
 * then posts a DialogShowRunnable carrying all the caller's arguments onto the sheet container.
 * The static helpers keep one dialog open through the shared currentDialog field: they dismiss any
 * dialog still showing before showing the next, and onStop clears the field only while it points
 * at the stopping dialog.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogNewFolderBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DialogShowRunnable;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileGroup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public final class NewFolderDialog extends BottomSheetDialog {
    /**
     * Assigned only after every required view was found, so it is non-null on any dialog whose
     * constructor returned.
     */
    public DialogNewFolderBinding binding;
    /**
     * Dialog most recently opened through showDialog, shared by all callers; onStop sets it back
     * to null when that same dialog stops.
     */
    public static NewFolderDialog currentDialog;

    /**
     * Either finishes with binding set and the show task queued, or throws NullPointerException
     * naming the first view missing from the layout. Apart from the null checks, the arguments are
     * only handed on to DialogShowRunnable.
     */
    public NewFolderDialog(
            Context context,
            String folderName,
            List<FileGroup> favorites,
            Function1<? super String, Unit> createFolder,
            boolean isEdit) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(createFolder, "createFolder");

        View root = getLayoutInflater().inflate(R.layout.dialog_new_folder, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.et_input;
        // Each lookup runs only if the one before succeeded, and missingId moves forward just
        // before each lookup, so it always names the first view that was not found.
        EditText etInput = (EditText) root.findViewById(R.id.et_input);
        if (etInput != null) {
            missingId = R.id.iv_clear;
            ImageView ivClear = (ImageView) root.findViewById(R.id.iv_clear);
            if (ivClear != null) {
                missingId = R.id.sp_top;
                Space spTop = (Space) root.findViewById(R.id.sp_top);
                if (spTop != null) {
                    missingId = R.id.tv_cancel;
                    TextView tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
                    if (tvCancel != null) {
                        missingId = R.id.tv_ok;
                        TextView tvOk = (TextView) root.findViewById(R.id.tv_ok);
                        if (tvOk != null) {
                            missingId = R.id.tv_tip;
                            TextView tvTip = (TextView) root.findViewById(R.id.tv_tip);
                            if (tvTip != null) {
                                missingId = R.id.tv_title;
                                TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    DialogNewFolderBinding inflate = new DialogNewFolderBinding(rootLayout, rootLayout,
                                            etInput, ivClear, spTop, tvCancel, tvOk, tvTip, tvTitle);
                                    Intrinsics.checkNotNull(inflate);
                                    this.binding = inflate;
                                    setContentView(rootLayout);

                                    Window window = getWindow();
                                    if (window != null) {
                                        // ALWAYS_VISIBLE asks for the keyboard when the window
                                        // takes focus, and ADJUST_RESIZE shrinks the window so the
                                        // sheet with its input field stays above the keyboard.
                                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                                                               WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    }

                                    // design_bottom_sheet is the Material container that wraps the
                                    // content; checkNotNull throws if it is absent after
                                    // setContentView.
                                    View findViewById = super.findViewById(R.id.design_bottom_sheet);
                                    Intrinsics.checkNotNull(findViewById);
                                    // post puts the runnable on the view's message queue, so it
                                    // runs on the UI thread after the constructor has returned,
                                    // not inside it.
                                    findViewById.post(new DialogShowRunnable(findViewById, this, folderName, favorites, createFolder, isEdit, context));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_ok is absent, missingId was
        // set to R.id.tv_ok just before its lookup, so the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * The new instance is stored in currentDialog before show(), so onStop can later recognise it
     * and a second call replaces an open sheet rather than stacking another on top.
     */
    public static final void showDialog(
            Context context,
            String folderName,
            List<FileGroup> favorites,
            Function1<? super String, Unit> createFolder,
            boolean isEdit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(createFolder, "createFolder");

        // Dismiss a dialog that is still showing before opening a new one
        if (currentDialog != null) {
            Intrinsics.checkNotNull(currentDialog);
            if (currentDialog.isShowing()) {
                Intrinsics.checkNotNull(currentDialog);
                currentDialog.dismiss();
            }
        }
        NewFolderDialog newFolderDialog = new NewFolderDialog(context, folderName, favorites, createFolder, isEdit);
        currentDialog = newFolderDialog;
        Intrinsics.checkNotNull(newFolderDialog);
        newFolderDialog.show();
    }

    public static final void showWithDefaultName(
            Context context,
            List<FileGroup> favorites,
            Function1<? super String, Unit> createFolder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(createFolder, "createFolder");

        // Opens with an empty preset name and isEdit false, through the same single-instance path
        // as showDialog.
        showDialog(context, "", favorites, createFolder, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The identity check stops an older dialog that stops late from clearing the reference to
        // a newer one that showDialog has already stored.
        if (currentDialog == this) {
            currentDialog = null;
        }
    }
}
