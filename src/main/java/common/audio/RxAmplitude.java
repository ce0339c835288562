package common.audio;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * The recorder's loudness as a level 0..MAX_LEVEL, sampled every INTERVAL_MS.
 */
public final class RxAmplitude {

    public static final int MAX_LEVEL = 7;
    private static final long INTERVAL_MS = 200;
    private static final int MAX_AMPLITUDE = 32767;

    private RxAmplitude() {
    }

    public static Observable<Integer> from(final AudioRecorder recorder) {
        return Observable.interval(INTERVAL_MS, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        return level(recorder.getMaxAmplitude());
                    }
                });
    }

    static int level(int amplitude) {
        int level = amplitude * (MAX_LEVEL + 1) / (MAX_AMPLITUDE + 1);
        return Math.max(0, Math.min(MAX_LEVEL, level));
    }
}
