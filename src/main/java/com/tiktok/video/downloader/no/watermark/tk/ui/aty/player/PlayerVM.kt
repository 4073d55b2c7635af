/*
 * Declares a view model that adds no members of its own to BaseVM.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.player

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM

class PlayerVM : BaseVM() {

}
