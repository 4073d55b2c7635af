/*
 * Abstract model state: an AdKey, initially null, and a released flag, initially false.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class BaseMediaState extends BaseModel {


    public AdKey trackOutput = null;
    public boolean released = false;

}
