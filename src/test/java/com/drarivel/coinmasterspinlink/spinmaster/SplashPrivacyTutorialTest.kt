/*
 * Robolectric tests for the launch flow: the FirstScreen splash moving to MainActivity once the
 * agree preference is stored, PrivacyScreen's agree button opening either a one-time tutorial or
 * MainActivity depending on whether the game's package is installed, and paging through
 * TutorialFragment. Timed steps are checked with idle, which advances the main looper clock, and
 * next, which reads the class of the last started activity. lastEvent reads event names kept in
 * memory on the analytics client.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper.getMainLooper
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import v4.r2_2
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashPrivacyTutorialTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = Host.startServer()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("spin", 0)
    private val main = MainActivity::class.java.name

    @After
    fun end() = Host.reset()

    /**
     * Advances the looper clock by ms and runs what falls due; idle(0) runs only what is already
     * due.
     */
    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Robolectric removes the intent it returns, so a second call gives null unless another start
     * happened.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    private fun splash() = Robolectric.buildActivity(FirstScreen::class.java).create().start()

    private fun lastEvent() = FirebaseAnalytics.getInstance(app).a.events.last()

    private fun tutorial(screen: PrivacyScreen) =
        screen.supportFragmentManager.findFragmentById(R.id.fragment_tutorial) as TutorialFragment

    private fun agree(): PrivacyScreen {
        val screen = Host.launch(PrivacyScreen::class.java) as PrivacyScreen
        screen.findViewById<View>(R.id.agree_button).performClick()
        idle(0)
        return screen
    }

    @Test
    fun agreedInstallOpensMainActivityAfterTwoSeconds() {
        prefs.edit().putBoolean("agree", true).commit()
        val ads = r2_2.b().apply { c = true; d = false } // an ads start already under way
        val screen = splash().get()
        val started = ads.d
        ads.c = false
        // d is still false after creation, so the splash did not start ads again while c marked
        // one under way.
        assertFalse(started)
        idle(1999)
        assertNull(next(screen))
        // The move to MainActivity falls due at exactly 2000 ms.
        idle(1)
        assertEquals(main, next(screen))
        assertNull(next(screen)) // the start's second navigateIfReady posts nothing
        assertTrue(screen.isFinishing)
    }

    @Test
    fun stopCancelsTheMoveAndOnlyAReadyStartMovesAgain() {
        prefs.edit().putBoolean("agree", true).commit()
        val splash = splash()
        val screen = splash.get()
        splash.stop() // cancels the pending move
        idle(3000)
        assertNull(next(screen))
        screen.ready = false // consent not gathered yet
        splash.restart()
        // Even 3000 ms later nothing starts while ready is false.
        idle(3000)
        assertNull(next(screen))
        splash.stop()
        screen.ready = true
        splash.restart()
        // A restart with ready true moves again after 2000 ms.
        idle(2000)
        assertEquals(main, next(screen))
    }

    @Test
    fun agreeWithoutTheGameShowsTheTutorialOnce() {
        val screen = agree()
        // Analytics records game_not_installed, both flags are stored, and the tutorial shows
        // instead of MainActivity.
        assertEquals("game_not_installed", lastEvent())
        assertTrue(prefs.getBoolean("agree", false) && prefs.getBoolean("is_tutorial_displayed", false))
        assertTrue(tutorial(screen).isShowFirstTime)
        assertNull(next(screen))
        // Agreeing again later skips the tutorial.
        assertEquals(main, next(agree()))
    }

    @Test
    fun agreeWithTheGameOpensMainActivity() {
        Host.startFacebook()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.moonactive.coinmaster" })
        shadowOf(app).checkActivities(true) // no browser for the privacy link
        val screen = Host.launch(PrivacyScreen::class.java)
        // Clicking the privacy link with no browser must not throw before agree runs.
        screen.findViewById<View>(R.id.privacy_button).performClick()
        screen.findViewById<View>(R.id.agree_button).performClick()
        assertEquals("game_installed", lastEvent())
        assertEquals(main, next(screen))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun tutorialPagesAndGotItOpensMainActivity() {
        val screen = agree()
        val b = tutorial(screen).binding
        fun at(page: Int) {
            idle(0)
            assertEquals(page, b.viewPager.currentItem)
            // Exactly one of the three dots is selected, the one for the current page.
            assertEquals((0..2).map { it == page }, (0..2).map { b.rvDots.getChildAt(it).findViewById<View>(R.id.iv_dot).isSelected })
            // Previous hides on the first page and Got it shows only on the last.
            assertEquals(if (page == 0) View.GONE else View.VISIBLE, b.btnPrevious.visibility)
            assertEquals(if (page == 2) View.VISIBLE else View.GONE, b.btnGotIt.visibility)
        }
        at(0)
        b.btnNext.performClick(); at(1)
        b.btnNext.performClick(); at(2)
        b.btnPrevious.performClick(); at(1)
        b.btnNext.performClick(); at(2)
        b.btnGotIt.performClick()
        assertEquals(main, next(screen))
        assertTrue(screen.isFinishing)
    }
}
