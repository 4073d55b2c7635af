/*
 * Weak reference that also holds a strong key; once the referent is collected, it is enqueued on
 * the given queue, where the key identifies it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.ref.WeakReference;

public final class KeyedWeakReference extends WeakReference {
    public final Object key;

    public KeyedWeakReference(Object key, Object referent, KeyedReferenceQueue queue) {
      super(referent, queue);
      this.key = key;
    }
  }
