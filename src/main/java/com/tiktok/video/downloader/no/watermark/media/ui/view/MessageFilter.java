package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Predicate over a pair of {@link Entity} values.
 */
public interface MessageFilter {

  /** Filter that accepts every pair. */
  final class AlwaysAcceptFilter implements MessageFilter {


    /**
     * Shared stateless instance.
     */
    public static final AlwaysAcceptFilter DEFAULT = new AlwaysAcceptFilter();

    @Override
    public boolean shouldHandle(Entity what, Entity from) {
      // Null arguments still throw even though every non-null pair is accepted.
      Intrinsics.checkNotNullParameter(what, "what");
      Intrinsics.checkNotNullParameter(from, "from");
      return true;
    }
  }

  /**
   * Returns whether the pair is accepted.
   *
   * @param what the first value
   * @param from the second value
   */
  boolean shouldHandle(Entity what, Entity from);

}
