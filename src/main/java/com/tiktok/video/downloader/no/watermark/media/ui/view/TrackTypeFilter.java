/*
 * Shared one-argument predicate over content items that returns true only when the item's holder
 * has content that is a ClickableLink whose target is a TextLink. Null content or any other
 * content type yields false.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class TrackTypeFilter extends Lambda implements Function1 {
    public static final TrackTypeFilter INSTANCE = new TrackTypeFilter();

    public TrackTypeFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Inputs that are not UnwrappedContentItem fail this cast with a ClassCastException, not a
        // false result.
        ContentItem contentItem = (UnwrappedContentItem) o;
        Intrinsics.f(contentItem, "it");
        Content content = contentItem.getHolder().getContent();
        boolean matches = false;
        if (content != null) {
            Intrinsics.f(content, "<this>");
            if ((content instanceof ClickableLink) && ((ClickableLink) content).getTarget() instanceof TextLink) {
                matches = true;
            }
        }
        return Boolean.valueOf(matches);
    }
}
