/*
 * Builds a flat settings object from a JsonContext. Its init block copies each flag and string
 * from json.settings into a mutable field, and keeps json.config by reference.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class JsonSettings(json: JsonContext) {
    var enabled: Boolean
    var showHeader  =false
    var showFooter  =false
    var showTitle  =false
    var showSubtitle  =false
    var showIcon  =false
    var label: String
    var showBorder  =false
    var showShadow  =false
    var hint: String
    var showDivider  =false
    var showLabel  =false
    var config: JsonConfig

    /**
     * Each field holds the value read here and changes only when it is assigned directly. config
     * points to the same JsonConfig object as json.config.
     */
    init {
        enabled = json.settings.enabled
        showHeader = json.settings.showHeader
        showFooter = json.settings.showFooter
        showTitle = json.settings.showTitle
        showSubtitle = json.settings.showSubtitle
        showIcon = json.settings.showIcon
        label = json.settings.label
        showBorder = json.settings.showBorder
        showShadow = json.settings.showShadow
        hint = json.settings.hint
        showDivider = json.settings.showDivider
        showLabel = json.settings.showLabel
        config = json.config
    }
}
