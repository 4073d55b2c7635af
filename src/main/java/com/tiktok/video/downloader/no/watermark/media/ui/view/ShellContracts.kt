package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The buttons of the app's dialogs. Each dialog calls the names it was written with. */
interface DialogCallback {
    fun onPositive() {}
    fun onNegative() {}
    fun onDismiss() {}
    fun onConfirm() = onPositive()
    fun onCancel() = onNegative()
    fun ok() = onPositive()
    fun dismiss() = onDismiss()
}

/**
 * The result of a parse or a download choice: one media entity, several, or none. Implementers
 * write the first three; callers also use the other names.
 */
interface DownloadCallback2 {
    fun onEntityReady(ttMediaEntity: TTMediaEntity)
    fun onEntitiesReady(ttMediaEntities: ArrayList<TTMediaEntity>)
    fun onNoResult()
    fun onDownloaded(ttMediaEntity: TTMediaEntity) = onEntityReady(ttMediaEntity)
    fun onMediaReady(ttMediaEntity: TTMediaEntity?) { if (ttMediaEntity != null) onEntityReady(ttMediaEntity) }
    fun onMediaEntity(ttMediaEntity: TTMediaEntity) = onEntityReady(ttMediaEntity)
    fun onMediaEntities(ttMediaEntities: ArrayList<TTMediaEntity>) = onEntitiesReady(ttMediaEntities)
    fun jumpToNextScreen() = onNoResult()
    fun onUpdate() = onNoResult()
}

typealias ParseCallback = DownloadCallback2

/** Markers of the app's screens. */
interface BaseScreen
interface ScreenCallbacks

// One LiveData observer that hands each value to a function, under the names its users give it.
typealias LoadingObserver = LiveDataObserverAdapter
typealias MediaResponseObserver = LiveDataObserverAdapter
typealias ErrorObserver = LiveDataObserverAdapter
typealias FunctionObserver4 = LiveDataObserverAdapter
