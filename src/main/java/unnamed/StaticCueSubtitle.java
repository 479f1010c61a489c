/*
 * Serves as a decoder output that shows one fixed cue list at all times. There is a single event
 * at time 0, and it reports no next event.
 */
package unnamed;

import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class StaticCueSubtitle implements Subtitle {
    private final List<Cue> cues;

    public StaticCueSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // timeUs is ignored, so every time, before or after 0, gets the same list.
        return this.cues;
    }

    @Override
    public long getEventTime(int index) {
        return 0L;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // -1 signals that no later event exists after any timeUs.
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }
}
