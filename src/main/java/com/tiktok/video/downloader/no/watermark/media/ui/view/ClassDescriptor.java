/*
 * Describes a class declaration, adding its type parameter list and an inline flag to the
 * classifier, visibility and member views it extends.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.List;

public interface ClassDescriptor extends Classifier, VisibilityOwner, Member, SubstitutableElement<ClassDescriptor> {
    List<ClickableLink> getTypeParameters();

    boolean isInline();
}
