/*
 * Empty subclass of BaseVM; adds no state or behaviour of its own.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM

class FileVM : BaseVM() {

}
