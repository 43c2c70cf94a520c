/*
 * Checks the three RetryConfig presets field by field, and checks that a config which retries
 * cannot also complete without failure.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RetryConfigTest {
    @Test
    public void presetsHoldTheirValuesAndAConflictIsRejected() {
        assertFalse(RetryConfig.NO_RETRY.shouldRetry);
        assertTrue(RetryConfig.RETRY_WITH_DELAY.shouldRetry);
        assertEquals(500, RetryConfig.RETRY_WITH_DELAY.timeoutMillis);
        assertFalse(RetryConfig.RETRY_WITH_DELAY.completeWithoutFailure);
        assertTrue(RetryConfig.COMPLETE_WITHOUT_FAILURE.completeWithoutFailure);
        assertFalse(RetryConfig.COMPLETE_WITHOUT_FAILURE.shouldRetry);

        // The constructor rejects retrying combined with completeWithoutFailure, with the exact
        // message checked below.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new RetryConfig(true, 100, true));
        assertEquals("shouldRetry must be false when completeWithoutFailure is set to true", e.getMessage());
    }
}
