/*
 * Declares lock and unlock tagged with an owner object; lock takes a Continuation, the shape a
 * Kotlin suspend function compiles to.
 */
package app.mutex;

import kotlin.coroutines.Continuation;

public interface Mutex {
    Object lock(Object owner, Continuation $completion);

    boolean isLocked();

    void unlock(Object owner);
}
