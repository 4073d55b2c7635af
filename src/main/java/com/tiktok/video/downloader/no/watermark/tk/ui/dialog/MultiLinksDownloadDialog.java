/*
 * Asks the user to choose between two download options for several links, shows the file count,
 * and reports the choice through ChoiceListener as 1 or 2. The constructor checks four views and
 * builds the binding. It then posts a Runnable on the sheet frame that makes the frame
 * transparent, expands it, skips the collapsed state and turns off outside-touch cancel. The same
 * Runnable stores the listener, wires both options to onClick and writes the count. show keeps one
 * dialog in currentInstance, and onStop clears it.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogMultiLinksDownloadBinding;

public class MultiLinksDownloadDialog extends BottomSheetDialog implements View.OnClickListener  {
    public DialogMultiLinksDownloadBinding binding = null;
    /**
     * Set only inside the posted Runnable, where the click handlers are also attached, so onClick
     * never runs before it is assigned.
     */
    public ChoiceListener choiceListener;

    public static MultiLinksDownloadDialog currentInstance;

    /**
     * onChoice receives 1 for tv_with_wm and 2 for tv_without_wm.
     */
    public interface ChoiceListener{
        void onChoice(int choice);
    }

    /**
     * A showing previous dialog is dismissed before the new one replaces it in currentInstance.
     */
    public static void show(Context context , int fileCount,ChoiceListener choiceListener){
        if(currentInstance!=null){
            if(currentInstance.isShowing()) currentInstance.dismiss();
        }
        currentInstance = new MultiLinksDownloadDialog(context, fileCount,choiceListener);
        currentInstance.show();
    }

    public MultiLinksDownloadDialog(@NonNull Context context, int  fileCount, ChoiceListener choiceListener) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_multi_links_download, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId names the view being checked, so the exception after the nested checks reports
        // the first one missing.
        int missingId = R.id.sp_top;
        Space spTop = (Space) view.findViewById(R.id.sp_top);
        if (spTop != null) {
            missingId = R.id.tv_file_count;
            TextView tvFileCount = (TextView) view.findViewById(R.id.tv_file_count);
            if (tvFileCount != null) {
                missingId = R.id.tv_with_wm;
                TextView tvWithWm = (TextView) view.findViewById(R.id.tv_with_wm);
                if (tvWithWm != null) {
                    missingId = R.id.tv_without_wm;
                    TextView tvWithoutWm = (TextView) view.findViewById(R.id.tv_without_wm);
                    if (tvWithoutWm != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        binding = new DialogMultiLinksDownloadBinding(rootLayout, layout, spTop, tvFileCount, tvWithWm, tvWithoutWm);

                        setContentView(rootLayout);
                        // The frame exists only after setContentView, so this lookup must stay
                        // after it.
                        View bottomSheet = findViewById(R.id.design_bottom_sheet);
                        bottomSheet.post(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the frame background lets the layout's own background
                                // show without the default sheet colour behind it.
                                bottomSheet.setBackgroundResource(android.R.color.transparent);
                                BottomSheetBehavior<View>  behavior = BottomSheetBehavior.from(bottomSheet);
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                // With collapsing skipped, dragging the expanded sheet down hides
                                // it instead of stopping at the peek height.
                                behavior.setSkipCollapsed(true);
                                // Outside touches no longer cancel, but cancelable is left
                                // unchanged, so the back key can still close the sheet without a
                                // choice.
                                setCanceledOnTouchOutside(false);
                                MultiLinksDownloadDialog.this.choiceListener = choiceListener;
                                binding.tvWithoutWm.setOnClickListener(MultiLinksDownloadDialog.this);
                                binding.tvWithWm.setOnClickListener(MultiLinksDownloadDialog.this);
                                // For example, fileCount 3 gives "3 " followed by the files
                                // string.
                                binding.tvFileCount.setText(fileCount+" "+getContext().getString(R.string.files));
                            }
                        });
                        return;
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    @Override
    public void onClick(View v) {
        // The switch matches only the two option IDs; a click from any other view reports nothing.
        switch (v.getId()){
            case R.id.tv_with_wm:
                choiceListener.onChoice(1);
                break;
            case R.id.tv_without_wm:
                choiceListener.onChoice(2);
                break;
        }
        // Every click closes the dialog, after the listener has been called for a recognised
        // option.
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the dialog still referenced is cleared, so a replaced dialog stopping later leaves
        // the new reference alone.
        if (currentInstance == this) {
            currentInstance = null;
        }
    }
}
