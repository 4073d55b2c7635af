package com.tiktok.video.downloader.no.watermark.tk.ui.view

/** The small paste button of the list state: pastes more links, as the big one does. */
typealias ClickListenerPaste = PasteClickListener
