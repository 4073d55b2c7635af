/*
 * Wraps a MediaCodec with a handler thread and a static pool of reusable MessageParams.
 * obtainMessageParams takes a pooled instance under the pool's lock, or creates one when the pool
 * is empty. copyBytes and copyInts reuse a destination array when it is large enough.
 * waitUntilFlushed consumes the signal, posts a flush message to the handler and blocks until the
 * handler side opens the signal again. shutdown only does that, after dropping all pending
 * messages, when released is true, and handler must be non-null or requireNonNull throws.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

@RequiresApi(23)
public class CodecAsyncWrapper {
  private static final int MSG_FLUSH = 2;
  /**
   * Shared by every instance because it is static. Access is synchronized on the deque itself, as
   * obtainMessageParams does.
   */
  @GuardedBy("MESSAGE_PARAMS_INSTANCE_POOL")
  public static final ArrayDeque<MessageParams> MESSAGE_PARAMS_INSTANCE_POOL = new ArrayDeque<>();

  public static final Object POOL_GUARD = new Object();

  public static class MessageParams {

    public int index;
    public int offset;
    public int size;
    public final MediaCodec.CryptoInfo cryptoInfo;
    public int flags;
    public long presentationTimeUs;
    public MessageParams() {
      cryptoInfo = new MediaCodec.CryptoInfo();
    }
  }

  public final MediaCodec codec;
  public final HandlerThread handlerThread;
  public Handler handler;
  public final Signal conditionVariable;
  public final AtomicReference<RuntimeException> pendingException;

  public boolean released;

  public CodecAsyncWrapper(MediaCodec codec, HandlerThread handlerThread) {
    Signal signal = new Signal();
    this.codec = codec;
    this.handlerThread = handlerThread;
    this.conditionVariable = signal;
    this.pendingException = new AtomicReference<>();
  }

  @Nullable
  public static byte[] copyBytes(@Nullable byte[] src, @Nullable byte[] dst) {
    // A null src returns dst unchanged. For example, src of length 4 with dst of length 8 fills
    // dst[0..3], leaves dst[4..7] as they were and returns dst. With dst of length 2 it returns a
    // new 4-element copy instead, and copyInts follows the same rules.
    if (src == null) {
      return dst;
    } else if (dst == null || dst.length < src.length) {
      return Arrays.copyOf(src, src.length);
    } else {
      System.arraycopy(src, 0, dst, 0, src.length);
      return dst;
    }
  }

  @Nullable
  public static int[] copyInts(@Nullable int[] src, @Nullable int[] dst) {
    if (src == null) {
      return dst;
    } else if (dst == null || dst.length < src.length) {
      return Arrays.copyOf(src, src.length);
    } else {
      System.arraycopy(src, 0, dst, 0, src.length);
      return dst;
    }
  }

  public static MessageParams obtainMessageParams() {
    synchronized (MESSAGE_PARAMS_INSTANCE_POOL) {
      if (MESSAGE_PARAMS_INSTANCE_POOL.isEmpty()) {
        return new MessageParams();
      } else {
        return MESSAGE_PARAMS_INSTANCE_POOL.removeFirst();
      }
    }
  }

  public final void waitUntilFlushed() throws InterruptedException {
    conditionVariable.consume();
    Objects.requireNonNull(handler).obtainMessage(MSG_FLUSH).sendToTarget();
    // Block until the handler thread opens the signal again.
    synchronized (conditionVariable) {
      // The loop rechecks open after each wake-up, because Object.wait can return without a
      // notify. wait also needs the monitor held by the enclosing synchronized block.
      while (!conditionVariable.open) {
        conditionVariable.wait();
      }
    }
  }

  public void shutdown() {
    if (released) {
      try {
        Objects.requireNonNull(handler).removeCallbacksAndMessages(/* token= */ null);
        waitUntilFlushed();
      } catch (InterruptedException e) {
        // Restores the interrupt flag before rethrowing as an unchecked exception, so code further
        // up the stack can still see the interruption.
        Thread.currentThread().interrupt();
        throw new IllegalStateException(e);
      }
    }
  }
}
