/*
 * Batch-download screen for a user entry: it inflates its binding and connects the help, download
 * and clear buttons to listener objects that receive this fragment. A text watcher keeps the clear
 * icon's activated state in step with whether the input holds text. On resume it logs an analytics
 * event on the first resume only.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBatchUserBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.BaseBatchFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ClearClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DownloadClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.HelpClickListener

class BatchUserFragment : BaseBatchFragment<FragmentBatchUserBinding>() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentBatchUserBinding {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and passes no
        // container.
        return FragmentBatchUserBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        // The flag is read before super.onResume() runs, so the event is logged before the base
        // class handles the resume.
        if (isFirstResume)
            Analytics.logEvent("enter_user")
        super.onResume()
    }

    override fun initView() {
        binding.tvHelp.setOnClickListener(HelpClickListener(this))
        binding.tvDownload.setOnClickListener(
            DownloadClickListener(this)
        )
        binding.etInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Activated only for non-null, non-empty text, so emptying the field switches
                    // the icon back.
                    binding.ivClearPaste.isActivated = s != null && s.isNotEmpty()
                }

            })
        }
        binding.ivClearPaste.setOnClickListener(
            ClearClickListener(this)
        )
    }

}
