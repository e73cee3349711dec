/*
 * Null checks run before logging and construction in this package.
 */
package app.tracing;

import java.util.Objects;

class Preconditions {

    static void requireAllNonNull(Object... items) {
        for (Object obj : items) {
            // Throws NullPointerException at the first null argument; the items after it are not
            // checked.
            Objects.requireNonNull(obj);
        }
    }
}
