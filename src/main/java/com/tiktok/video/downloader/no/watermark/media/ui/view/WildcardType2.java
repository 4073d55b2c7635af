/*
 * ClassifierElement that also exposes a collection of upper bounds.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Collection;

public interface WildcardType2 extends ClassifierElement {
    Collection<ClassifierTypeElement> getUpperBounds();
}
