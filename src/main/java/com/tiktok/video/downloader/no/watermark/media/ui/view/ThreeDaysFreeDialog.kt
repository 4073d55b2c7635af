/*
 * Dialog that shows a reward message with the reward phrase highlighted and reports the OK press
 * and any dismissal to a callback. setupViews builds the message through buildRewardText and falls
 * back to the plain formatted string if styling throws. Touches outside the dialog do not close
 * it. dispatchKeyEvent returns false without passing events on, so key events such as back do not
 * reach the dialog's handling.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.jaychang.st.Range
import com.jaychang.st.SimpleText
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.Dialog3daysFreeBinding

class ThreeDaysFreeDialog(context: Context, private val callback: DialogCallback) :
    BaseDialog<ViewBinding>(context, true) {


    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    override fun createBinding(): ViewBinding {
        return Dialog3daysFreeBinding.inflate(layoutInflater)
    }

    override fun getWindowWidth(): Int {
        // The dialog is 74% of the screen width; for example, 1080 px gives 799.
        return (AppUtils.getScreenWidth() * 0.74).toInt()
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        val dw: CharSequence = try {
            buildRewardText()
        } catch (e: Exception) {
            e.printStackTrace()
            String.format(context.getString(R.string.rewarded_3_day), context.getString(R.string.no_ad))
        }
        (binding as Dialog3daysFreeBinding).tvDesc.text = dw
        (binding as Dialog3daysFreeBinding).tvOk.setOnClickListener {
            // OK calls callback.ok and then dismisses. The dismiss listener then calls
            // callback.dismiss, so an OK press reaches both callbacks in that order.
            callback.ok()
            dismiss()
        }
        setOnDismissListener {
            callback.dismiss()
        }
    }

    /**
     * Formats the reward sentence, then marks the reward phrase as the single range to colour and
     * embolden.
     */
    fun buildRewardText(): SimpleText {
        val fullDesc = String.format(
            context.getString(R.string.rewarded_3_day),
            context.getString(R.string.no_ad)
        )
        val desc = SimpleText(context, fullDesc)
        val reward = context.getString(R.string.no_ad)
        // Drops any ranges SimpleText already holds, so only the reward text is styled.
        desc.ranges.clear()
        // Highlight the reward text in bold and accent colour
        val start = desc.toString().indexOf(reward)
        // The end index is exclusive: a phrase at index 10 with length 5 spans 10 up to 15.
        val end = reward.length + start
        desc.ranges.add(Range(start, end))
        // The colour must be set before the loop below, which reads textColor for each span.
        desc.textColor = ContextCompat.getColor(desc.context, R.color._6B4AEF)
        for (range in desc.ranges) {
            desc.setSpan(ForegroundColorSpan(desc.textColor), range.start, range.end, 33)
        }
        for (range in desc.ranges) {
            desc.setSpan(StyleSpan(1), range.start, range.end, 33)
        }
        return desc
    }
}
