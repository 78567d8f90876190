package x3;

import java.util.List;

/**
 * Compile stand-in for the shrunk library type x3.f_2 (com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor) that no job runs.
 */
public final class f_2 implements q3.i_2 {
    public f_2(int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats) {
    }
}
