// Stand-in for the transport event store (SQLite) used by k_2: a transport context's priority.
package transport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
