/*
 * Declares a BaseNode whose configuring methods return a ChainedNode, so calls can be chained.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface ChainedNode extends BaseNode {
    ChainedNode withDefaults();

    ChainedNode withScope(Scope scope);
}
