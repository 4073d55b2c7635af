/*
 * Specializes a transient bottom bar. The constructor passes the context, parent, content view and
 * content callback to the base class, then caches the accessibility manager from the parent's
 * context. The duration lookup consults that manager on Android 10 and later. The nested layout
 * refines measuring so that children asking for the full width get exactly the layout's inner
 * width.
 */
package com.app.toast.snackbar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ContentViewContract;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {

  public static class a_2 extends BaseTransientBottomBar.g<Snackbar> {}

  public static final int[] SNACKBAR_STYLE_ATTRS = {
          R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle
  };

  @Nullable public final AccessibilityManager accessibilityManager;

  public Snackbar(
      @NonNull Context context,
      @NonNull ViewGroup parent,
      @NonNull View content,
      @NonNull ContentViewContract contentViewCallback) {
    super(context, parent, content, contentViewCallback);
    // Looked up once at construction, and reused by every later duration query on SDK 29 and
    // above.
    accessibilityManager =
        (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  @Override
  public void a() {
    b(3);
  }

  /**
   * Gets the display duration. On SDK {@link Build.VERSION_CODES#Q}+ the duration set on this
   * instance is passed through {@link AccessibilityManager#getRecommendedTimeoutMillis}; before
   * then, or when the duration is -2, the duration set on this instance is returned as is.
   */
  public int l() {
    int userSetDuration = h;
    if (userSetDuration == -2) {
      return -2;
    }

    // Build.VERSION_CODES.Q is 29. The icon and text flags describe what the bar shows, so the
    // system may return a longer timeout than the one passed in if the user has asked for more
    // time.
    return Build.VERSION.SDK_INT >= 29
        ? accessibilityManager.getRecommendedTimeoutMillis(
            userSetDuration,
            AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT)
        : userSetDuration;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static final class SnackbarLayout extends BaseTransientBottomBar.k {

    public SnackbarLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      int childCount = getChildCount();
      // Horizontal padding is excluded. For example, a measured width of 1080 with 24 px padding
      // on each side leaves 1032 for full-width children.
      int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
      for (int i = 0; i < childCount; i++) {
        View child = getChildAt(i);
        // Only MATCH_PARENT children are measured again. They keep the height from the first pass,
        // so only their width changes.
        if (child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
          child.measure(
              MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
      }
    }
  }
}
