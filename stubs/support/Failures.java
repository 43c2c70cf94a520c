// Stand-in for the Kotlin runtime's createFailure.
package support;

import base.Failure;

public final class Failures {
    private Failures() {
    }

    public static Failure create(Throwable error) {
        return new Failure(error);
    }
}
