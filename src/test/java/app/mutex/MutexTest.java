/*
 * Tests a coroutine mutex from Java by calling its suspending lock with hand-made continuations,
 * so no coroutine runtime is needed. lock returns Unit when it takes a free lock, and
 * COROUTINE_SUSPENDED when the caller must wait. Each continuation adds its name to resumed when
 * resumed, which exposes the order of hand-over after each unlock.
 */
package app.mutex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class MutexTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> resumed = new ArrayList<>();

    @Test
    public void lockIsTakenAtOnceWhenFreeAndWaitersResumeInOrderOnUnlock() {
        Mutex mutex = MutexKt.createMutex(false);

        assertSame(Unit.INSTANCE, mutex.lock("first", waiter("first")));
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), mutex.lock("second", waiter("second")));
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), mutex.lock("third", waiter("third")));
        assertTrue(resumed.isEmpty());

        // The first owner's unlock passes the lock to the oldest waiter, so second is resumed
        // while third stays queued.
        mutex.unlock("first");
        assertEquals(List.of("second"), resumed);
        mutex.unlock("second");
        mutex.unlock("third");
        assertEquals(List.of("second", "third"), resumed);
        assertFalse(mutex.isLocked());
    }

    @Test
    public void onlyTheOwnerUnlocksAndALockedMutexStartsHeld() {
        // The Kotlin default-argument bridge: mask 1 marks the first parameter as defaulted, so
        // the passed false is replaced by the default.
        Mutex mutex = MutexKt.createMutex$default(false, 1, null);
        mutex.lock("owner", waiter("owner"));
        assertThrows(IllegalStateException.class, () -> mutex.unlock("stranger"));
        assertTrue(mutex.isLocked());

        assertTrue(MutexKt.createMutex(true).isLocked());
    }

    @Test
    public void cancelledSlotIsMarkedTaken() {
        SemaphoreSegment segment = new SemaphoreSegment(0, null, 0);
        // Cancelling slot 3 is expected to leave the taken marker in that slot.
        segment.onCancellation(3, null, EmptyCoroutineContext.INSTANCE);

        assertSame(SemaphoreKt.getTaken(), segment.getSlots().get(3));
        assertEquals(SemaphoreKt.getSegmentSize(), segment.getNumberOfSlots());
    }

    private Continuation<Object> waiter(String name) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(name);
            }
        };
    }
}
