package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Loader whose positions, both returned and passed in, are all in microseconds of media time.
 */
public interface BufferedLoader {

  /**
   * Callback for loaders.
   *
   * @param <T> The type of the loader that this callback is for.
   */
  interface LoaderCallback<T extends BufferedLoader> {

    /**
     * Receives the loader whose state changed.
     */
    void onLoaderUpdated(T loader);
  }

  /**
   * Returns the position up to which media is buffered, in microseconds.
   */
  long getBufferedPositionUs();

  /**
   * Returns the position from which loading continues, in microseconds.
   */
  long getNextLoadPositionUs();

  /**
   * Attempts to continue loading media.
   */
  boolean continueLoading(long positionUs);

  /**
   * Returns whether loading is in progress.
   */
  boolean isLoading();
  
      void reevaluateBuffer(long positionUs);
}
