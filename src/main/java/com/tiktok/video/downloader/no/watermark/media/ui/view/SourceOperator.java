package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Objects;

/**
 * An {@link Observable} operator processing items emitted by an {@link Observable}.
 *
 * @param <Upstream> the upstream value type
 * @param <Downstream> the output value type
 */
public abstract class SourceOperator<Upstream, Downstream> extends Observable<Downstream> {

  /**
   * Create the {@link SourceOperator}.
   *
   * @param source the upstream {@link Observable}; must not be null
   */
  public SourceOperator(Observable<Upstream> source) {
    // Only null-checks source, which is not stored here, so subclasses must keep their own
    // reference.
    Objects.requireNonNull(source, "source is null");
  }
}
