/*
 * Lays out a message TextView and an action Button in a LinearLayout. It reads two optional width
 * limits from styled attributes and fades both views in or out on request. Measuring caps the
 * total width, then picks horizontal or vertical stacking from the message's line count and the
 * action's width. It adjusts the message padding to match and measures again only when something
 * changed. The two child views are bound in onFinishInflate, so the layout must be inflated with
 * both ids before it is animated or measured.
 */
package com.app.toast.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ContentViewContract;

public class SnackbarContentLayout extends LinearLayout implements ContentViewContract {
  public TextView messageView;
  public Button actionView;

  public int maxWidth;
  public int maxInlineActionWidth;

  public SnackbarContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // The TypedArray is recycled straight after the two reads.
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);
    // A default of -1 means the attribute was absent. Because onMeasure only applies limits
    // greater than zero, -1 means no limit.
    maxWidth = a.getDimensionPixelSize(R.styleable.SnackbarLayout_android_maxWidth, -1);
    maxInlineActionWidth =
        a.getDimensionPixelSize(R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
    a.recycle();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    // The animate and measure methods dereference both fields without null checks, so the inflated
    // layout must contain both ids.
    messageView = (TextView) findViewById(R.id.snackbar_text);
    actionView = (Button) findViewById(R.id.snackbar_action);
  }

  @Override
  public void animateContentIn(int delay, int duration) {
    // The view is reset to fully transparent first, so the fade always runs the whole range, even
    // if an earlier animation stopped partway.
    messageView.setAlpha(0f);

    // Both views share the same delay and duration, so they fade together. The ints are widened to
    // the long values the animator takes.
    long firstLength = duration;
    long secondDelay = delay;
    messageView
        .animate()
        .alpha(1f)
        .setDuration(firstLength)
        .setStartDelay(secondDelay)
        .start();
    // A hidden action button is not touched and keeps whatever alpha it had.
    if (actionView.getVisibility() == VISIBLE) {
      actionView.setAlpha(0f);

      actionView
          .animate()
          .alpha(1f)
          .setDuration(firstLength)
          .setStartDelay(secondDelay)
          .start();
    }
  }

  @Override
  public void animateContentOut(int delay, int duration) {
    // This mirrors animateContentIn: it starts fully opaque and fades to transparent with the same
    // timing for both views.
    messageView.setAlpha(1f);

    long firstLength = duration;
    long secondDelay = delay;
    messageView
        .animate()
        .alpha(0f)
        .setDuration(firstLength)
        .setStartDelay(secondDelay)
        .start();
    if (actionView.getVisibility() == VISIBLE) {
      actionView.setAlpha(1f);

      actionView
          .animate()
          .alpha(0f)
          .setDuration(firstLength)
          .setStartDelay(secondDelay)
          .start();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Now inspect our laid out views
    if (maxWidth > 0 && getMeasuredWidth() > maxWidth) {
      // For example, with a maxWidth of 600 and a first pass of 900, the layout is measured again
      // at exactly 600. The capped spec is also reused by the final remeasure below.
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    final int multiLineVPadding =
        getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical_2lines);
    final int singleLineVPadding =
        getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical);
    // This reads the message's text layout produced by the measure pass above, so it must come
    // after super.onMeasure.
    final boolean isMultiLine = messageView.getLayout().getLineCount() > 1;

    boolean remeasure = false;
    // The layout stacks vertically only when the message wraps and the action is wider than the
    // inline limit. The message then gets the two-line top padding and, as bottom padding, the
    // difference between the two paddings. For example, 24 and 14 give 24 top and 10 bottom.
    if (isMultiLine && maxInlineActionWidth > 0 && actionView.getMeasuredWidth() > maxInlineActionWidth) {
      if (updateViewsPadding(LinearLayout.VERTICAL, multiLineVPadding, multiLineVPadding - singleLineVPadding)) {
        remeasure = true;
      }
    } else {
      // Otherwise the layout stays horizontal, with equal top and bottom message padding chosen by
      // line count.
      final int messagePadding = isMultiLine ? multiLineVPadding : singleLineVPadding;
      if (updateViewsPadding(LinearLayout.HORIZONTAL, messagePadding, messagePadding)) {
        remeasure = true;
      }
    }

    // Orientation or padding changes alter the measured size, so another pass is needed. It is
    // skipped when nothing changed, which saves a measure pass.
    if (remeasure) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * Sets the orientation and the message's top and bottom padding; the third argument becomes the
   * bottom padding. Returns true if either the orientation or the padding actually changed.
   */
  public final boolean updateViewsPadding(int orientationView, int paddingView, int paddingAction) {
    boolean changed = false;

    if (orientationView != getOrientation()) {
      setOrientation(orientationView);
      changed = true;
    }

    if (messageView.getPaddingTop() != paddingView
        || messageView.getPaddingBottom() != paddingAction) {
      View view = messageView;
      // Padding set as start/end is rewritten as start/end, so the message keeps its relative
      // horizontal padding. Other padding is rewritten as left/right.
      if (ViewCompat.isPaddingRelative(view)) {
        ViewCompat.setPaddingRelative(
                view,
                ViewCompat.getPaddingStart(view),
                paddingView,
                ViewCompat.getPaddingEnd(view),
                paddingAction);
      } else {
        view.setPadding(view.getPaddingLeft(), paddingView, view.getPaddingRight(), paddingAction);
      }
      changed = true;
    }

    return changed;
  }

  public Button getActionView() {
    return actionView;
  }

  public TextView getMessageView() {
    return messageView;
  }

  public void setMaxInlineActionWidth(int maxInlineActionWidth) {
    // Only the field is stored; the new limit is applied on the next measure pass.
    this.maxInlineActionWidth = maxInlineActionWidth;
  }

}
