/*
 * Static registry of schedulers. Each nested holder creates its scheduler in its own class
 * initializer, and each task's call() returns one holder's DEFAULT. A scheduler is therefore built
 * when call() first touches its holder. The task results are passed to AppUtils.initScheduler, and
 * only the single and IO results are kept in public fields.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.concurrent.Callable;

public final class SingletonHolders {

    /**
     * Initialized before the static block, so SINGLE is set before the computation, IO and
     * new-thread tasks are passed on.
     */
    public static final Scheduler SINGLE = AppUtils.initScheduler(new SingleTask());

    public static final Scheduler IO;

    static {
        AppUtils.initScheduler(new ComputationTask());
        IO = AppUtils.initScheduler(new IoTask());
        TrampolineScheduler lazySingleton = TrampolineScheduler.INSTANCE;
        TrampolineScheduler lazySingleton2 = TrampolineScheduler.INSTANCE;
        AppUtils.initScheduler(new NewThreadTask());
    }

    /**
     * Returns the computation holder's scheduler; by Java class initialization, the holder's
     * ComputationScheduler is created on the first call.
     */
    public static final class ComputationTask implements Callable {
        @Override
        public Object call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    public static final class SingleTask implements Callable {
        @Override
        public Object call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    public static final class NewThreadTask implements Callable {
        @Override
        public Object call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    public static final class IoTask implements Callable {
        @Override
        public Object call() throws Exception {
            return IoHolder.DEFAULT;
        }
    }

    /**
     * Holder classes are initialized at most once by the JVM, so each DEFAULT is created once even
     * when call() runs from several threads.
     */
    public static final class NewThreadHolder {
        public static final Scheduler DEFAULT = new NewThreadScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler DEFAULT = new IoScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler DEFAULT = new ComputationScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler DEFAULT = new SingleScheduler();
    }
}
