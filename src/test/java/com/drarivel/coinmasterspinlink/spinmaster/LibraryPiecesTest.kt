/*
 * Exercises pieces of the app that no screen calls. These are the restrictive event rules built
 * from fetched app settings, SQLiteEventStore's storage of events and drop metrics, debugger
 * callbacks that hand on what they captured, and ClockFaceView's circular layout of its values.
 * Each test builds its objects itself and checks them through their fields, raw SQL or reflection.
 * The main looper is idled by hand, because Robolectric runs posted work only when asked.
 * Host.reset ends any activity a test launched.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.impl.mediation.debugger.ui.a.c_2
import com.applovin.impl.mediation.debugger.ui.a.d_2
import com.applovin.impl.mediation.debugger.ui.a.k_2
import com.applovin.impl.mediation.debugger.ui.a.l_2
import com.applovin.impl.mediation.debugger.ui.a.m_2
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.material.timepicker.ClockFaceView
import eventrules.RestrictiveRules
import metrics.LogEventDropped
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import persistence.EventStoreConfig
import persistence.SQLiteEventStore
import transport.EncodedPayload
import transport.LogEvent
import transport.Priority
import transport.TransportContext
import kotlin.math.roundToInt
import com.applovin.impl.mediation.debugger.b.a.a_2 as AdUnit
import com.applovin.impl.mediation.debugger.ui.d.a_2 as Item
import com.applovin.impl.mediation.debugger.ui.d.c_2 as ItemView
import com.applovin.impl.sdk.n_2 as Sdk

/** The first commit's pieces that no screen calls: event rules, the event store, debugger callbacks, the clock face. */
@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    /**
     * The Robolectric application, used as the context for the event store and the clock face.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun end() = Host.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun restrictiveRulesComeFromAppSettingsAndSurviveBadOnes() {
        // Setting up the init provider starts facebook-core's own load of app settings, which must
        // end before the test parses its own.
        Host.startFacebook()
        var loaded = false // settings given before init's own load ends would be overwritten
        // Either callback marks the load as ended, whether it succeeded or failed.
        FetchedAppSettingsManager.getAppSettingsAsync(object : FetchedAppSettingsManager.FetchedAppSettingsCallback {
            override fun onSuccess(fetchedAppSettings: FetchedAppSettings?) { loaded = true }
            override fun onError() { loaded = true }
        })
        // Waits at most 500 rounds of idle plus a 10 ms sleep, about 5 s, then goes on even if
        // nothing was loaded.
        repeat(500) { if (!loaded) { idle(); Thread.sleep(10) } }
        // The parser is found by reflection under its internal name, which carries the module
        // suffix Kotlin adds to internal members.
        val parse = FetchedAppSettingsManager::class.java.getMethod(
            "parseAppSettingsFromJSON\$facebook_core_release", String::class.java, JSONObject::class.java)
        // Installs one restrictive_data_filter_params value as the current app settings and
        // reloads the rules from it. A null setting leaves the key out of the JSON, because
        // JSONObject.put with null removes the key.
        fun load(setting: String?) {
            val json = JSONObject().put("restrictive_data_filter_params", setting)
            parse.invoke(FetchedAppSettingsManager, FacebookSdk.getApplicationId(), json)
            RestrictiveRules.loadRules()
        }
        // Matches three event/parameter pairs. e/p is a listed restrictive parameter of type "1",
        // e/q is not listed, and f has only process_event_name, so it yields no parameter rule.
        val rules = { listOf("e" to "p", "e" to "q", "f" to "p").map { RestrictiveRules.getMatchedRuleType(it.first, it.second) } }
        load("""{"e":{"restrictive_param":{"p":"1"}},"f":{"process_event_name":"p"}}""")
        assertEquals(listOf("1", null, null), rules())
        // A missing or malformed setting must leave the rules loaded before in place, so the same
        // three matches hold.
        for (setting in listOf(null, "{bad")) {
            load(setting)
            assertEquals(listOf("1", null, null), rules())
        }
    }

    /**
     * Builds a LogEvent whose payload is size bytes counting up from 0, so hex dumps show where
     * each chunk starts.
     */
    private fun event(size: Int) =
        LogEvent("t", 5, 6, EncodedPayload(EncodedPayload.Encoding("proto"), ByteArray(size) { it.toByte() }), null, mapOf("k" to "v"))

    /**
     * One transport context shared by every event, so all event rows point at the same context_id.
     */
    private val backend = TransportContext("b", Priority.DEFAULT, null)

    /**
     * Runs a raw query on the store's database and joins each row's columns with spaces, one
     * string per row.
     */
    private fun rows(store: SQLiteEventStore, sql: String) = store.db.rawQuery(sql, null).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString(" ") { c.getString(it) } else null }.toList()
    }

    @Test
    fun eventStoreKeepsPayloadsInlineUpToTheBlobSizeThenInChunks() {
        // A 4-byte limit on inline payloads: the 4-byte event stays in events, and the 9-byte one
        // is split into chunks of 4, 4 and 1 bytes in event_payloads.
        val store = SQLiteEventStore(app, EventStoreConfig(1 shl 20, 4)) { 0 }
        assertEquals(1L, store.persist(backend, event(4)))
        assertEquals(2L, store.persist(backend, event(9)))
        assertEquals(listOf("1"), rows(store, "SELECT COUNT(*) FROM transport_contexts"))
        // The chunked event has inline 0 and an empty payload column. Its bytes live in
        // event_payloads under event_id 2, in sequence order.
        assertEquals(listOf("1 1 1 00010203", "2 1 0 "), rows(store, "SELECT _id, context_id, inline, hex(payload) FROM events"))
        assertEquals(listOf("2 1 00010203", "2 2 04050607", "2 3 08"),
            rows(store, "SELECT event_id, sequence_num, hex(bytes) FROM event_payloads ORDER BY sequence_num"))
        assertEquals(listOf("1 k v", "2 k v"), rows(store, "SELECT event_id, name, value FROM event_metadata"))
    }

    @Test
    fun eventStoreMetricsGroupDropsBySourceIncludingFullStoreAndUnknownReasons() {
        var now = 1000L
        // A 1-byte storage limit makes the store count as full, so persist refuses the event,
        // returns -1 and records a CACHE_FULL drop for source t.
        val store = SQLiteEventStore(app, EventStoreConfig(1, 4)) { now }
        assertEquals(-1L, store.persist(backend, event(1)))
        assertEquals(listOf("0"), rows(store, "SELECT COUNT(*) FROM events"))
        store.recordLogEventDropped(2, LogEventDropped.Reason.MESSAGE_TOO_OLD, "t")
        // Rows for u and v are inserted directly, with reason values 9 and 0 and counts 5 and 3.
        // The metrics report both reasons as REASON_UNKNOWN.
        store.db.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?), (?, ?, ?)", arrayOf<Any>("u", 9, 5, "v", 0, 3))
        // The clock goes from 1000 to 3000 before loading, so the upload window reads start 1000
        // ms and end 3000 ms.
        now = 3000
        val metrics = store.loadClientMetrics()
        assertEquals(
            mapOf("t" to setOf("1 CACHE_FULL", "2 MESSAGE_TOO_OLD"), "u" to setOf("5 REASON_UNKNOWN"), "v" to setOf("3 REASON_UNKNOWN")),
            metrics.droppedEventsForSources.associate { s -> s.logSource to s.logEventDropped.map { "${it.eventsDroppedCount} ${it.reason}" }.toSet() })
        assertEquals(listOf(1000L, 3000L), metrics.lastUploadState.let { listOf(it.startMs, it.endMs) })
        // The current size is SQLite's page count times page size. The reported maximum comes from
        // the default config, not from the 1-byte limit this store was built with.
        val size = rows(store, "PRAGMA page_count")[0].toLong() * rows(store, "PRAGMA page_size")[0].toLong()
        assertEquals(listOf(size, EventStoreConfig.DEFAULT.maxStorageSizeInBytes),
            metrics.window.windowConfig.let { listOf(it.currentCacheSizeBytes, it.maxCacheSizeBytes) })
        assertEquals(app.packageName, metrics.appNamespace)
    }

    @Test
    fun debuggerCallbacksForwardWhatTheyCaptured() {
        // Each callback is built with the values it must capture, then called. The arguments of
        // its forwarded call are read back from lastB, lastD or lastA, captured values first and
        // the call's own arguments last.
        val unit = AdUnit(); val item = Item(); val sdk = Sdk(); val view = ItemView()
        val activity = MaxDebuggerWaterfallKeywordsActivity()
        k_2(unit, item, sdk, 0).onActivityCreated(activity)
        assertArrayEquals(arrayOf(unit, item, sdk, activity), c_2.lastB)
        val screen = c_2()
        l_2(screen, sdk, unit).onClick(item, view)
        assertArrayEquals(arrayOf(screen, sdk, unit, item, view), c_2.lastD)
        val list = d_2(); val units = listOf(unit)
        m_2(list, units, sdk).onClick(item, view)
        assertArrayEquals(arrayOf(list, units, sdk, item, view), d_2.lastA)
    }

    /**
     * A ClockFaceView with a 300 px circle radius set through attributes.
     */
    private fun face(context: Context) =
        ClockFaceView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.materialCircleRadius, "300px").build())

    /**
     * Describes value i's layout params: whether it is circle-constrained to circle_center, its
     * radius, and its angle rounded to whole degrees.
     */
    private fun circle(face: ClockFaceView, i: Int) = (face.textViewPool.get(i).layoutParams as ConstraintLayout.LayoutParams)
        .let { "${it.circleConstraint == R.id.circle_center} ${it.circleRadius} ${it.circleAngle.roundToInt()}" }

    @Test
    fun radialGroupSpacesValuesEvenlyOnEachLevel() {
        val face = face(app)
        face.updateLayoutParams()
        // With all values on one level, indexes 0, 3 and 5 land at 0, 90 and 150 degrees, which is
        // a 30-degree step.
        assertEquals(listOf("true 300 0", "true 300 90", "true 300 150"), listOf(0, 3, 5).map { circle(face, it) })
        // Moving value 5 to level 2 leaves 11 values on level 1, 360/11 degrees apart. Index 3
        // moves to about 98, and index 6, now fifth on that level, to about 164. The lone level-2
        // value sits at angle 0 on a 198 px circle.
        face.textViewPool.get(5).setTag(R.id.material_clock_level, 2)
        face.updateLayoutParams()
        assertEquals(listOf("true 300 0", "true 300 98", "true 198 0", "true 300 164"), listOf(0, 3, 5, 6).map { circle(face, it) })
    }

    @Test
    fun shownClockFaceFitsItsRadiusAndValuesTurnTheHandWhenClicked() {
        // A plain activity gives the face a window to be measured and drawn in.
        val activity = Host.launch(Activity::class.java)
        val face = face(activity)
        activity.setContentView(face, ViewGroup.LayoutParams(400, 400))
        idle()
        // The pre-draw pass is dispatched by hand. It fits the face to its 400x400 size, so both
        // the face and its hand end at radius 170 instead of 300.
        face.viewTreeObserver.dispatchOnPreDraw()
        idle()
        assertEquals(listOf(170, 170, "true 170 90"), listOf(face.circleRadius, face.clockHandView.circleRadius, circle(face, 3)))
        // Value 3 reports column index 3 as a collection item, and an accessibility click on it
        // turns the hand to its 90-degree place, within 2 degrees.
        assertEquals(3, face.textViewPool.get(3).createAccessibilityNodeInfo().collectionItemInfo.columnIndex)
        assertTrue(face.textViewPool.get(3).performAccessibilityAction(ACTION_CLICK, null))
        assertEquals(90f, face.clockHandView.angle, 2f)
    }
}
