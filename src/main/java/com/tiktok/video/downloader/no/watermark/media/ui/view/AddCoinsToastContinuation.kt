/*
 * Shows a short, centered toast with the number of coins just earned. AddCoinsToastContinuation
 * wraps that call as a suspend lambda taking a CoroutineScope, built from a fragment and a coin
 * count.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineScope
import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showAddCoinsToast(fragment: BoosterEarnFragment, coinsAmount: Int) {
    withContext(Dispatchers.Main) {
        // This waits 150 ms on the main dispatcher. After withContext returns, the rest runs on
        // the caller's dispatcher.
        delay(150)
    }
    val toastView = fragment.layoutInflater.inflate(R.layout.toast_add_coins, null)
    // The count fills the format placeholder of the string resource. If findViewById returns null,
    // the text is not set.
    toastView.findViewById<TextView>(R.id.tv_add_coins)?.text =
        fragment.getString(R.string.you_get_x_coins).format(coinsAmount)
    val toast = Toast(MyApp.getApplication()).apply {
        duration = Toast.LENGTH_SHORT
        view = toastView
        // Centered gravity is applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            setGravity(Gravity.CENTER, 0, 0)
        }
    }
    toast.show()
}

/** Shows the coins just earned. */
class AddCoinsToastContinuation(
    private val fragment: BoosterEarnFragment,
    private val coins: Int,
    cont: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showAddCoinsToast(fragment, coins)
}
