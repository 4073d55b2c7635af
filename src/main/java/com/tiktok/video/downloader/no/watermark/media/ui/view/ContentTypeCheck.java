/*
 * A one-argument predicate that returns true only when the item's holder content is a TextLink or
 * a ClickableLink; null content gives false.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ContentTypeCheck extends Lambda implements Function1 {
    public static final ContentTypeCheck INSTANCE = new ContentTypeCheck();

    public ContentTypeCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        KotlinType kotlinType = (ContentItem) obj;
        Intrinsics.checkNotNull(kotlinType, "");
        Content content = kotlinType.getHolder().getContent();
        return content != null && (content instanceof TextLink) || (content != null && (content instanceof ClickableLink));
    }
}
