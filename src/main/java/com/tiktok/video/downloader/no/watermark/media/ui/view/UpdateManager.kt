package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The in-app update rule, read from the remote settings: whether the prompt is on, the version
 * codes it targets ([UpdateConfig.targetVersions]) and the lowest version code still served
 * ([UpdateConfig.minVersionCode]).
 */
class UpdateConfig(
    @JvmField val enabled: Boolean,
    @JvmField val targetVersions: String?,
    @JvmField val minVersionCode: Int?
)

/** Holds the update rule for [UpdateCheckRunnable] and [UpdateAppDialog]. */
class UpdateManager private constructor() {

    @JvmField
    var config: UpdateConfig? = null

    /**
     * The remote settings hold no update rule here ([RemoteSettings] fetches no values), so the
     * rule is the default one: prompt off, no target versions, no lowest version.
     */
    fun loadConfig() {
        config = UpdateConfig(false, "", 0)
    }

    /** A version code written in the rule, or -1 when the text is not one. */
    fun parseVersionCode(text: String): Int = text.trim().toIntOrNull() ?: -1

    /** While the prompt is on, the update cannot be put off. */
    fun isForceUpdateEnabled(): Boolean {
        if (config == null) loadConfig()
        return config?.enabled == true
    }

    companion object {
        @JvmField
        val TAG: String = "UpdateManager"

        @get:JvmName("sharedInstance")
        @JvmStatic
        val instance: UpdateManager by lazy { UpdateManager() }

        @JvmStatic
        fun getInstance(): UpdateManager = instance
    }
}

/** [UpdateManager] under the name the activities use. */
typealias UpdateChecker = UpdateManager

/** What [UpdateCheckRunnable] reports on the main thread. */
interface UpdateListener {
    fun onUpdateRequired()
    fun onNoUpdateRequired()
}

/** The update on offer, handed to [UpdateDialogActions.isForceUpdate]. */
class AppUpdateEntity
