// Stand-in for the transport event store (SQLite) used by k_2: the events database and its calls.
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.applovin.impl.mediation.debugger.ui.a.k_2;

import java.util.HashMap;
import java.util.function.Supplier;

import metrics.EventStoreMetrics;
import metrics.LogEventDropped;
import time.Clock;
import transport.LogEvent;
import transport.TransportContext;
import util.PriorityConverter;

public class SQLiteEventStore {
    public final EventStoreConfig config;
    public final Clock wallClock;
    public final Supplier<String> packageName;
    private final SQLiteOpenHelper helper;

    public interface Function {
        Object apply(Object obj);
    }

    public SQLiteEventStore(Context context, EventStoreConfig config, Clock wallClock) {
        this.config = config;
        this.wallClock = wallClock;
        this.packageName = context::getPackageName;
        this.helper = new SQLiteOpenHelper(context, "events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, next_request_ms INTEGER, extras TEXT)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER, uptime_ms INTEGER, payload_encoding TEXT, payload BLOB, code INTEGER, inline BOOLEAN, num_attempts INTEGER)");
                db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER, event_id INTEGER, bytes BLOB, PRIMARY KEY (sequence_num, event_id))");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{wallClock.getTime()});
            }

            // Does nothing on upgrade, unlike the transport runtime, whose store migrates its
            // schema step by step across versions.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Opens the database in one attempt, unlike the transport runtime, which retries while it is
     * locked until a timeout.
     */
    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /**
     * Begins the transaction once, with no retry on a locked database, unlike the transport
     * runtime, which retries until a timeout and then fails.
     */
    private Object inTransaction(Function function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Returns the new events row id, or -1 when the store is full. */
    public long persist(TransportContext context, LogEvent event) {
        return (Long) inTransaction(new k_2(this, event, context, 1));
    }

    public EventStoreMetrics loadClientMetrics() {
        return (EventStoreMetrics) inTransaction(db -> tryWithCursor(((SQLiteDatabase) db).rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                new k_2(this, new HashMap<>(), new EventStoreMetrics.MetricsBuilder(), 2)));
    }

    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        inTransaction(db -> {
            Object[] key = {logSource, reason.number};
            ((SQLiteDatabase) db).execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
            ((SQLiteDatabase) db).execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.number});
            return null;
        });
    }

    /** The id of the transport_contexts row of this context, or null when none. */
    public static Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        String extras = context.getExtras() == null ? "" : Base64.encodeToString(context.getExtras(), Base64.DEFAULT);
        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND ifnull(extras, '') = ?",
                new String[]{context.getBackendName(), String.valueOf(PriorityConverter.toInt(context.getPriority())), extras});
        return (Long) tryWithCursor(cursor, c -> cursor.moveToNext() ? cursor.getLong(0) : null);
    }

    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
