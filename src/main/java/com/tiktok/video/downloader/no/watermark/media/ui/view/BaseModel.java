/*
 * Declares an abstract subtype of BaseModelSupport with no members of its own.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class BaseModel extends BaseModelSupport {
}
