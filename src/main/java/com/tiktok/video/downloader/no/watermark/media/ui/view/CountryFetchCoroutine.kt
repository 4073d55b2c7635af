/*
 * Loads the country list for TrendsVM and publishes it to countriesLiveData before calling
 * updateCountryName. Today's cached copy in the local database is preferred over a network call.
 * The cache lookup and any fetch run inside the block passed to vm.withIo, and that block's return
 * value becomes the published list.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CountryFetchCoroutine(private val vm: TrendsVM, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val data = vm.countriesLiveData
        val mr: List<CountryData>? = vm.withIo {
            val dao: HotMusicDao = SaverDatabase.getInstance(MyApp.application).hotMusicDao()
            // The cache key is the current day formatted as year/month/day in the default time
            // zone, so a new key starts at local midnight.
            val temp = SimpleDateFormat("yyyy/MM/dd").format(Date())
            // Today's cached countries are used when present
            val countyCache = dao.findByDate(temp)
            if (countyCache != null) {
                countyCache.countrys?.let {
                    // An empty cached list counts as a miss, so the network is tried again.
                    if (it.isNotEmpty())
                        return@withIo it
                }
            }
            var countryList: List<CountryData>? = null
            try {
                val countryBaseBean = ApiRepository.getCountry2()
                if (countryBaseBean != null) {
                    countryList = countryBaseBean.data?.countrys
                }
            } catch (e: Exception) {
                // Network errors are only printed, so countryList stays null and the block returns
                // null.
                e.printStackTrace()
            }
            // A non-null list is stored under today's date even when it is empty, though an empty
            // entry is skipped on the next lookup.
            countryList?.let {
                val insertDao: HotMusicDao = SaverDatabase.getInstance(MyApp.application).hotMusicDao()
                val countyCacheDto = CountryCache()
                countyCacheDto.date = SimpleDateFormat("yyyy/MM/dd").format(Date())
                countyCacheDto.countrys = it
                insertDao.insert(countyCacheDto)
                return@withIo it
            }
            return@withIo null
        }
        // Null is published as it is when both the cache and the fetch give nothing.
        data.value = mr
        vm.updateCountryName()
        val message = "getCountry: countries = ${vm.countriesLiveData.value}"
    }
}
