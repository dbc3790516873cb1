package app.mutex;

import kotlin.coroutines.Continuation;

/**
 * The coroutine library's mutex as an app.mutex.Mutex. lock is restated because Mutex declares it
 * with a raw Continuation.
 */
public class MutexImpl extends kotlinx.coroutines.sync.MutexImpl implements Mutex {

    public MutexImpl(boolean locked) {
        super(locked);
    }

    /**
     * Returns whatever the library's lock returns, including its suspended marker.
     */
    @Override
    public Object lock(Object owner, Continuation $completion) {
        return super.lock(owner, $completion);
    }
}
