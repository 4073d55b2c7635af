/*
 * Adapts a ResultHandler to Runnable: each run calls handle with a null argument, so the handler
 * must accept null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class CallbackRunner2 implements Runnable {
  public final ResultHandler target;

  public CallbackRunner2(ResultHandler target) {
    this.target = target;
  }

  @Override
  public final void run() {
    target.handle(null);
  }

}
