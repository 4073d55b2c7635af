package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Accumulates vertices and produces a result of type R. contains lets callers skip vertices that
 * were already added.
 */
public interface Collector<N, R> {

  /**
   * Adds {@code vertex} to this collection.
   *
   * @param vertex The vertex to add to this collection.
   */
  void add(N vertex);

  /**
   * @param vertex The vertex to check for.
   * @return {@code true} if this collection already contains the given vertex.
   */
  boolean contains(N vertex);

  /**
   * @return the result of the collector.
   */
  R finish();
}
