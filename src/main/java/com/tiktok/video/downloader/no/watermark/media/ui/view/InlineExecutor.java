package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.concurrent.Executor;

/** Runs a task on the calling thread. */
public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
