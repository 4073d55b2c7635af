/*
 * Shows a three-action bottom sheet (rename, select, delete) whose callbacks are handed, unused
 * here, to FavoriteSheetTask. The constructor checks the three TextViews, builds the binding, sets
 * the content, and then posts the task on the sheet frame so it runs after layout. Nothing in this
 * class assigns currentInstance; onStop only clears it when it still refers to this dialog.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogFavoriteMenuBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FavoriteSheetTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FavoriteMenuDialog extends BottomSheetDialog {

    /**
     * Assigned once in the constructor, before the task is posted.
     */
    public DialogFavoriteMenuBinding binding;

    public static FavoriteMenuDialog currentInstance;

    public FavoriteMenuDialog(@NonNull Activity activity, @NonNull Function0<Unit> onRename, @NonNull Function0<Unit> onSelect, @NonNull Function0<Unit> onDelete) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onRename, "onRename");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        View view = getLayoutInflater().inflate(R.layout.dialog_favorite_menu, null, false);
        int missingId = R.id.tv_delete;
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        if (tvDelete != null) {
            missingId = R.id.tv_rename;
            TextView tvRename = (TextView) view.findViewById(R.id.tv_rename);
            if (tvRename != null) {
                missingId = R.id.tv_select;
                TextView tvSelect = (TextView) view.findViewById(R.id.tv_select);
                if (tvSelect != null) {
                    FrameLayout rootLayout = (FrameLayout) view;
                    DialogFavoriteMenuBinding inflate = new DialogFavoriteMenuBinding(rootLayout, tvDelete, tvRename, tvSelect);
                    Intrinsics.checkNotNull(inflate);
                    this.binding = inflate;
                    setContentView(rootLayout);
                    // checkNotNull throws NullPointerException before posting if the frame is
                    // absent, which can only be found after setContentView.
                    final View viewById = findViewById(R.id.design_bottom_sheet);
                    Intrinsics.checkNotNull(viewById);
                    // The task gets the frame, this dialog and all three callbacks, so every click
                    // wiring lives there.
                    viewById.post(new FavoriteSheetTask(viewById, this, onRename, onSelect, onDelete));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; missingId names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The identity check keeps a newer dialog's reference from being cleared when an older one
        // stops.
        if (currentInstance == this) {
            currentInstance = null;
        }
    }
}
