package com.tiktok.video.downloader.no.watermark.tk.ui.view

import java.util.Currency
import java.util.Locale

/** A locale for each currency code (upper case), to print the currency's own symbol. */
object CurrencyUtil {
    @JvmField
    val currencyLocales: HashMap<String, Locale> = HashMap<String, Locale>().apply {
        for (locale in Locale.getAvailableLocales()) {
            val code = try { Currency.getInstance(locale).currencyCode } catch (e: Exception) { null }
            if (code != null && !containsKey(code)) put(code, locale)
        }
    }
}
