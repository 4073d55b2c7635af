/*
 * Holds a String value; toString puts a double quote on each side of the field a_4, and a returns
 * moduleDescriptor.k().w() after passing it to nt3.e.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class StringLiteralValue extends qh4<String> {
    @Override
    public String toString() {
        // Wraps the value in double quotes.
        return StringBuilderHelper.appendAndBuild(StringBuilderHelper.builderOf('"'), a_4, '"');
    }
    
    public StringLiteralValue(String str) {
        super(str);
    }
    
    @Override
    public hn4 a(w04 moduleDescriptor) {
        on4 w = moduleDescriptor.k().w();
        nt3.e(w, "module.builtIns.stringType");
        return w;
    }

}
