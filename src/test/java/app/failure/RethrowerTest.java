/*
 * Checks that Rethrower.fail throws back the very Failure it is given, even with a null
 * continuation.
 */
package app.failure;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import l0.Failure;

public class RethrowerTest {

    @Test
    public void rethrowsTheFailureItIsGiven() {
        Failure failure = new Failure();
        try {
            new Rethrower().fail(failure, null);
        } catch (Exception thrown) {
            assertSame(failure, thrown);
            return;
        }
        // Reached only if fail returned normally.
        throw new AssertionError("nothing was thrown");
    }
}
