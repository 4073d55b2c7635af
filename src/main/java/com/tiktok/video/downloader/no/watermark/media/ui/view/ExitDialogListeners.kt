package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View

/**
 * The choices of [ExitAppDialog]: each closes the dialog and hands its option to the caller
 * (options up to 4 are pages of the home screen, 5 the website, 6 the store page of the other app).
 */
open class ExitOptionClickListener(
    private val dialog: ExitAppDialog,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.listener?.onOptionSelected(option)
    }
}

/** The download row: the home page. */
class PartOneClickListener(dialog: ExitAppDialog) : ExitOptionClickListener(dialog, 0)

/** The booster row: the booster page. */
class PartTwoClickListener(dialog: ExitAppDialog) : ExitOptionClickListener(dialog, 1)

/** The trends row: the trends page. */
class TrendsClickListener(dialog: ExitAppDialog) : ExitOptionClickListener(dialog, 2)

/** The second icon: the website. */
class SecondIconClickListener(dialog: ExitAppDialog) : ExitOptionClickListener(dialog, 5)

/** The third icon: the other app's store page. */
class ThirdIconClickListener(dialog: ExitAppDialog) : ExitOptionClickListener(dialog, 6)

/** The other app's row: its store page. */
class InsLikeClickListener(dialog: ExitAppDialog) : ExitOptionClickListener(dialog, 6)

/** Posted once the dialog is laid out: the web banner of part three opens the website. */
class PartThreeLayoutRunnable(private val dialog: ExitAppDialog) : Runnable {
    override fun run() {
        dialog.binding?.clPart3?.setOnClickListener(ExitOptionClickListener(dialog, 5))
    }
}
