/*
 * Turns a Builder into a complete config in which every section the builder left null gets its
 * default object, so readers never meet a null section. The two groups and splashTimeout are
 * derived once in the constructor. Later changes to the builder's section fields or timeout are
 * not picked up, though settings still points at the builder itself.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * The ad layer's whole config, built once by MyApp. settings holds the builder's own values
 * (debugMode, timeout, cacheDuration, showOnLaunch).
 */
public class AdManagerConfig {
    public final Builder settings;
    public final AdConfig adConfig;
    public final AdSlot adSlot;
    public final OpenAdConfig openAdConfig;
    public final SplashConfig splashConfig;
    public final InterstitialConfig interstitialConfig;
    public final NativeAdConfig nativeConfig;
    public final LoadConfig loadConfig;
    /** The interstitial slots' units. */
    public final AdGroup primaryGroup = new AdGroup();
    /** The native ad units. */
    public final AdGroup secondaryGroup = new AdGroup();
    /** How long the launch screen waits for its ads, in ms. */
    public final long splashTimeout;

    public AdManagerConfig(Builder builder) {
        settings = builder;
        adConfig = builder.adConfig != null ? builder.adConfig : new AdConfig();
        adSlot = builder.adSlot != null ? builder.adSlot : new AdSlot();
        openAdConfig = builder.openAdConfig != null ? builder.openAdConfig : new OpenAdConfig();
        splashConfig = builder.splashConfig != null ? builder.splashConfig : new SplashConfig();
        interstitialConfig = builder.interstitialConfig != null ? builder.interstitialConfig : new InterstitialConfig();
        nativeConfig = builder.nativeConfig != null ? builder.nativeConfig : new NativeAdConfig();
        loadConfig = builder.loadConfig != null ? builder.loadConfig : new LoadConfig();
        // Each slot becomes an AdItem holding the slot's own AdKey, so load state set through
        // primaryGroup is shared with the slot; an empty slot list leaves the group empty.
        for (AdSizeRequest slot : interstitialConfig.slots) {
            primaryGroup.items.add(new AdItem(slot.adKey));
        }
        // Adds the native config's AdItem objects themselves, not copies.
        secondaryGroup.items.addAll(nativeConfig.ads);
        // The builder's int, in ms, is widened to long; it defaults to 3000.
        splashTimeout = builder.timeout;
    }

    public static class Builder {
        public boolean debugMode = false;
        public int timeout = 3000;
        public long cacheDuration = 0L;
        public boolean showOnLaunch = false;
        public AdConfig adConfig = null;
        public AdSlot adSlot = null;
        public OpenAdConfig openAdConfig = null;
        public SplashConfig splashConfig = null;
        public InterstitialConfig interstitialConfig = null;
        public NativeAdConfig nativeConfig = null;
        public LoadConfig loadConfig = null;
    }
}
