/*
 * Bottom sheet for adding media entities to a folder. showDialog dismisses any visible sheet
 * recorded in current, constructs a new one, records it, and shows it. The constructor binds
 * dialog_add_to_folder, checks four child views, installs the layout, and posts a
 * DialogSetupRunnable that receives the activity, entities, flags, the createFolder callback and
 * the sheet view. onStop clears current only when it still refers to the stopping dialog.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogAddToFolderBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DialogSetupRunnable;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity;
import com.tiktok.video.downloader.no.watermark.media.ui.view.NullChecks;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

import java.util.List;

public final class AddToFolderDialog extends BottomSheetDialog {
  /**
   * Dialog created by showDialog until it stops, used to dismiss a still-visible one before the
   * next is shown.
   */
  public static AddToFolderDialog current;
  /**
   * Set once in the constructor after all required views are found; never null once construction
   * succeeds.
   */
  public DialogAddToFolderBinding binding;

  public AddToFolderDialog(Activity activity, List<TTMediaEntity> entities, boolean reload, boolean back, Function1<? super String, Unit> createFolder) {
    super(activity);
    NullChecks.parameterNotNull(activity, "activity");
    NullChecks.parameterNotNull(entities, "entities");
    NullChecks.parameterNotNull(createFolder, "createFolder");
    View view = getLayoutInflater().inflate(R.layout.dialog_add_to_folder, null, false);
    ConstraintLayout rootLayout = (ConstraintLayout) view;
    // id tracks the view being looked up. When a nested check fails, control falls through to the
    // throw below with the ID of the first absent view; if only tv_new_folder is missing, the
    // message names tv_new_folder.
    int id = R.id.rv_folder;
    RecyclerViewPlus folderList = (RecyclerViewPlus) view.findViewById(R.id.rv_folder);
    if (folderList != null) {
      id = R.id.sp_top;
      Space topSpace = (Space) view.findViewById(R.id.sp_top);
      if (topSpace != null) {
        id = R.id.tv_add_to;
        TextView addToText = (TextView) view.findViewById(R.id.tv_add_to);
        if (addToText != null) {
          id = R.id.tv_new_folder;
          TextView newFolderText = (TextView) view.findViewById(R.id.tv_new_folder);
          if (newFolderText != null) {
            DialogAddToFolderBinding dialogBinding = new DialogAddToFolderBinding(rootLayout, rootLayout,
                folderList, topSpace, addToText, newFolderText);
            NullChecks.notNull(dialogBinding);
            binding = dialogBinding;
            setContentView(rootLayout);
            // The design_bottom_sheet container is looked up after setContentView, since
            // setContentView is the step that places the layout inside the sheet.
            View bottomSheet = super.findViewById(R.id.design_bottom_sheet);
            NullChecks.notNull(bottomSheet);
            // Posting runs the setup later rather than inside the constructor. When both are
            // called on the UI thread from showDialog, the setup therefore runs after show() has
            // been called.
            bottomSheet.post(new DialogSetupRunnable(activity, entities, bottomSheet, this, reload, back, createFolder));
            return;
          }
        }
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The identity check keeps an older dialog that stops late from clearing the reference to a
    // newer one.
    if (current == this) {
      current = null;
    }
  }

  public static final void showDialog(Activity activity, List<TTMediaEntity> entities, boolean reload, boolean back, Function1<? super String, Unit> createFolder) {
    NullChecks.parameterNotNull(activity, "activity");
    NullChecks.parameterNotNull(entities, "entities");
    NullChecks.parameterNotNull(createFolder, "createFolder");
    // Only a showing dialog is dismissed, so at most one sheet from this method is visible at a
    // time.
    if (current != null) {
      Dialog dialog = current;
      NullChecks.notNull(dialog);
      if (dialog.isShowing()) {
        AppCompatDialog appCompatDialog = current;
        NullChecks.notNull(appCompatDialog);
        appCompatDialog.dismiss();
      }
    }
    AddToFolderDialog dialog = new AddToFolderDialog(activity, entities, reload, back, createFolder);
    // current is assigned before show(), so a later call can find and dismiss this dialog even
    // while it is still appearing.
    current = dialog;
    NullChecks.notNull(dialog);
    dialog.show();
  }
}
