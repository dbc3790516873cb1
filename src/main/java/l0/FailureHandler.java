package l0;

import kotlin.coroutines.Continuation;

/**
 * Deals with a failure inside a coroutine.
 */
public interface FailureHandler {
    /**
     * Kotlin's suspend form: $completion receives the result.
     */
    Object fail(Failure failure, Continuation $completion);
}
