// Stand-in for the transport event store (SQLite) used by k_2: a source of time in milliseconds.
package time;

public interface Clock {
    long getTime();
}
