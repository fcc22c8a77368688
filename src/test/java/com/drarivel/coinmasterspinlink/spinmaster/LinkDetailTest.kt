/*
 * Drives MainActivity's navigation graph directly to check the coin and spin detail screens. It
 * covers texts taken from a list row or a passed Item, claiming and how it dims the row, sharing,
 * back navigation and recreation, the layouts that depend on whether the game package is
 * installed, and taps made after state is saved. Navigation goes through the NavController of the
 * NavHostFragment in R.id.content. Each step ends with idle, which settles network work, lays the
 * window out at 1000x1000 so list rows exist, and runs the main looper.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.drarivel.coinmasterspinlink.spinmaster.model.Item
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The link detail screens: opened from the lists, claim, share, back. Lists: coin link-1, 3, 5; spin link-2, 4, 5. */
@RunWith(RobolectricTestRunner::class)
class LinkDetailTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = Host.startServer()
        /**
         * Text appended to every share, checked as the tail of each sent text.
         */
        const val STORE = " Find more rewards with this app: https://play.google.com/store/apps/details?id=com.example.app"
        /**
         * The package the tests install or remove to switch the detail screens between their
         * installed and not-installed layouts.
         */
        const val GAME = "com.moonactive.coinmaster"
    }

    /**
     * Set by start in each test. The getters below read through it, so after recreate they reach
     * the new activity.
     */
    private lateinit var c: ActivityController<MainActivity>
    private val a get() = c.get()
    private val host get() = a.supportFragmentManager.findFragmentById(R.id.content)!!
    private val nav get() = NavHostFragment.findNavController(host)
    /**
     * The fragment the NavHostFragment shows now, whereas at() gives the current destination's id.
     */
    private val shown: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    @After
    fun end() = Host.reset()

    private fun start() {
        c = Host.controller(MainActivity::class.java)
        // Settles the config and item fetches, so the lists have rows when the test navigates.
        Host.settle()
    }

    private fun game() =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = GAME })

    private fun idle() {
        Host.settle()
        // An exact 1000x1000 measure and layout of the whole window makes the RecyclerViews create
        // the row views that row reads by index.
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        a.window.decorView.run { measure(spec, spec); layout(0, 0, 1000, 1000) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun go(id: Int, item: Item? = null) {
        // Detail destinations get the Item under the key item, and list destinations get no
        // arguments.
        nav.navigate(id, item?.let { bundleOf("item" to it) })
        idle()
    }

    private fun click(id: Int, root: View = a.window.decorView) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Row views exist only after idle's layout pass, and i counts child views from the top.
     */
    private fun row(i: Int): View = a.findViewById<RecyclerView>(R.id.spin_recyclerview).getChildAt(i)
    private fun alpha(i: Int) = row(i).findViewById<View>(R.id.item_view).alpha
    private fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun resume() = c.pause().resume().also { idle() }
    private fun at() = nav.currentDestination!!.id

    /**
     * Clicks a share button, unwraps the chooser the screen starts and returns the text of the
     * ACTION_SEND intent inside it. It fails if the screen started anything else.
     */
    private fun shared(id: Int): String {
        click(id)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun rowOpensDetailWithItsTexts() {
        start()
        // Both detail screens fill these same ids, so one list checks coin and spin detail alike.
        // The count text and the key each appear twice.
        val ids = listOf(R.id.tv_arthur, R.id.tv_content, R.id.item_name, R.id.item_name_2, R.id.item_des, R.id.tv_key, R.id.tv_key2)
        go(R.id.action_FirstFragment_to_secondCoinFragment)
        // Row 2 of the coin list is link-5, and row 1 of the spin list is link-4.
        click(R.id.item_button, row(2))
        assertEquals(R.id.coinDetailFragment, at())
        assertEquals(listOf("Shared by Night shift", "Night link with coins and spins.", "30 coins and 5 spins",
            "30 coins and 5 spins", "2024-05-01 21:00", "link-5", "link-5"), ids.map(::text))
        go(R.id.SecondFragment)
        click(R.id.item_button, row(1))
        assertEquals(R.id.spinDetailFragment, at())
        assertEquals(listOf("Shared by Weekend crew", "Evening spin link.", "25 spins", "25 spins",
            "2024-05-01 18:00", "link-4", "link-4"), ids.map(::text))
    }

    @Test
    fun claimShowsContentThenClaimedOnResumeAndDimsRow() {
        // The game is installed before start, so the detail screens show their installed layouts
        // during the claim.
        game()
        start()
        val events = FirebaseAnalytics.getInstance(a).a.events
        // Cleared so that only events logged during the claims below are compared at the end.
        events.clear()
        for (list in listOf(R.id.secondCoinFragment, R.id.SecondFragment)) {
            go(list)
            click(R.id.item_button, row(0))
            // Content is hidden first, so the next assertion shows that the claim click itself
            // makes it visible.
            a.findViewById<View>(R.id.content).visibility = GONE
            click(R.id.claim_button)
            assertEquals(VISIBLE, a.findViewById<View>(R.id.content).visibility)
            assertEquals("Claim", text(R.id.claim_view))
            // The claim view changes only when the screen resumes, as on coming back from another
            // app.
            resume()
            assertEquals("Claimed", text(R.id.claim_view))
            click(R.id.back_button)
            // Back on the list, row 0 is dimmed to 0.5 and row 1 stays at 1.0.
            assertEquals(listOf(.5f, 1f), listOf(alpha(0), alpha(1)))
        }
        // Only the coin detail logs its claim.
        assertEquals(listOf("ui_3_click_button"), events)
    }

    @Test
    fun rowClaimButtonClaimsFromTheList() {
        start()
        for (list in listOf(R.id.secondCoinFragment, R.id.SecondFragment)) {
            go(list)
            // Clicking share_button in row 1 dims that row to 0.5, and the detail opened from it
            // then shows Claimed.
            click(R.id.share_button, row(1))
            assertEquals(.5f, alpha(1))
            click(R.id.item_button, row(1))
            assertEquals("Claimed", text(R.id.claim_view))
        }
    }

    @Test
    fun shareSendsLinkOrContentWithStoreText() {
        start()
        // Item's fields are positional: the first is the link, the third and fourth the coin and
        // spin counts, and the sixth the content text.
        val item = Item("https://l/1", "t", 1, 2, "k", "Body", "n")
        go(R.id.spinDetailFragment, item)
        assertEquals("Collect this reward: https://l/1$STORE", shared(R.id.share_button))
        // On the spin detail, share_button_2 sends the content text. On the coin detail, both
        // buttons send the link.
        assertEquals("Body$STORE", shared(R.id.share_button_2))
        go(R.id.coinDetailFragment, item)
        assertEquals("Collect this reward: https://l/1$STORE", shared(R.id.share_button))
        assertEquals("Collect this reward: https://l/1$STORE", shared(R.id.share_button_2))
    }

    @Test
    fun backLeavesDetailAndCoinListFinishes() {
        start()
        for (list in listOf(R.id.secondCoinFragment, R.id.SecondFragment)) {
            go(list)
            click(R.id.item_button, row(0))
            click(R.id.back_button)
            assertEquals(list, at())
            // Recreated while the detail shows: back still lands on the list.
            click(R.id.item_button, row(0))
            // recreate replaces the activity, and a, host and nav read through c, so they reach
            // the new one.
            c.recreate()
            idle()
            click(R.id.back_button)
            assertEquals(list, at())
        }
        go(R.id.secondCoinFragment)
        // Back on the coin list finishes the activity rather than returning to another screen.
        click(R.id.back_button)
        assertTrue(a.isFinishing)
    }

    @Test
    fun countTextHasThreeForms() {
        start()
        for (detail in listOf(R.id.coinDetailFragment, R.id.spinDetailFragment))
            // A zero count drops its part, and two nonzero counts give the joined form, as in 7
            // coins and 4 spins.
            for ((coin, spin, want) in listOf(Triple(7, 0, "7 coins"), Triple(0, 4, "4 spins"), Triple(7, 4, "7 coins and 4 spins"))) {
                go(detail, Item("u", "t", coin, spin, "k", "c", "n"))
                assertEquals(want, text(R.id.item_name))
            }
    }

    @Test
    fun layoutsFollowTheGameOnEveryResume() {
        start()
        // The order is installed, not installed, claim installed, claim not installed.
        val ids = listOf(R.id.layout_app_installed, R.id.layout_app_not_installed, R.id.layout_claim_installed, R.id.layout_claim_app_not_installed)
        for (detail in listOf(R.id.coinDetailFragment, R.id.spinDetailFragment)) {
            // Removed before each detail, so the first check sees the not-installed layouts. The
            // game is then installed and the screen resumed to see them swap.
            shadowOf(a.packageManager).removePackage(GAME)
            go(detail, Item("u", "t", 1, 0, "k", "c", "n"))
            // Without the game, the claim-installed layout is INVISIBLE rather than GONE, so it
            // keeps its space.
            assertEquals(listOf(GONE, VISIBLE, INVISIBLE, VISIBLE), ids.map { a.findViewById<View>(it).visibility })
            game()
            resume()
            assertEquals(listOf(VISIBLE, GONE, VISIBLE, INVISIBLE), ids.map { a.findViewById<View>(it).visibility })
        }
    }

    @Test
    fun tapWhileStateSavedOpensOnceOnResume() {
        start()
        for ((list, detail) in listOf(R.id.secondCoinFragment to R.id.coinDetailFragment, R.id.SecondFragment to R.id.spinDetailFragment)) {
            go(list)
            // Calls the list fragment's onSaveInstanceState directly, so the row tap below arrives
            // after state was saved, and the detail must wait for resume.
            shown.onSaveInstanceState(Bundle())
            click(R.id.item_button, row(0))
            assertEquals(list, at())
            resume()
            assertEquals(detail, at())
            // Back lands on the list, which shows the detail was opened a single time.
            click(R.id.back_button)
            assertEquals(list, at())
        }
    }
}
