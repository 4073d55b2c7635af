/*
 * Batch-video screen built on the shared base activity, with BatchVM as its view-model class.
 * inflateBinding inflates activity_batch_video, requires the rv_batch list, and wraps the root and
 * list in the screen's binding.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity;
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityBatchVideoBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.BatchVM;
import kotlin.jvm.internal.Intrinsics;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

public final class BatchVideoActivity extends BaseActivity<ActivityBatchVideoBinding, BatchVM> {

  @Override
  public void setupViews() {

  }

  @Override
  public Class<BatchVM> getViewModelClass() {
    return BatchVM.class;
  }

  @Override
  public ActivityBatchVideoBinding inflateBinding() {
    // The layout is inflated with no parent, so its root is returned directly and can be cast to
    // ConstraintLayout for the binding.
    View view = getLayoutInflater().inflate(R.layout.activity_batch_video, null, false);
    RecyclerViewPlus batchList = (RecyclerViewPlus) view.findViewById(R.id.rv_batch);
    if (batchList == null) {
      // The resource name of rv_batch makes the error say which required view is absent.
      String resourceName = view.getResources().getResourceName(R.id.rv_batch);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    ActivityBatchVideoBinding binding = new ActivityBatchVideoBinding((ConstraintLayout) view, batchList);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return binding;
  }
}
