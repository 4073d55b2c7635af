/*
 * Holds mutable packet bookkeeping for one index: items starts empty, sampleCount starts at zero
 * and enabled starts true.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayList;
import java.util.List;

public class PendingPacketState {
    public int index;
    public PacketStatus state;
    public List<PendingPacket> items = new ArrayList();
    public int[] offsets;
    public int sampleCount = 0;
    public boolean enabled = true;
}
