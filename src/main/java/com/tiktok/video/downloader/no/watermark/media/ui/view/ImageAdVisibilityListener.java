/*
 * Message listener that shows or hides an ImageAdView: a message for which
 * ImageAdView.handlesMessage returns false is ignored; otherwise H on the data and the key
 * "visible" picks VISIBLE or INVISIBLE.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

public class ImageAdVisibilityListener implements MessageListener {

    public final ImageAdView imageView;

    public ImageAdVisibilityListener(ImageAdView imageadview)
    {
        imageView = imageadview;
    }

    @Override
    public void onMessage(AdMessage admessage)
    {
        if (ImageAdView.handlesMessage(imageView, admessage))
        {
            ImageAdView imageadview = imageView;
            if (INotificationSideChannel._Parcel.H(admessage.data, "visible"))
            {
                imageadview.setVisibility(0);
                return;
            } else
            {
                // 4 is View.INVISIBLE, which keeps the view's layout space; 0 above is
                // View.VISIBLE.
                imageadview.setVisibility(4);
                return;
            }
        } else
        {
            return;
        }
    }
}
