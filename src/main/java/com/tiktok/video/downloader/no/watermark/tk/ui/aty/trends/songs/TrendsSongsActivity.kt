package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs

import android.support.v4.app.INotificationSideChannel
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsSongsBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.BackClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TabLayoutInitRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics

class TrendsSongsActivity : BaseTrendsActivity<ViewBinding>() {
    companion object{
        const val DEFAULT_TAB_INDEX =0
    }

    private val fragments by lazy(TabFragmentsFactory())
    /**
     * Order must match TabFragmentsFactory, because highlightTab looks up a title by tab position;
     * a tab count above two would throw here.
     */
    private val tabTitles by lazy { arrayListOf(getString(R.string.ranking),getString(R.string.trending)) }
    override fun inflateBinding(): ViewBinding {
        return ActivityTrendsSongsBinding.inflate(layoutInflater)
    }
    override fun shouldApplyStatusBar(): Boolean = false
    override fun setupViews() {
        INotificationSideChannel._Parcel.M((getBinding() as ActivityTrendsSongsBinding).vpSongs, supportFragmentManager, 1,
            (getBinding() as ActivityTrendsSongsBinding).tlSongs,fragments, TrendsSongsPageChangeListener(this))
        // A missing extra defaults to true and keeps the ranking tab; only an explicit false opens
        // tab 1.
        if(intent.getBooleanExtra("TO_RANK",true).not()){
            (getBinding() as ActivityTrendsSongsBinding).vpSongs.setCurrentItem(1)
        }
        (getBinding() as ActivityTrendsSongsBinding).tlSongs.post(TabLayoutInitRunnable(this))
        (getBinding() as ActivityTrendsSongsBinding).ivBack.setOnClickListener(BackClickListener(this))
    }
    fun highlightTab(selectedPosition: Int) {
        val tabCount = (getBinding() as ActivityTrendsSongsBinding).tlSongs.tabCount
        for (i in 0 until tabCount) {
            (getBinding() as ActivityTrendsSongsBinding).tlSongs.getTabAt(i)?.let { tab ->
                tab.customView ?: tab.setCustomView(R.layout.item_tab_trends_detail)
                tab.customView?.let { view ->
                    (view.findViewById(R.id.tab_title) as TextView?)?.let { textView ->
                        textView.text = tabTitles[i]
                        // Exactly one tab is marked selected; a position outside 0 until tabCount
                        // leaves none selected.
                        textView.isSelected = selectedPosition == i
                    }
                }
            }
        }
    }
    override fun onPause() {
        super.onPause()
        TikLikeAnalytics.sessionStartMs += (pauseTime - resumeTime)
        // Zeroing both keeps a repeated onPause from adding the same span twice.
        pauseTime = 0
        resumeTime = 0
    }

}
