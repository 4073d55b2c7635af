/*
 * Orders lists of track candidates for ranking. Each list is judged first by its best candidate
 * under PrimaryCandidateComparator, then by its size, and then by its best candidate under
 * SecondaryCandidateComparator.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class RankingComparator implements Comparator<List<TrackRanking.Candidate>> {

    public static final RankingComparator INSTANCE = new RankingComparator();

    @Override
    public int compare(List<TrackRanking.Candidate> o1, List<TrackRanking.Candidate> o2) {
        PrimaryCandidateComparator primary = PrimaryCandidateComparator.INSTANCE;
        SecondaryCandidateComparator secondary = SecondaryCandidateComparator.INSTANCE;
        // Best candidates first, then list size, then best candidates by the second ordering
        return OrderingChain.START
                .compareWith((TrackRanking.Candidate) Collections.max(o1, primary),
                        (TrackRanking.Candidate) Collections.max(o2, primary), primary)
                .compareInts(o1.size(), o2.size())
                .compareWith((TrackRanking.Candidate) Collections.max(o1, secondary),
                        (TrackRanking.Candidate) Collections.max(o2, secondary), secondary)
                .result();
    }

}
