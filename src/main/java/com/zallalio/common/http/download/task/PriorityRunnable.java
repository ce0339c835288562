package com.zallalio.common.http.download.task;

/**
 * A task for a priority queue: higher priority runs first, equal priorities in the order queued.
 */
public class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {

    private static long sSequence;

    private final int priority;
    private final long sequence;
    private final Runnable runnable;

    public PriorityRunnable(int priority, Runnable runnable) {
        this.priority = priority;
        this.runnable = runnable;
        synchronized (PriorityRunnable.class) {
            this.sequence = sSequence++;
        }
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public int compareTo(PriorityRunnable other) {
        if (priority != other.priority) {
            return Integer.compare(other.priority, priority);
        }
        return Long.compare(sequence, other.sequence);
    }
}
