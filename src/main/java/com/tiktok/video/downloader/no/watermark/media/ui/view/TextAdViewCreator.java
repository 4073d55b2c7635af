/*
 * Builds one text or button view inside an AdContainer from an incoming AdMessage. When the
 * container accepts the message, its id and flags choose the path: with "editable", a TextAdView
 * is laid out, styled from the message fields, hooked to ten TextView.* message types and stored.
 * Otherwise a ButtonAdView is set up, with the device-default button style when "button" is set,
 * and stored. The id keys each map the view goes into, and editableFlags records which path ran.
 * Any created view is then registered as a friendly obstruction on the container's ad session, if
 * one exists.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.graphics.Typeface;
import android.support.v4.app.INotificationSideChannel;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class TextAdViewCreator implements MessageListener {

    /**
     * Target container; it supplies the context, the maps the new view is stored in and the
     * optional ad session.
     */
    public final AdContainer container;

    public TextAdViewCreator(AdContainer adcontainer)
    {
        container = adcontainer;
    }

    @Override
    public void onMessage(AdMessage admessage)
    {
        // A message the container does not accept creates nothing.
        if (container.acceptsMessage(admessage))
        {
            AdContainer adcontainer = container;
            Objects.requireNonNull(adcontainer);
            AdMessageData admessagedata = admessage.data;
            // This id keys textViews or buttonViews, views and editableFlags; a repeated id
            // replaces the earlier entry in textViews, which is a HashMap.
            int i = INotificationSideChannel._Parcel.z0(admessagedata, "id");
            TextView view;
            FriendlyObstructionPurpose friendlyobstructionpurpose;
            if (INotificationSideChannel._Parcel.H(admessagedata, "editable"))
            {
                TextAdView textView = new TextAdView(adcontainer.context, admessage, i, adcontainer);
                view = textView;
                // From here the fields are read from the message the new view holds, not the local
                // variable's original value.
                admessagedata = textView.message.data;
                textView.adSessionId = admessagedata.optString("ad_session_id");
                textView.x = INotificationSideChannel._Parcel.z0(admessagedata, "x");
                textView.y = INotificationSideChannel._Parcel.z0(admessagedata, "y");
                textView.width = INotificationSideChannel._Parcel.z0(admessagedata, "width");
                textView.height = INotificationSideChannel._Parcel.z0(admessagedata, "height");
                textView.fontFamily = INotificationSideChannel._Parcel.z0(admessagedata, "font_family");
                textView.fontStyle = INotificationSideChannel._Parcel.z0(admessagedata, "font_style");
                textView.fontSize = INotificationSideChannel._Parcel.z0(admessagedata, "font_size");
                textView.backgroundColor = admessagedata.optString("background_color");
                textView.fontColor = admessagedata.optString("font_color");
                textView.text = admessagedata.optString("text");
                textView.alignX = INotificationSideChannel._Parcel.z0(admessagedata, "align_x");
                textView.alignY = INotificationSideChannel._Parcel.z0(admessagedata, "align_y");
                // Added as INVISIBLE (4): it occupies its layout slot but is not drawn.
                textView.setVisibility(4);
                // Size comes from width and height, position from the left and top margins; with
                // gravity 0 FrameLayout puts the child at its top-left, so x 20, y 40 places it 20
                // px right and 40 px down.
                FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(textView.width, textView.height);
                layoutparams.setMargins(textView.x, textView.y, 0, 0);
                layoutparams.gravity = 0;
                textView.container.addView(view, layoutparams);
                // Family codes 0 to 3 choose DEFAULT, SERIF, SANS_SERIF and MONOSPACE; any other
                // value leaves the current typeface.
                int j = textView.fontFamily;
                if (j == 0)
                {
                    textView.setTypeface(Typeface.DEFAULT);
                } else
                if (j == 1)
                {
                    textView.setTypeface(Typeface.SERIF);
                } else
                if (j == 2)
                {
                    textView.setTypeface(Typeface.SANS_SERIF);
                } else
                if (j == 3)
                {
                    textView.setTypeface(Typeface.MONOSPACE);
                }
                // Style codes 0 to 3 are Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC; this step
                // must follow the family step because it restyles whatever getTypeface() returns.
                j = textView.fontStyle;
                if (j == 0)
                {
                    textView.setTypeface(textView.getTypeface(), 0);
                } else
                if (j == 1)
                {
                    textView.setTypeface(textView.getTypeface(), 1);
                } else
                if (j == 2)
                {
                    textView.setTypeface(textView.getTypeface(), 2);
                } else
                if (j == 3)
                {
                    textView.setTypeface(textView.getTypeface(), 3);
                }
                textView.setText(textView.text);
                // setTextSize with only a float takes scaled pixels, so a font_size of 14 means 14
                // sp.
                textView.setTextSize(textView.fontSize);
                // alignmentGravity is called with true for align_x and false for align_y, and the
                // two results are ORed into one gravity.
                textView.setGravity(textView.alignmentGravity(true, textView.alignX) | textView.alignmentGravity(false, textView.alignY));
                // Colors are parsed only when the string is non-empty; otherwise the view's
                // current background or text color stays.
                if (!textView.backgroundColor.equals(""))
                {
                    textView.setBackgroundColor(ColorParser.parseColor(textView.backgroundColor));
                }
                if (!textView.fontColor.equals(""))
                {
                    textView.setTextColor(ColorParser.parseColor(textView.fontColor));
                }
                // Each handler is registered on MessageBus under its message name and also
                // appended to the container's listeners, in the same order as the names added to
                // listenerNames below, so entry n of both lists describes one registration.
                ArrayList<MessageListener> arraylist = textView.container.listeners;
                MessageListener messagelistener = new SetVisibleHandler(textView);
                MessageBus.addListener("TextView.set_visible", messagelistener);
                arraylist.add(messagelistener);
                messagelistener = new SetBoundsHandler(textView);
                MessageBus.addListener("TextView.set_bounds", messagelistener);
                arraylist.add(messagelistener);
                messagelistener = new SetFontColorHandler(textView);
                MessageBus.addListener("TextView.set_font_color", messagelistener);
                arraylist.add(messagelistener);
                messagelistener = new SetBackgroundColorHandler(textView);
                MessageBus.addListener("TextView.set_background_color", messagelistener);
                arraylist.add(messagelistener);
                messagelistener = new SetTypefaceHandler(textView);
                MessageBus.addListener("TextView.set_typeface", messagelistener);
                arraylist.add(messagelistener);
                messagelistener = new SetFontSizeHandler(textView);
                MessageBus.addListener("TextView.set_font_size", messagelistener);
                arraylist.add(messagelistener);
                messagelistener = new SetFontStyleHandler(textView);
                MessageBus.addListener("TextView.set_font_style", messagelistener);
                arraylist.add(messagelistener);
                messagelistener = new GetTextHandler(textView);
                MessageBus.addListener("TextView.get_text", messagelistener);
                arraylist.add(messagelistener);
                messagelistener = new SetTextHandler(textView);
                MessageBus.addListener("TextView.set_text", messagelistener);
                arraylist.add(messagelistener);
                messagelistener = new AlignHandler(textView);
                MessageBus.addListener("TextView.align", messagelistener);
                arraylist.add(messagelistener);
                textView.container.listenerNames.add("TextView.set_visible");
                textView.container.listenerNames.add("TextView.set_bounds");
                textView.container.listenerNames.add("TextView.set_font_color");
                textView.container.listenerNames.add("TextView.set_background_color");
                textView.container.listenerNames.add("TextView.set_typeface");
                textView.container.listenerNames.add("TextView.set_font_size");
                textView.container.listenerNames.add("TextView.set_font_style");
                textView.container.listenerNames.add("TextView.get_text");
                textView.container.listenerNames.add("TextView.set_text");
                textView.container.listenerNames.add("TextView.align");
                ((HashMap) (adcontainer.textViews)).put(i, view);
                adcontainer.views.put(i, view);
                adcontainer.editableFlags.put(i, Boolean.valueOf(true));
            } else
            {
            // Both non-editable paths build a ButtonAdView; the "button" flag only adds the
            // android Widget_DeviceDefault_Button style argument.
            if (INotificationSideChannel._Parcel.H(admessagedata, "button"))
            {
                ButtonAdView buttonView = new ButtonAdView(adcontainer.context, android.R.style.Widget_DeviceDefault_Button, admessage, i, adcontainer);
                buttonView.setup();
                adcontainer.buttonViews.put(i, buttonView);
                adcontainer.views.put(i, buttonView);
                adcontainer.editableFlags.put(i, Boolean.valueOf(false));
                view = buttonView;
            } else
            {
                ButtonAdView buttonView = new ButtonAdView(adcontainer.context, admessage, i, adcontainer);
                view = buttonView;
                buttonView.setup();
                adcontainer.buttonViews.put(i, buttonView);
                adcontainer.views.put(i, buttonView);
                adcontainer.editableFlags.put(i, Boolean.valueOf(false));
            }
            }
            // Each created view, text or button, is reported with purpose OTHER so the Open
            // Measurement ad session does not count it as covering the ad; with no session this
            // step is skipped.
            friendlyobstructionpurpose = FriendlyObstructionPurpose.OTHER;
            if (adcontainer.adSession != null)
            {
                try
                {
                    adcontainer.adSession.addFriendlyObstruction(view, friendlyobstructionpurpose, null);
                }
                catch (RuntimeException runtimeexception)
                {
                    // A RuntimeException from addFriendlyObstruction just ends the method; by then
                    // the view is already built and stored in the container's maps.
                    return;
                }
            }
        }
    }
}
