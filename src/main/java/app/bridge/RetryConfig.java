/*
 * Holds immutable retry settings, with three shared presets: no retry, retry with timeoutMillis
 * 500, and complete without failure, the last being the only preset that runs the constructor's
 * check.
 */
package app.bridge;

import com.google.common.base.Preconditions;

public final class RetryConfig {
    public static final RetryConfig COMPLETE_WITHOUT_FAILURE;
    public static final RetryConfig NO_RETRY = new RetryConfig(false, 0, false);
    public static final RetryConfig RETRY_WITH_DELAY = new RetryConfig(true, 500, false);
    public final boolean completeWithoutFailure;
    public final boolean shouldRetry;
    public final long timeoutMillis;

    static {
        // Instance created and discarded.
        new RetryConfig(true, 100L, false);
        // Assigned in the static block after the discarded instance. Its shouldRetry is false, so
        // the precondition passes.
        COMPLETE_WITHOUT_FAILURE = new RetryConfig(false, 0, true);
    }

    /**
     * The rule that shouldRetry is false is checked only when completeWithoutFailure is
     * true. Otherwise no check runs.
     */
    public RetryConfig(boolean shouldRetry, long timeoutMillis, boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        this.timeoutMillis = timeoutMillis;
        if (completeWithoutFailure) {
            Preconditions.checkArgument(!shouldRetry, "shouldRetry must be false when completeWithoutFailure is set to true");
        }
        this.completeWithoutFailure = completeWithoutFailure;
    }
}
