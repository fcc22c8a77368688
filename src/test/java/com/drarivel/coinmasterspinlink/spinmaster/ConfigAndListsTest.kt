/*
 * Drives MainActivity under Robolectric against StandInServer to check that remote config reaches
 * AppStore, that the coin and spin lists show their rows, and how fetch failures and retries
 * behave. Screens holds the shared steps: launch through Host, find the fragment on top of the
 * NavHostFragment, tap a view, and poll the main looper until background work posts its results.
 * Each class starts or stops the server in @BeforeClass, before the application's own config fetch
 * runs. Host.reset ends every launched activity after each test, so no old screen stays
 * registered.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import event.LoadingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.RemoteLoadedEvent
import server.StandInServer

/** MainActivity's screens, shared by the list tests. */
object Screens {
    fun main() = Host.launch(MainActivity::class.java) as MainActivity

    /** Runs main-looper work until [done] holds, or 10 s (the fetches and parses post from other threads). */
    fun until(done: () -> Boolean): Boolean {
        // Polls every 20 ms for up to 10 s. The sleep lets fetch and parse threads run, and idle
        // then runs what they posted to the main looper. The last done() decides the result, so a
        // condition met on the final pass still returns true.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    /** The fragment on top of the NavHostFragment. */
    fun MainActivity.top(): Fragment {
        // Idling first lets pending fragment transactions, such as a navigation a tap started,
        // commit before the top fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Clicks a view of the screen on top and runs what the click started. */
    fun MainActivity.tap(id: Int) {
        top().requireView().findViewById<View>(id).performClick()
        // Called only for its idle, so the navigation or load the click started has run before the
        // caller looks at the screen.
        top()
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Lays the list out and describes each row. */
    fun RecyclerView.rows(row: View.() -> String): List<String> {
        // Robolectric does no layout pass by itself. Measuring and laying out in a 1000x5000 box
        // makes the RecyclerView create views for the rows that fit, so childCount counts bound
        // rows.
        measure(0, 0)
        layout(0, 0, 1000, 5000)
        return (0 until childCount).map { getChildAt(it).row() }
    }

    /** The rows of the link list on top, once it has them: count text, author, time, opacity. */
    fun MainActivity.links(): List<String> {
        val list = top().requireView().findViewById<RecyclerView>(R.id.spin_recyclerview)
        // If the wait times out, the rows are read anyway, so an empty list shows up as a failed
        // assertion in the caller.
        until { list.adapter!!.itemCount > 0 }
        return list.rows {
            // Each row reads as name|author|description|alpha. The alpha tells a dimmed row (0.5)
            // from a normal one (1.0).
            text(R.id.item_name) + "|" + text(R.id.item_author) + "|" + text(R.id.item_des) + "|" +
                findViewById<View>(R.id.item_view).alpha
        }
    }

    fun MainActivity.shows(id: Int) = top().requireView().findViewById<View>(id).visibility == View.VISIBLE
}

@RunWith(RobolectricTestRunner::class)
class ConfigAndListsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = Host.startServer()
    }

    /**
     * Counts LoadingEvents only while this object is registered on EventBus, and only
     * loadedOrLoadingStartsNoSecondFetch registers it.
     */
    private var fetches = 0

    @Subscribe
    fun onLoading(event: LoadingEvent) {
        fetches++
    }

    @After
    fun end() {
        // Undoes the registration that loadedOrLoadingStartsNoSecondFetch makes, before Host.reset
        // ends the launched activities.
        EventBus.getDefault().unregister(this)
        Host.reset()
    }

    @Test
    fun configFromServerReachesStore() {
        // Lets the config fetch started at application creation, and any item fetch, finish before
        // AppStore is read.
        Host.settle()
        val s = AppStore.instance
        // Expects the values StandInServer serves, with configStarted back to false once the fetch
        // has ended.
        assertEquals(
            listOf("http://localhost:8089/", "local-key", "org.example.links", 120000L, false),
            listOf(s.baseUrl, s.apiKey, s.appId, s.refreshIntervalMs, s.configStarted)
        )
    }

    @Test
    fun coinListShowsCoinItemsAndSpinListSpinItems() = with(Screens) {
        // Marks link-1 as claimed in the spin preferences before launch, so the first coin row
        // shows at alpha 0.5 while the others stay at 1.0.
        RuntimeEnvironment.getApplication().getSharedPreferences("spin", 0).edit().putBoolean("link-1", true).commit()
        val a = main()
        a.tap(R.id.coin_button)
        assertEquals(
            listOf(
                "25 coins|Daily team|2024-05-01 09:00|0.5",
                "50 coins|Weekend crew|2024-05-01 15:00|1.0",
                "30 coins and 5 spins|Night shift|2024-05-01 21:00|1.0"
            ), a.links()
        )
        // Back returns to the home screen so the spin button can be tapped. The row with both
        // coins and spins appears in both lists.
        a.onBackPressed()
        a.tap(R.id.spin_button)
        assertEquals(
            listOf(
                "10 spins|Daily team|2024-05-01 12:00|1.0",
                "25 spins|Weekend crew|2024-05-01 18:00|1.0",
                "30 coins and 5 spins|Night shift|2024-05-01 21:00|1.0"
            ), a.links()
        )
    }

    @Test
    fun failedFetchShowsErrorAndRetryShowsRows() = with(Screens) {
        Host.settle()
        // Stopped only after config has settled, so only the item fetch that the coin list starts
        // fails.
        StandInServer.stop()
        val a = main()
        a.tap(R.id.coin_button)
        assertTrue(until { a.shows(R.id.error_layout) })
        // Restarted before the retry, so the retry's fetch succeeds and the error layout hides.
        Host.startServer()
        a.tap(R.id.retry_button)
        assertEquals(3, a.links().size)
        assertEquals(false, a.shows(R.id.error_layout))
    }

    @Test
    fun loadedOrLoadingStartsNoSecondFetch() = with(Screens) {
        val a = main()
        a.tap(R.id.coin_button)
        a.links()
        // Registered only after the first load has finished, so fetches counts only fetches that
        // start later.
        EventBus.getDefault().register(this@ConfigAndListsTest)
        a.onBackPressed()
        a.tap(R.id.spin_button)
        // Posting RemoteLoadedEvent lets the spin list react as it would after a finished load,
        // with no new fetch.
        EventBus.getDefault().post(RemoteLoadedEvent())
        // As while a fetch is in flight (it ends too fast here to be caught in flight).
        AppStore.instance.loadState = 2
        a.onBackPressed()
        a.tap(R.id.coin_button)
        // With loadState as during a fetch, the coin list shows its loading view instead of
        // starting a fetch, so fetches stays 0 through both screens.
        assertTrue(a.shows(R.id.loading))
        EventBus.getDefault().post(RemoteLoadedEvent())
        assertEquals(0, fetches)
    }
}

/** The app started while the stand-in server is down. */
@RunWith(RobolectricTestRunner::class)
class ConfigServerDownTest {
    companion object {
        @BeforeClass @JvmStatic
        fun down() {
            // Any exception from stop is ignored, so the class runs the same whether or not the
            // server is up at this point.
            runCatching { StandInServer.stop() }
        }
    }

    @After
    fun end() = Host.reset()

    @Test
    fun defaultsStandAndRetryLoadsConfigAndRows() = with(Screens) {
        Host.settle()
        val s = AppStore.instance
        // With no server, AppStore keeps its initial values for the base URL and the refresh
        // interval.
        assertEquals(listOf("", 60000L), listOf(s.baseUrl, s.refreshIntervalMs))
        // The same as AppStore's own initial value, so read where the defaults parser put it.
        assertEquals("60000", u7.e_2.c().b(i9.l_2::class.java).b().getString("refresh_interval_ms"))
        val a = main()
        a.tap(R.id.coin_button)
        assertTrue(until { a.shows(R.id.error_layout) })
        // Starting the server and retrying reloads config as well as rows, so afterwards baseUrl
        // holds the served value.
        Host.startServer()
        a.tap(R.id.retry_button)
        assertEquals(3, a.links().size)
        assertEquals("http://localhost:8089/", s.baseUrl)
    }
}
