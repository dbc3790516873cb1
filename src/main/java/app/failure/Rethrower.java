/*
 * Implements FailureHandler by throwing the received Failure itself, so fail never returns
 * normally.
 */
package app.failure;

import kotlin.coroutines.Continuation;

import l0.Failure;
import l0.FailureHandler;

public final class Rethrower implements FailureHandler {
    @Override // l0.FailureHandler
    public Object fail(Failure failure, Continuation $completion) {
        try {
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as is; the
        // RuntimeException return type only lets the caller write throw rethrow(...).
        throw (T) thrown;
    }
}
