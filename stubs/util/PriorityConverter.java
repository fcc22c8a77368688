// Stand-in for the transport event store (SQLite) used by k_2: a priority as a stored number.
package util;

import transport.Priority;

public final class PriorityConverter {
    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
