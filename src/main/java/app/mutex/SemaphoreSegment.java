/*
 * Stores one segment's waiter slots in an atomic array, linked into a kotlinx.coroutines Segment
 * list in which each segment is numbered by id.
 */
package app.mutex;

import kotlinx.coroutines.internal.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

/**
 * Slot storage is sized by SemaphoreKt.getSegmentSize, and getNumberOfSlots must report that same
 * value.
 */
final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    private final AtomicReferenceArray<Object> slots = new AtomicReferenceArray<>(SemaphoreKt.getSegmentSize());

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override // kotlinx.coroutines.internal.Segment
    public int getNumberOfSlots() {
        return SemaphoreKt.getSegmentSize();
    }

    @Override // kotlinx.coroutines.internal.Segment
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        // Overwrites the cancelled waiter's slot with SemaphoreKt's taken marker, then tells
        // Segment a slot was cleaned, which it uses to track when all slots are gone.
        getSlots().set(index, SemaphoreKt.getTaken());
        onSlotCleaned();
    }

    public final AtomicReferenceArray<Object> getSlots() {
        return this.slots;
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
    }
}
