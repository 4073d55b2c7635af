/*
 * Looks up the running Application by calling the static currentApplication method of
 * android.app.ActivityThread through reflection, with a null receiver and no arguments, and stores
 * the result in owner.application.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Application;
import android.support.v4.app.INotificationSideChannel;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

public final class CurrentApplicationLoader
    implements Runnable
{

    public final CountDownLatch latch;
    public final ContextHolder owner;

    public CurrentApplicationLoader(ContextHolder contextholder, CountDownLatch countdownlatch)
    {
        owner = contextholder;
        latch = countdownlatch;
    }

    @Override
    public final void run()
    {
        try
        {
            owner.application = (Application)Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0]);
            return;
        }
        catch (Exception exception)
        {
            INotificationSideChannel._Parcel.s("Tapjoy.ActivityTracker", Log.getStackTraceString(exception), 5);
            return;
        }
        finally
        {
            // Counting down in finally releases any thread waiting on the latch whether the lookup
            // succeeded or threw; on failure the stack trace goes to s and application is not
            // assigned.
            latch.countDown();
        }
    }
}
