/*
 * Wraps one callback dispatch as a Runnable so it can run later; run hands the stored key and
 * payload to the owner's callbacks.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class CallbackRunner implements Runnable {
  public final CallbackPayload callback;
  public final CallbackOwner owner;
  public final String key;

  public CallbackRunner(CallbackOwner owner, String key, CallbackPayload callback) {
    this.owner = owner;
    this.key = key;
    this.callback = callback;
  }

  @Override
  public final void run() {
    owner.callbacks.dispatch(this.key, callback);
  }
}
