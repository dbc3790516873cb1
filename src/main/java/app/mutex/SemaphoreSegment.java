package app.mutex;

import h9.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

/**
 * Slot storage is sized by SemaphoreKt.getSegmentSize, and getSize must report that same value.
 */
final class SemaphoreSegment extends Segment {
    private final AtomicReferenceArray<Object> next = new AtomicReferenceArray<>(SemaphoreKt.getSegmentSize());

    public SemaphoreSegment(long id, SemaphoreSegment semaphoreSegment, int pointers) {
        super(id, semaphoreSegment, pointers);
    }

    @Override // h9.Segment
    public int getSize() {
        return SemaphoreKt.getSegmentSize();
    }

    @Override // h9.Segment
    public void cancelSlot(int index, Throwable cause, CoroutineContext context) {
        getSlots().set(index, SemaphoreKt.getTaken());
        onSlotCleaned();
    }

    public final AtomicReferenceArray<Object> getSlots() {
        return this.next;
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
    }
}
