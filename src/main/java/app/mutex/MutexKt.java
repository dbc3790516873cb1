package app.mutex;

import kotlinx.coroutines.internal.Symbol;

public abstract class MutexKt {
    private static final Symbol NO_OWNER = new Symbol("NO_OWNER");
    private static final Symbol ALREADY_LOCKED_BY_OWNER = new Symbol("ALREADY_LOCKED_BY_OWNER");

    // Bit 0 of the mask means "locked" was not given and defaults to false.
    public static /* synthetic */ Mutex createMutex$default(boolean locked, int mask, Object obj) {
        if ((mask & 1) != 0) {
            locked = false;
        }
        return createMutex(locked);
    }

    /**
     * Returns a MutexImpl, starting held when locked is true.
     */
    public static final Mutex createMutex(boolean locked) {
        return new MutexImpl(locked);
    }

    /**
     * Shared marker compared by identity; a fresh Symbol with the same name never matches.
     */
    public static final Symbol getNO_OWNER() {
        return NO_OWNER;
    }
}
