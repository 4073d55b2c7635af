package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Declaration descriptor that also reports whether it is external and exposes a return type.
 */
public interface TypedDescriptor extends DeclarationDescriptor {
    boolean isExternal();

    FunctionDescriptor getReturnType();
}
