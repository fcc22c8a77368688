/*
 * Serves two unrelated callbacks from one holder of three untyped objects. As a
 * SQLiteEventStore.Function, apply either writes one log event into the event store or turns a
 * cursor of dropped-event counts into an EventStoreMetrics snapshot. The write path finds or
 * creates a transport_contexts row, inserts the events row, and then adds payload chunks and
 * metadata rows that point at that new event id. As an activity-created callback, the holder only
 * forwards its objects to c_2.b, so the SQLite work and the UI path share nothing but the three
 * fields.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

import transport.TransportContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.SQLiteEventStore;

/**
 * Shared callback holder. Field kind selects what apply does, and first, second, third are cast
 * differently in each branch, so the constructor arguments must be given in the order the chosen
 * branch expects.
 */
public final class k_2 implements com.applovin.impl.sdk.utils.b_2.a_2, SQLiteEventStore.Function {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * A kind of 1 makes apply store a log event, and any other value makes it build store
     * metrics.
     */
    public k_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument obj is a SQLiteDatabase in case 1 and a Cursor in every other case, so a
        // caller passing the other type gets a ClassCastException at the cast.
        switch (kind) {
            case 1:
                SQLiteEventStore eventStore = (SQLiteEventStore) first;
                transport.LogEvent logEvent = (transport.LogEvent) second;
                TransportContext transportContext = (TransportContext) third;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The store is full once page_count * page_size reaches the configured maximum.
                if (eventStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() >= eventStore.config.getMaxStorageSizeInBytes()) {
                    // When the store is full, one CACHE_FULL drop is recorded for this transport
                    // name and -1 is returned in place of a row id, so no rows are written.
                    eventStore.recordLogEventDropped(1L, metrics.LogEventDropped.Reason.CACHE_FULL, logEvent.getTransportName());
                    return -1L;
                }
                // An existing matching context row is reused, so events for the same
                // TransportContext share one context_id, and a new row is inserted only when the
                // lookup returns null.
                Long existingContextId = SQLiteEventStore.getTransportContextId(database, transportContext);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId;
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.getBackendName());
                    contentValues.put("priority", Integer.valueOf(util.PriorityConverter.toInt(transportContext.getPriority())));
                    contentValues.put("next_request_ms", 0);
                    // Extras are stored as Base64 text only when present, and null extras leave
                    // the column out of the insert.
                    if (transportContext.getExtras() != null) {
                        contentValues.put("extras", Base64.encodeToString(transportContext.getExtras(), Base64.DEFAULT));
                    }
                    contextId = database.insert("transport_contexts", null, contentValues);
                }
                int maxBlobSize = eventStore.config.getMaxBlobByteSizePerRow();
                byte[] payload = logEvent.getEncodedPayload().bytes;
                // A payload exactly maxBlobSize bytes long still counts as inline, and only longer
                // payloads are chunked.
                boolean inline = payload.length <= maxBlobSize;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", logEvent.getTransportName());
                eventValues.put("timestamp_ms", Long.valueOf(logEvent.getEventMillis()));
                eventValues.put("uptime_ms", Long.valueOf(logEvent.getUptimeMillis()));
                eventValues.put("payload_encoding", logEvent.getEncodedPayload().encoding.name);
                eventValues.put("code", logEvent.getCode());
                eventValues.put("num_attempts", 0);
                eventValues.put("inline", Boolean.valueOf(inline));
                // Non-inline events keep an empty array in this column, and their bytes exist only
                // in event_payloads rows keyed by this event's id.
                eventValues.put("payload", inline ? payload : new byte[0]);
                long insert = database.insert("events", null, eventValues);
                if (!inline) {
                    // Payloads larger than one row are split into numbered chunks.
                    int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
                    // Sequence numbers start at 1. For example, 2500 bytes with a 1000-byte limit
                    // gives ceil(2.5) = 3 chunks covering [0,1000), [1000,2000) and [2000,2500),
                    // and the min(...) bound trims the last one.
                    for (int sequence = 1; sequence <= chunkCount; sequence++) {
                        byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payload.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(insert));
                        chunkValues.put("sequence_num", Integer.valueOf(sequence));
                        chunkValues.put("bytes", chunk);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes one event_metadata row tied to the new event id,
                // with the key and value cast to String.
                for (Map.Entry entry : Collections.unmodifiableMap(logEvent.getMetadata()).entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(insert));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                return insert;
            default:
                // The cursor's columns are read as 0 = log source, 1 = reason code, 2 = dropped
                // count. The map gathers the drops per source, and the builder receives the metrics.
                SQLiteEventStore metricsStore = (SQLiteEventStore) first;
                Map map = (Map) second;
                metrics.EventStoreMetrics.MetricsBuilder metricsBuilder = (metrics.EventStoreMetrics.MetricsBuilder) third;
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Code 0 and every code outside 1 to 6 end as REASON_UNKNOWN, and only the
                    // nonzero unmatched codes are logged.
                    metrics.LogEventDropped.Reason reason = metrics.LogEventDropped.Reason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = metrics.LogEventDropped.Reason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = metrics.LogEventDropped.Reason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            reason = metrics.LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = metrics.LogEventDropped.Reason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = metrics.LogEventDropped.Reason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = metrics.LogEventDropped.Reason.SERVER_ERROR;
                        } else {
                            logging.LogHelper.debug(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    long droppedCount = cursor.getLong(2);
                    // The first row for a source creates its list, and later rows append to it.
                    // For example, rows (a, 2, 5) and (a, 1, 3) give a → [CACHE_FULL with 5,
                    // MESSAGE_TOO_OLD with 3].
                    if (!map.containsKey(string)) {
                        map.put(string, new ArrayList());
                    }
                    ((List) map.get(string)).add(new metrics.LogEventDropped(droppedCount, reason));
                }
                // Each source in the map adds one DroppedEventsForSource to the builder, in the
                // map's iteration order, so any entries already in the passed map are included
                // too.
                for (Map.Entry sourceEntry : (Set<Map.Entry>) map.entrySet()) {
                    String logSource = (String) sourceEntry.getKey();
                    List droppedEvents = (List) sourceEntry.getValue();
                    metrics.DroppedEventsForSource droppedEventsForSource = new metrics.DroppedEventsForSource(logSource, Collections.unmodifiableList(droppedEvents));
                    metricsBuilder.droppedEventsForSources.add(droppedEventsForSource);
                }
                // The current wall-clock time is handed to LastUploadCursorHandler together with
                // the result of the last_metrics_upload_ms query.
                long now = metricsStore.wallClock.getTime();
                SQLiteDatabase metricsDatabase = metricsStore.getDb();
                // The read runs in a transaction. endTransaction in finally always closes it, and
                // if the query throws, the exception propagates and no metrics are returned.
                metricsDatabase.beginTransaction();
                metrics.LastUploadState lastUploadState;
                try {
                    lastUploadState = (metrics.LastUploadState) SQLiteEventStore.tryWithCursor(metricsDatabase.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new persistence.LastUploadCursorHandler(now));
                    metricsDatabase.setTransactionSuccessful();
                } finally {
                    metricsDatabase.endTransaction();
                }
                metricsBuilder.lastUploadState = lastUploadState;
                // Current size is page_size * page_count, for example 4096 * 250 = 1,024,000
                // bytes, and it is paired with the maximum taken from EventStoreConfig.DEFAULT.
                long pageCount = metricsStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                metricsBuilder.windowWrapper = new metrics.WindowWrapper(new metrics.WindowConfig(metricsStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount, persistence.EventStoreConfig.DEFAULT.maxStorageSizeInBytes));
                metricsBuilder.appNamespace = metricsStore.packageName.get();
                // The droppedEventsForSources list is wrapped unmodifiable in the result, while
                // the builder keeps the same underlying list.
                return new metrics.EventStoreMetrics(metricsBuilder.lastUploadState, Collections.unmodifiableList(metricsBuilder.droppedEventsForSources), metricsBuilder.windowWrapper, metricsBuilder.appNamespace);
        }
    }

    /**
     * The kind is ignored here. first, second, third and the activity are always forwarded, and
     * the activity must be a MaxDebuggerWaterfallKeywordsActivity or the cast fails.
     */
    @Override
    public final void onActivityCreated(Activity activity) {
        c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) first, (com.applovin.impl.mediation.debugger.ui.d.a_2) second, (com.applovin.impl.sdk.n_2) third, (MaxDebuggerWaterfallKeywordsActivity) activity);
    }
}
