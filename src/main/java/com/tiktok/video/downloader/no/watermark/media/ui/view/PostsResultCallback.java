/*
 * Activity-result callback for PostsActivity. It casts the result object to ActivityResult and,
 * for one result code, sets that code as the activity's result before triggering its back
 * handling; any other code leaves the activity untouched.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.PostsActivity;

public final class PostsResultCallback implements ActivityResultCallback {
  public final PostsActivity activity;

  public PostsResultCallback(PostsActivity postsActivity) {
    this.activity = postsActivity;
  }

  @Override
  public final void onActivityResult(Object obj) {
      ActivityResult result = (ActivityResult) obj;
      // Result code 201 is passed on and closes this screen.
      if (result.getResultCode() == 201) {
          activity.setResult(result.getResultCode());
          activity.onBackPressed();
      }
  }
}
