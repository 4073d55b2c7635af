package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's executors: a background pool ({@link #executor}) and the main thread
 * ({@link #mainHandler}; {@link #mainExecutor}, {@link #handler} and {@link #scheduler} post to it).
 */
public final class TaskExecutor {
    private static volatile TaskExecutor instance;

    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainExecutor mainExecutor = new MainExecutor();
    public final MainScheduler handler = new MainScheduler();
    public final MainScheduler scheduler = handler;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Whether a task may run here at once: on the main thread. */
    public boolean isReady() {
        return isMainThread();
    }

    /** Runs the task on the main thread later. */
    public void enqueue(Runnable task) {
        mainHandler.post(task);
    }

    /** Runs tasks on the main thread, in order. */
    public final class MainExecutor implements Executor {
        public void addTask(Runnable task) {
            mainHandler.post(task);
        }

        @Override
        public void execute(Runnable task) {
            addTask(task);
        }
    }

    /** Delayed main-thread tasks that can be cancelled. */
    public final class MainScheduler {
        public void postDelayed(Runnable task, long delayMillis) {
            mainHandler.postDelayed(task, delayMillis);
        }

        public void schedule(Runnable task, long delayMillis) {
            postDelayed(task, delayMillis);
        }

        public void cancel(Runnable task) {
            if (task != null) {
                mainHandler.removeCallbacks(task);
            }
        }
    }
}
