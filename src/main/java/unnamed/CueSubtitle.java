/*
 * Holds a fixed list of timed cues and answers subtitle queries against it. The constructor stores
 * each cue's start and end in input order, plus a sorted copy of all those times. Event-index
 * queries use the sorted array, while getCues scans the unsorted one so that each pair stays
 * aligned with its cue.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueSubtitle implements Subtitle{

    private final List<WebvttCueInfo> cueInfos;
    private final long[] eventTimesUs;
    private final long[] sortedEventTimesUs;

    public CueSubtitle(List<WebvttCueInfo> cueInfos) {
        // Copied and wrapped, so later changes to the caller's list do not alter this object.
        this.cueInfos = Collections.unmodifiableList(new ArrayList<>(cueInfos));
        eventTimesUs = new long[cueInfos.size() * 2];
        for (int cueInfoIndex = 0; cueInfoIndex < cueInfos.size(); cueInfoIndex++) {
            WebvttCueInfo cueInfo = cueInfos.get(cueInfoIndex);
            int subRenderTaskStartEventIndex = cueInfoIndex * 2;
            int subRenderTaskEndEventIndex = subRenderTaskStartEventIndex + 1;
            eventTimesUs[subRenderTaskStartEventIndex] = cueInfo.startTimeUs;
            eventTimesUs[subRenderTaskEndEventIndex] = cueInfo.endTimeUs;
        }
        sortedEventTimesUs = Arrays.copyOf(eventTimesUs, eventTimesUs.length);
        Arrays.sort(sortedEventTimesUs);
    }


    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < sortedEventTimesUs.length);
        return sortedEventTimesUs[index];
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index =
                Util.binarySearchCeil(sortedEventTimesUs, timeUs, false, false);
        // A search result past the last event is reported as -1.
        return index < sortedEventTimesUs.length ? index : -1;
    }

    @Override
    public int getEventTimeCount() {
        return sortedEventTimesUs.length;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        ArrayList<Cue> resultList = new ArrayList<>();
        ArrayList<WebvttCueInfo> cueInfos = new ArrayList<>();

        for (int cueIndex = 0; cueIndex < this.cueInfos.size(); ++cueIndex) {
            int eventTimeUsStartIndex = cueIndex * 2;
            int eventTimeUsEndIndex = eventTimeUsStartIndex + 1;
            // Half-open interval: a cue from 1000 to 2000 is active at 1000 and at 1999 but not at
            // 2000.
            if (eventTimesUs[eventTimeUsStartIndex] <= timeUs && timeUs < eventTimesUs[eventTimeUsEndIndex]) {
                WebvttCueInfo cueInfo = this.cueInfos.get(cueIndex);
                Cue cue = cueInfo.cue;
                // Cues with this field equal to -Float.MAX_VALUE are set aside; all others go into
                // the result first, in input order.
                if (cue.line == -Float.MAX_VALUE) {
                    cueInfos.add(cueInfo);
                } else {
                    resultList.add(cue);
                }
            }
        }

        // Cues with the unset value are ordered by start time and rebuilt with a line index.
        Collections.sort(cueInfos, (o1, o2) -> Long.compare(o1.startTimeUs, o2.startTimeUs));

        for (int i = 0; i < cueInfos.size(); ++i) {
            // The earliest-starting set-aside cue is rebuilt with -1, the next with -2, and so on,
            // and they follow the other cues in the result.
            resultList.add(cueInfos.get(i).cue.buildUpon().setLine(-1 - i, 1).build());
        }
        return resultList;
    }
}
