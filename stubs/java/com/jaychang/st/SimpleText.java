/*
 * Stand-in for SimpleText (com.jaychang.st), a styled-text library not served by Maven Central.
 * Only what the app calls: a SpannableString over its text, with the context it was made with,
 * the ranges to style and the colour to give them; the spans themselves are the platform's.
 */
package com.jaychang.st;

import android.content.Context;
import android.text.SpannableString;

import java.util.ArrayList;

public class SimpleText extends SpannableString {
    public final Context context;
    public final ArrayList<Range> ranges = new ArrayList<>();
    public int textColor;

    public SimpleText(Context context, CharSequence text) {
        super(text);
        this.context = context;
    }
}
