// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; the karaoke player's lyric types.
package com.tencent.trtc;

import java.util.ArrayList;
import java.util.List;

public class TXChorusMusicPlayer {
    /** One lyric line and the timing of its characters. */
    public static class TXLyricLine {
        public long startTimeMs;
        public long durationMs;
        public List<TXLyricCharacter> characterArray = new ArrayList<>();
    }

    /** One character of a lyric line. */
    public static class TXLyricCharacter {
        public long startTimeMs;
        public long durationMs;
        public String utf8Character;
    }
}
