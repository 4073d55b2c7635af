package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Filter used to accept or reject items
 *
 * @param T the type of items this filter can be applied on
 * @see ItemFilter.accept
 *
 */
abstract class ItemFilter<T> {

    /**
     * Determines whether an item is accepted.
     *
     * @param item the item to check
     * @return true if the item is accepted
     */
    abstract fun accept(item: T): Boolean
}
