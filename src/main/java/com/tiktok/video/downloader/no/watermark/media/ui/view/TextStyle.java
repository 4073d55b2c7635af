/*
 * Holds the style attributes of a text span; -1, null, false flags or Float.MAX_VALUE mark values
 * that are unset. merge fills only the unset attributes from another style, so values already set
 * here always win over the given style. getStyleFlags turns the bold and italic values into
 * Typeface flags.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.graphics.Typeface;
import android.text.Layout;

import androidx.annotation.Nullable;

/**
 * Style attributes of a text span. Int attributes hold -1 while unspecified.
 */

public final class TextStyle {

    public @Nullable String fontFamily;

    /**
     * Meaningful only when hasFontColor is true, because any int is a valid color.
     */
    public int fontColor;

    public boolean hasFontColor;

    public int backgroundColor;

    public boolean hasBackgroundColor;

    public int linethrough = -1;

    public int underline = -1;

    public int verticalType = -1;

    public @Nullable Layout.Alignment textAlign;

    public @Nullable Layout.Alignment multiRowAlign;

    public int bold = -1;

    public int italic = -1;

    public int fontSizeUnit = -1;

    /**
     * * @see #fontSizeUnit
     */
    public float fontSize;

    /**
     * Float.MAX_VALUE while unspecified.
     */
    public float width = Float.MAX_VALUE;

    public @Nullable String id;

    public int textCombine = -1;

    public int rubyPosition = -1;

    public @Nullable RubyStyle ruby;

    /**
     * Copies every attribute that is still unset here from the given style.
     */
    public TextStyle merge(@Nullable TextStyle style) {
        if (style != null) {
            if (!this.hasFontColor && style.hasFontColor) {
                this.fontColor = style.fontColor;
                this.hasFontColor = true;
            }

            // Copied even when the other value is also -1, which leaves the attribute unset.
            if (this.bold == -1) {
                this.bold = style.bold;
            }

            if (this.italic == -1) {
                this.italic = style.italic;
            }

            if (this.fontFamily == null && style.fontFamily != null) {
                this.fontFamily = style.fontFamily;
            }

            if (this.linethrough == -1) {
                this.linethrough = style.linethrough;
            }

            if (this.underline == -1) {
                this.underline = style.underline;
            }

            if (this.verticalType == -1) {
                this.verticalType = style.verticalType;
            }

            if (this.textAlign == null && style.textAlign != null) {
                this.textAlign = style.textAlign;
            }

            if (this.multiRowAlign == null && style.multiRowAlign != null) {
                this.multiRowAlign = style.multiRowAlign;
            }

            if (this.textCombine == -1) {
                this.textCombine = style.textCombine;
            }

            // Unit and size travel together: the size is copied only when the unit is unset, so a
            // size set here without a unit is overwritten.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = style.fontSizeUnit;
                this.fontSize = style.fontSize;
            }
            // Only the RubyStyle reference is assigned, so both styles point at one object.
            if (this.ruby == null) {
                this.ruby = style.ruby;
            }

            // A width copied from the other style may itself be Float.MAX_VALUE, which leaves it
            // unset.
            if (this.width == Float.MAX_VALUE) {
                this.width = style.width;
            }

            if (!this.hasBackgroundColor && style.hasBackgroundColor) {
                this.backgroundColor = style.backgroundColor;
                this.hasBackgroundColor = true;
            }

            if (this.rubyPosition == -1 && style.rubyPosition != -1) {
                this.rubyPosition = style.rubyPosition;
            }
        }

        return this;
    }

    /**
     * Returns the Typeface style flags, or -1 if neither bold nor italic is specified.
     */
    public int getStyleFlags() {
        int flags = 0;
        // Example: bold 1 with italic -1 gives Typeface.BOLD, while bold 0 with italic 0 gives 0
        // rather than -1, meaning plain text was set on purpose.
        if (bold == -1 && italic == -1) {
            return -1;
        }

        flags |= bold == 1 ? Typeface.BOLD : 0;
        flags |= italic == 1 ? Typeface.ITALIC : 0;
        return flags;
    }
}
