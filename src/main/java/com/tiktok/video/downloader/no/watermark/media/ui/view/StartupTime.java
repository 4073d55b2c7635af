/*
 * Immutable value holding three clock readings: epoch time, elapsed realtime and uptime. It counts
 * as equal to any StartupTimeValues that reports the same three readings, even one of another
 * class. hashCode mixes the same three fields in a fixed order.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class StartupTime extends StartupTimeValues {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final long getEpochMillis() {
        return this.epochMillis;
    }

    @Override
    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StartupTimeValues) {
            StartupTimeValues other = (StartupTimeValues) obj;
            // Reads the other side through its getters, so the fields of other implementations are
            // never accessed directly.
            if (this.epochMillis != other.getEpochMillis() || this.elapsedRealtime != other.getElapsedRealtime() || this.uptimeMillis != other.getUptimeMillis()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        // Each long is folded to an int by XORing its high and low halves. The three results are
        // then mixed in field order with XOR and multiplication by 1000003, starting from a seed
        // of 1000003, and int overflow wraps. Swapping two readings generally changes the hash,
        // and equal objects always hash the same.
        return (((((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003) ^ ((int) (uptime ^ (uptime >>> 32))));
    }

    @Override
    public final String toString() {
        // Lists the three readings in field order inside braces after the class name.
        return TextBuilders.appendAndFinish(TextBuilders.builderOf("StartupTime{epochMillis=").append(this.epochMillis).append(", elapsedRealtime=").append(this.elapsedRealtime)
                .append(", uptimeMillis="), this.uptimeMillis, "}");
    }
}
