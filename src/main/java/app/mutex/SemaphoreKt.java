package app.mutex;

import kotlinx.coroutines.internal.Symbol;

/**
 * Constants of the semaphore segments: how many slots a segment has, and the marker of a slot
 * that is taken.
 */
public abstract class SemaphoreKt {
    private static final int SEGMENT_SIZE = 16;
    /**
     * One shared instance. Every caller of getTaken() gets this same object.
     */
    private static final Symbol TAKEN = new Symbol("TAKEN");

    public static int getSegmentSize() {
        return SEGMENT_SIZE;
    }

    public static Symbol getTaken() {
        return TAKEN;
    }
}
