/*
 * Shows an action menu for one media entity with seven actions: copy text, copy link, move,
 * favorite, play, share and delete. The constructor checks the seven TextViews in order and builds
 * the binding. It then posts MenuActionTask on the sheet frame, passing the entity, the favorite
 * flag and every callback, so all click handling happens in that task after layout. show keeps at
 * most one menu visible through the shared currentInstance, dismissing a showing menu before
 * creating and showing the next. onStop clears the field only while it still refers to the
 * stopping dialog.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogMenuBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MenuActionTask;
import kotlin.Unit;

public final class MenuDialog extends BottomSheetDialog {
    /**
     * Written by show and cleared by onStop. Both run on the UI thread that shows dialogs.
     */
    public static MenuDialog currentInstance;
    /**
     * Set once in the constructor; MenuActionTask receives the dialog and can reach the views
     * through it.
     */
    public DialogMenuBinding binding;

    public MenuDialog(@NonNull Activity activity, @NonNull TTMediaEntity fileItem, boolean isFavorite, @NonNull Function0<Unit> onCopyText, @NonNull Function0<Unit> onCopyLink, @NonNull Function0<Unit> move, @NonNull Function0<Unit> onFavorite, @NonNull Function0<Unit> onPlay, @NonNull Function0<Unit> onShare, @NonNull Function0<Unit> onDelete) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fileItem, "entity");
        Intrinsics.checkNotNullParameter(onCopyText, "onCopyText");
        Intrinsics.checkNotNullParameter(onCopyLink, "onCopyLink");
        // The move callback is checked with an empty parameter name, so a null fails with a blank
        // name in the message.
        Intrinsics.checkNotNullParameter(move, "");
        Intrinsics.checkNotNullParameter(onFavorite, "onFavorite");
        Intrinsics.checkNotNullParameter(onPlay, "onPlay");
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        View view = getLayoutInflater().inflate(R.layout.dialog_menu, null, false);
        // missingId tracks the view being looked up, so the exception below names the first one
        // absent from the layout.
        int missingId = R.id.tv_copy_link;
        TextView tvCopyLink = (TextView) view.findViewById(R.id.tv_copy_link);
        if (tvCopyLink != null) {
            missingId = R.id.tv_copy_text;
            TextView tvCopyText = (TextView) view.findViewById(R.id.tv_copy_text);
            if (tvCopyText != null) {
                missingId = R.id.tv_delete;
                TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
                if (tvDelete != null) {
                    missingId = R.id.tv_favorite;
                    TextView tvFavorite = (TextView) view.findViewById(R.id.tv_favorite);
                    if (tvFavorite != null) {
                        missingId = R.id.tv_move;
                        TextView tvMove = (TextView) view.findViewById(R.id.tv_move);
                        if (tvMove != null) {
                            missingId = R.id.tv_play;
                            TextView tvPlay = (TextView) view.findViewById(R.id.tv_play);
                            if (tvPlay != null) {
                                missingId = R.id.tv_share;
                                TextView tvShare = (TextView) view.findViewById(R.id.tv_share);
                                if (tvShare != null) {
                                    FrameLayout rootLayout = (FrameLayout) view;
                                    DialogMenuBinding inflate = new DialogMenuBinding(rootLayout, tvCopyLink, tvCopyText,
                                            tvDelete, tvFavorite, tvMove, tvPlay, tvShare);
                                    Intrinsics.checkNotNull(inflate);
                                    this.binding = inflate;
                                    setContentView(rootLayout);
                                    // The frame is found only after setContentView; checkNotNull
                                    // fails fast if it is missing rather than inside the posted
                                    // task.
                                    final View viewById = findViewById(R.id.design_bottom_sheet);
                                    Intrinsics.checkNotNull(viewById);
                                    // isFavorite and fileItem are used only by the task; this
                                    // class stores neither.
                                    viewById.post(new MenuActionTask(viewById, this, fileItem, isFavorite, onCopyText, onCopyLink, move, onFavorite, onPlay, onShare, onDelete));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }
    
    /**
     * Repeats the constructor's null checks so a bad argument fails before a showing menu is
     * dismissed.
     */
    public static final void show(@NonNull Activity activity, @NonNull final TTMediaEntity fileItem, boolean isFavorite, @NonNull final Function0<Unit> onCopyText, @NonNull final Function0<Unit> onCopyLink, @NonNull final Function0<Unit> move, @NonNull final Function0<Unit> onFavorite, @NonNull final Function0<Unit> onPlay, @NonNull final Function0<Unit> onShare, @NonNull final Function0<Unit> onDelete) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fileItem, "entity");
        Intrinsics.checkNotNullParameter(onCopyText, "onCopyText");
        Intrinsics.checkNotNullParameter(onCopyLink, "onCopyLink");
        Intrinsics.checkNotNullParameter(move, "");
        Intrinsics.checkNotNullParameter(onFavorite, "onFavorite");
        Intrinsics.checkNotNullParameter(onPlay, "onPlay");
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        MenuDialog dialog = currentInstance;
        // A menu that was already dismissed is not dismissed again, only replaced.
        if (dialog != null && dialog.isShowing()) {
            AppCompatDialog appCompatDialog = currentInstance;
            Intrinsics.checkNotNull(appCompatDialog);
            appCompatDialog.dismiss();
        }
        // Assigned after the dismiss, so the new menu stays referenced whether the old menu's
        // onStop runs before or after this line.
        currentInstance = new MenuDialog(activity, fileItem, isFavorite, onCopyText, onCopyLink, move, onFavorite, onPlay, onShare, onDelete);
        Intrinsics.checkNotNull(currentInstance);
        currentInstance.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This comparison stops an old menu that stops late from clearing the reference to its
        // replacement.
        if (currentInstance == this) {
            currentInstance = null;
        }
    }
}
