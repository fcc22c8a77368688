/*
 * Opens the guide, FAQ and tips lists from MainActivity's home buttons. It checks the titles each
 * list parses from the app's asset files, its header and colors, the detail screen each row opens,
 * and what happens when assets are missing or a row is tapped after state is saved. MissingAssets
 * replaces AssetManager's open through Robolectric's shadow mechanism, only for the test that
 * names it in @Config. Screens supplies launching, tapping, waiting and row reading, and
 * Host.reset ends the launched activities after each test.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.content.res.AssetManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowArscAssetManager14
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.PrintStream

/** Assets as if the app's asset files were missing. */
@Implements(AssetManager::class)
class MissingAssets : ShadowArscAssetManager14() {
    /**
     * Every asset open throws FileNotFoundException carrying the asset's name, which the
     * missing-asset test then looks for on stderr.
     */
    @Implementation
    fun open(name: String): InputStream = throw FileNotFoundException(name)
}

@RunWith(RobolectricTestRunner::class)
class GuideFaqTipsTest {
    @After
    fun end() = Host.reset()

    /** Opens the list of a home button and gives its rows' titles once parsed. */
    private fun MainActivity.open(button: Int) = with(Screens) {
        tap(button)
        val list = top().requireView().findViewById<RecyclerView>(R.id.rv_data)
        // The adapter is set only once the asset has been parsed off the main thread, so rows are
        // read after it exists.
        until { list.adapter != null }
        list.rows { text(R.id.tv_title) }
    }

    /**
     * Formats the header's background color and the window's status bar color as two hex ARGB
     * values, so a test can check that they match.
     */
    private fun MainActivity.colors(header: Int) = with(Screens) {
        "%x %x".format((top().requireView().findViewById<View>(header).background as ColorDrawable).color, window.statusBarColor)
    }

    @Test
    fun eachTypeListsItsAssetTitles() = with(Screens) {
        val a = main()
        // Each expected string holds the titles, the header text, header_guide's visibility (0 is
        // VISIBLE, 8 is GONE) and the two colors. Only the guide list shows header_guide, and it
        // uses a color the other three lists don't.
        for ((button, want) in listOf(
            R.id.guide_button to "[How do I collect a reward link?, Why does a link not work?, How often are new links added?] Guide 0 ff2e7d32 ff2e7d32",
            R.id.faq_button to "[Do I need an account?, Why is a link dimmed?, Can I share links with friends?] FAQ 8 ff1565c0 ff1565c0",
            R.id.tip_button to "[Spend spins wisely, Finish your village, Join daily events] Tips 8 ff1565c0 ff1565c0",
            R.id.tip_button1 to "[Keep your shields up, Collect cards, Play with friends] More tips 8 ff1565c0 ff1565c0"
        )) {
            val titles = a.open(button)
            val v = a.top().requireView()
            assertEquals(want, "$titles ${v.text(R.id.tv_top_header)} ${v.findViewById<View>(R.id.header_guide).visibility} ${a.colors(R.id.layout_header)}")
            // Back returns to the home screen so the next button in the loop can be tapped.
            a.tap(R.id.btn_back)
        }
    }

    @Test
    fun eachDetailFormShowsItsItem() = with(Screens) {
        val a = main()
        // Each expected string holds the visible texts, tv_time's visibility, the icon's resource
        // name (null when iv_icon has no drawable) and the two colors. FAQ detail hides the time
        // and shows ic_faq, while guide detail shows no icon.
        for ((button, want) in listOf(
            R.id.tip_button to "[Tips, Spend spins wisely, 2024-01-10 09:00, Save your spins for events that give extra rewards., Spin Links] 0 bg_faq ff1565c0 ff1565c0",
            R.id.tip_button1 to "[Tips, Keep your shields up, 2024-02-02 10:00, Shields protect your village from attacks while you are away., Spin Links] 0 bg_faq ff1565c0 ff1565c0",
            R.id.faq_button to "[FAQ, Do I need an account?, No. The links open in the game on this device., Spin Links] 8 ic_faq ff1565c0 ff1565c0",
            R.id.guide_button to "[Details, How do I collect a reward link?, Open a coin or spin link from the list and tap Claim. The game opens and adds the reward., Spin Links] 0 null ff2e7d32 ff2e7d32"
        )) {
            a.open(button)
            val list = a.top()
            // Clicking the first row opens its detail on top of the list.
            list.requireView().findViewById<RecyclerView>(R.id.rv_data).getChildAt(0).performClick()
            val d = a.top().requireView()
            val icon = d.findViewById<ImageView>(R.id.iv_icon).drawable?.let { a.resources.getResourceEntryName(shadowOf(it).createdFromResId) }
            assertEquals(want, "${Host.visibleTexts(a)} ${d.findViewById<View>(R.id.tv_time).visibility} $icon ${a.colors(R.id.header_layout)}")
            a.tap(R.id.btn_back)
            // Back from the detail must return to the same list fragment instance, not a rebuilt
            // one.
            assertEquals(list, a.top())
            a.tap(R.id.btn_back)
        }
    }

    @Test
    @Config(shadows = [MissingAssets::class])
    fun missingAssetLeavesListEmptyAndPrintsError() = with(Screens) {
        val err = ByteArrayOutputStream()
        val stderr = System.err
        // stderr is captured so the printed exception can be checked. It is restored in finally so
        // later tests print as before.
        System.setErr(PrintStream(err, true))
        try {
            val a = main()
            a.tap(R.id.guide_button)
            // Printed by the app's catch, not as an uncaught exception of the parsing thread.
            assertTrue(until { err.toString().startsWith("java.io.FileNotFoundException: guis.json") })
            // No adapter is set when parsing fails, so the list stays empty.
            assertNull(a.top().requireView().findViewById<RecyclerView>(R.id.rv_data).adapter)
        } finally {
            System.setErr(stderr)
        }
    }

    @Test
    fun tapAfterStateSavedOpensOnResume() = with(Screens) {
        // Uses the controller directly so the test can pause the activity and save its state,
        // after which a fragment transaction cannot simply commit.
        val c = Host.controller(MainActivity::class.java)
        val a = c.get()
        a.open(R.id.faq_button)
        val list = a.top()
        c.pause().saveInstanceState(Bundle())
        // The second row is tapped while state is saved. The detail must not open yet, but must
        // open once the activity resumes.
        list.requireView().findViewById<RecyclerView>(R.id.rv_data).getChildAt(1).performClick()
        assertEquals(list, a.top())
        c.resume()
        // Runs the navigation held back until resume before the screen's texts are read.
        a.top()
        assertEquals("[FAQ, Why is a link dimmed?, You have claimed it already. Claimed links are dimmed in the list., Spin Links]", Host.visibleTexts(a).toString())
    }
}
