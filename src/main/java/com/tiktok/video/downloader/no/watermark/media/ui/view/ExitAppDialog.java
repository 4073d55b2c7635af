/*
 * Builds a dialog from a caller-supplied layout, checks that every view the exit-screen binding
 * needs is present, and throws with the resource name of the first absent one. Once bound, it
 * stores the caller's listener and ad key, asks AdLoader to fill the in-push ad slot, and hands
 * itself to a set of click and layout helpers. Those helpers can reach the dialog's state only
 * through its public fields. show() displays the dialog, starts an analytics coroutine on the
 * application scope, and then removes the window's full-screen flag and paints the status bar
 * white.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityExitBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * All state sits in public fields so the helper listener classes built with this can read and
 * change it; they are null until the constructor fills them.
 */
public class ExitAppDialog extends Dialog {

    /**
     * Caller callback, stored only after binding succeeds; the shown code never invokes it
     * directly, so any call to it comes from the helper classes.
     */
    public ExitDialogListener listener = null;
    /**
     * Holds every view found in the constructor; non-null once the constructor returns normally,
     * since any missing view throws first.
     */
    public ActivityExitBinding binding = null;

    /**
     * Kept so show() can decide whether to adjust the window and so helpers can use the activity
     * after construction.
     */
    public Activity activity = null;
    public AdKey adInfo = null;

    /**
     * Two outcomes a caller can react to: a plain confirmation, or a chosen option identified by
     * an int position.
     */
    public interface ExitDialogListener {
        void onConfirm();
        void onOptionSelected(int pos);
    }

    /**
     * The layout must contain all 27 views checked below with the expected types, and its root
     * must be a ConstraintLayout, or construction fails with an exception.
     */
    public ExitAppDialog(Activity activity, @LayoutRes int layoutResId, AdKey adKey, ExitDialogListener listener) {
        // The style resource becomes the dialog's theme, so it applies before the content view is
        // inflated.
        super(activity, R.style.FullScreenStyle);
        // Inflated with no parent, so the root's own layout_ attributes produce no layout params
        // here; setContentView gives the root the window's defaults.
        View rootView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        setContentView(rootView);
        // Set before the view checks, so the field is filled even if a view turns out to be
        // missing.
        this.activity = activity;
        // Bind every required view; the id of the first missing one is reported below
        int missingId = R.id.cl_boost;
        // Each cast runs before the null test, so a view with the right id but the wrong class
        // fails with ClassCastException rather than the missing-view message.
        ConstraintLayout clBoost = (ConstraintLayout) rootView.findViewById(R.id.cl_boost);
        if (clBoost != null) {
            missingId = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(R.id.cl_content);
            if (clContent != null) {
                missingId = R.id.cl_dual;
                ConstraintLayout clDual = (ConstraintLayout) rootView.findViewById(R.id.cl_dual);
                if (clDual != null) {
                    missingId = R.id.cl_inslike;
                    ConstraintLayout clInslike = (ConstraintLayout) rootView.findViewById(R.id.cl_inslike);
                    if (clInslike != null) {
                        missingId = R.id.cl_part_1;
                        ConstraintLayout clPart1 = (ConstraintLayout) rootView.findViewById(R.id.cl_part_1);
                        if (clPart1 != null) {
                            missingId = R.id.cl_part_2;
                            ConstraintLayout clPart2 = (ConstraintLayout) rootView.findViewById(R.id.cl_part_2);
                            if (clPart2 != null) {
                                missingId = R.id.cl_part_3;
                                ConstraintLayout clPart3 = (ConstraintLayout) rootView.findViewById(R.id.cl_part_3);
                                if (clPart3 != null) {
                                    missingId = R.id.cl_trends;
                                    ConstraintLayout clTrends = (ConstraintLayout) rootView.findViewById(R.id.cl_trends);
                                    if (clTrends != null) {
                                        missingId = R.id.exit_in_push_ads;
                                        InPushAdsView exitInPushAds = (InPushAdsView) rootView.findViewById(R.id.exit_in_push_ads);
                                        if (exitInPushAds != null) {
                                            missingId = R.id.iv_1;
                                            ImageView iv1 = (ImageView) rootView.findViewById(R.id.iv_1);
                                            if (iv1 != null) {
                                                missingId = R.id.iv_2;
                                                ImageView iv2 = (ImageView) rootView.findViewById(R.id.iv_2);
                                                if (iv2 != null) {
                                                    missingId = R.id.iv_3;
                                                    ImageView iv3 = (ImageView) rootView.findViewById(R.id.iv_3);
                                                    if (iv3 != null) {
                                                        missingId = R.id.iv_4;
                                                        ImageView iv4 = (ImageView) rootView.findViewById(R.id.iv_4);
                                                        if (iv4 != null) {
                                                            missingId = R.id.iv_back;
                                                            ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
                                                            if (ivBack != null) {
                                                                missingId = R.id.riv_web_promote;
                                                                RadiusImageView rivWebPromote = (RadiusImageView) rootView.findViewById(R.id.riv_web_promote);
                                                                if (rivWebPromote != null) {
                                                                    missingId = R.id.tv_1;
                                                                    AutoTextView tv1 = (AutoTextView) rootView.findViewById(R.id.tv_1);
                                                                    if (tv1 != null) {
                                                                        missingId = R.id.tv_2;
                                                                        AutoTextView tv2 = (AutoTextView) rootView.findViewById(R.id.tv_2);
                                                                        if (tv2 != null) {
                                                                            missingId = R.id.tv_3;
                                                                            AutoTextView tv3 = (AutoTextView) rootView.findViewById(R.id.tv_3);
                                                                            if (tv3 != null) {
                                                                                missingId = R.id.tv_3_1;
                                                                                TextView tv31 = (TextView) rootView.findViewById(R.id.tv_3_1);
                                                                                if (tv31 != null) {
                                                                                    missingId = R.id.tv_3_2;
                                                                                    TextView tv32 = (TextView) rootView.findViewById(R.id.tv_3_2);
                                                                                    if (tv32 != null) {
                                                                                        missingId = R.id.tv_4;
                                                                                        AutoTextView tv4 = (AutoTextView) rootView.findViewById(R.id.tv_4);
                                                                                        if (tv4 != null) {
                                                                                            missingId = R.id.tv_cancel;
                                                                                            TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
                                                                                            if (tvCancel != null) {
                                                                                                missingId = R.id.tv_exit;
                                                                                                TextView tvExit = (TextView) rootView.findViewById(R.id.tv_exit);
                                                                                                if (tvExit != null) {
                                                                                                    missingId = R.id.tv_question;
                                                                                                    TextView tvQuestion = (TextView) rootView.findViewById(R.id.tv_question);
                                                                                                    if (tvQuestion != null) {
                                                                                                        missingId = R.id.tv_title_2;
                                                                                                        TextView tvTitle2 = (TextView) rootView.findViewById(R.id.tv_title_2);
                                                                                                        if (tvTitle2 != null) {
                                                                                                            missingId = R.id.v_4;
                                                                                                            View v4 = rootView.findViewById(R.id.v_4);
                                                                                                            if (v4 != null) {
                                                                                                                missingId = R.id.v_toolbar;
                                                                                                                View vToolbar = rootView.findViewById(R.id.v_toolbar);
                                                                                                                if (vToolbar != null) {
                                                                                                                    // Only reached when all 27 lookups succeed; the root
                                                                                                                    // cast is unchecked, so a layout whose root is not a
                                                                                                                    // ConstraintLayout fails here instead of in the
                                                                                                                    // lookups.
                                                                                                                    this.binding = new ActivityExitBinding((ConstraintLayout) rootView, clBoost, clContent, clDual, clInslike, clPart1, clPart2, clPart3, clTrends, exitInPushAds, iv1, iv2, iv3, iv4, ivBack, rivWebPromote, tv1, tv2, tv3, tv31, tv32, tv4, tvCancel, tvExit, tvQuestion, tvTitle2, v4, vToolbar);
                                                                                                                    // Lets the back key cancel the dialog; nothing in
                                                                                                                    // this class passes that cancel on to the listener.
                                                                                                                    setCancelable(true);
                                                                                                                    // listener and adInfo are stored before any helper
                                                                                                                    // object is given this, so each helper finds them
                                                                                                                    // already set.
                                                                                                                    this.listener = listener;
                                                                                                                    this.adInfo = adKey;
                                                                                                                    // Fills the in-push ad view with the given ad key
                                                                                                                    // under the placement name NavSmall_ExitApp, with
                                                                                                                    // ExitAdListener as the callback.
                                                                                                                    AdLoader.INSTANCE.showInPushAd(activity, this.binding.exitInPushAds, 0, adKey, "NavSmall_ExitApp", new ExitAdListener(this), 0);
                                                                                                                    // Each clickable view gets its own helper instance
                                                                                                                    // that holds this dialog; what a click does is
                                                                                                                    // decided in those helper classes.
                                                                                                                    this.binding.iv1.setOnClickListener(new ExitAppClickListener(this));
                                                                                                                    this.binding.iv4.setOnClickListener(new ExitDialogClickListener(this));
                                                                                                                    this.binding.iv3.setOnClickListener(new ThirdIconClickListener(this));
                                                                                                                    // Visibility 0 is View.VISIBLE and 8 is View.GONE,
                                                                                                                    // so with trends disabled the trends block takes no
                                                                                                                    // layout space, and its click listener below can
                                                                                                                    // never fire.
                                                                                                                    this.binding.clTrends.setVisibility(MyApp.getTrendEnabled() ? 0 : 8);
                                                                                                                    this.binding.clTrends.setOnClickListener(new TrendsClickListener(this));
                                                                                                                    this.binding.clInslike.setOnClickListener(new InsLikeClickListener(this));
                                                                                                                    this.binding.clPart1.setOnClickListener(new PartOneClickListener(this));
                                                                                                                    this.binding.clPart2.setOnClickListener(new PartTwoClickListener(this));
                                                                                                                    this.binding.iv2.setOnClickListener(new SecondIconClickListener(this));
                                                                                                                    // post queues the runnable on the view's message
                                                                                                                    // queue, so it runs later on the UI thread, after
                                                                                                                    // the constructor has returned, instead of during
                                                                                                                    // construction.
                                                                                                                    this.binding.clPart3.post(new PartThreeLayoutRunnable(this));
                                                                                                                    // Returning here is the only normal exit; every
                                                                                                                    // failed null check falls through the closing braces
                                                                                                                    // to the throw below.
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name, so the message names
        // the view, not a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Extends the base show with an analytics event and window tweaks, both applied after the
     * window is visible.
     */
    @Override
    public void show() {
        super.show();
        // Launched on the application scope rather than one tied to this dialog, so dismissing the
        // dialog does not cancel the event; it runs only after super.show() returns.
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Analytics.AnalyticsEvent("show", "exit_app", null));
        // Window changes happen only when an activity was passed to the constructor.
        if (this.activity != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // -1025 is the bitwise complement of 1024, the
            // WindowManager.LayoutParams.FLAG_FULLSCREEN bit, so only that bit is cleared; for
            // example, flags 0x500 become 0x100.
            attributes.flags &= -1025;
            Window window = getWindow();
            // The status bar is set to opaque white once the full-screen flag is being dropped, so
            // the bar shows above the dialog.
            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
            // Writing the edited attributes back makes the window apply the cleared flag.
            window.setAttributes(attributes);
        }
    }
}
