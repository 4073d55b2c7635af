/*
 * LockProvider whose lock and unlock calls go straight to one Lock held for the object's lifetime,
 * either the caller's lock or a fresh ReentrantLock.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockWrapper implements LockProvider {
  public final Lock lock;

  // Bit 0 of $mask requests a new ReentrantLock instead of the given lock.
  public LockWrapper(Lock lock, int $mask) {
    Lock actualLock;
    if ((1 & $mask) != 0) {
      actualLock = new ReentrantLock();
    } else {
      actualLock = lock;
    }
    // The chosen lock, not necessarily the argument, is what gets checked.
    Intrinsics.<Lock>checkNotNullParameter(actualLock, "lock");
    this.lock = actualLock;
  }

  @Override
  public void lock() {
    this.lock.lock();
  }

  @Override
  public void unlock() {
    this.lock.unlock();
  }
}
