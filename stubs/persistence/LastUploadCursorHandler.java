// Stand-in for the transport event store (SQLite) used by k_2: reads the last metrics upload time.
package persistence;

import android.database.Cursor;

import metrics.LastUploadState;

public final class LastUploadCursorHandler implements SQLiteEventStore.Function {
    private final long now;

    public LastUploadCursorHandler(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new LastUploadState(cursor.getLong(0), now);
    }
}
