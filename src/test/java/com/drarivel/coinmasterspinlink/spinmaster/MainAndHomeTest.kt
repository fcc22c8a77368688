/*
 * Robolectric tests that build MainActivity and check its banner ad, notification-permission flow,
 * redirect dialog, options menu and the buttons of the home screen, FirstFragment.
 * Host.startServer runs once before the class and Host.reset after each test. Every call to main()
 * or ctl() builds a separate activity through Host.controller, so a test can change consent,
 * screen qualifiers, installed packages or permissions and then build a new screen to see the
 * effect. Posted work runs only when idle drains the main looper.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.drarivel.coinmasterspinlink.spinmaster.model.Type
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import p4.f
import p4.g_2
import remote.RemoteLoadedEvent

@RunWith(RobolectricTestRunner::class)
class MainAndHomeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = Host.startServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    @After
    fun end() = Host.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun ctl() = Host.controller(MainActivity::class.java)
    private fun main() = ctl().get()
    private fun host(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment
    private fun home(a: MainActivity) = host(a).childFragmentManager.fragments[0] as FirstFragment
    private fun view(a: MainActivity, id: Int) = home(a).requireView().findViewById<View>(id)
    private fun dest(a: MainActivity) = host(a).navController.currentDestination!!.id
    /**
     * Null when the entry has no arguments or no arg_type, as the coin and spin buttons expect;
     * the other buttons pass a Type value.
     */
    private fun argType(a: MainActivity) = host(a).navController.currentBackStackEntry!!.arguments?.get("arg_type")
    private fun dialog(a: MainActivity, tag: String) = (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog
    /**
     * Requests a consent info update with no activity, default parameters and empty callbacks;
     * activities built after this get a banner ad view.
     */
    private fun consent() = ConsentManager.getInstance(app).consentInformation
        .requestConsentInfoUpdate(null, ConsentRequestParameters.Builder().build(), {}, {})
    private fun banner(a: MainActivity) = a.findViewById<FrameLayout>(R.id.layout_ad)

    @Test
    fun bannerOnlyWithConsentHiddenOnNoFillAndFollowsLifecycle() {
        val off = banner(main())
        assertEquals(listOf(GONE, 0), listOf(off.visibility, off.childCount))
        consent()
        // A controller built after consent holds a g_2 ad view whose state string tracks the
        // activity lifecycle.
        val c = ctl()
        val ad = banner(c.get())
        val g = ad.getChildAt(0) as g_2
        // The container stays GONE even though the ad view exists and is resumed.
        assertEquals(listOf(GONE, "resumed"), listOf(ad.visibility, g.state))
        c.pause()
        assertEquals("paused", g.state)
        c.resume()
        assertEquals(listOf("resumed", 1), listOf(g.state, ad.childCount))
        c.pause().stop().destroy()
        assertEquals("destroyed", g.state)
    }

    @Test
    fun adSizeWidthBandsAndHeightClamps() {
        consent()
        // Expected width is the screen width in dp; height rises with width in bands and is capped
        // by screen height: at 700 dp wide it is 87 on a 640 dp tall screen, 75 on 500 dp and 50
        // on 300 dp.
        for ((q, w, h) in listOf(
            Triple("w1000dp-h640dp", 1000, 90), Triple("w700dp-h640dp", 700, 87),
            Triple("w640dp-h640dp", 640, 81), Triple("w600dp-h640dp", 600, 77),
            Triple("w500dp-h640dp", 500, 68), Triple("w360dp-h640dp", 360, 56),
            Triple("w700dp-h500dp", 700, 75), Triple("w700dp-h300dp", 700, 50)
        )) {
            RuntimeEnvironment.setQualifiers(q)
            val s = (banner(main()).getChildAt(0) as g_2).adSize as f
            // The qualifier string is the failure message; the d flag must be true in every row.
            assertEquals(q, listOf(w, h, true), listOf(s.width, s.height, s.d))
        }
    }

    @Test
    fun permissionRequestedAndDenialsShowExplanationAt3And5() {
        Host.settle()
        val a = main()
        assertEquals(POST_NOTIFICATIONS, shadowOf(a).lastRequestedPermission.requestedPermissions[0])
        for (n in 1..5) {
            a.onRequestPermissionsResult(1, arrayOf(POST_NOTIFICATIONS), intArrayOf(PERMISSION_DENIED))
            idle()
            // Each denial raises launch_time in the spin preferences by one, so after the nth
            // denial it equals n.
            assertEquals(n.toLong(), app.getSharedPreferences("spin", 0).getLong("launch_time", 0))
            val d = dialog(a, "NotiDialog")
            assertEquals("denial $n", n == 3 || n == 5, d != null)
            // At 3 the dialog is closed with no; at 5 yes is pressed, which opens app notification
            // settings; other rounds have no dialog, so nothing is clicked.
            d?.findViewById<View>(if (n == 3) R.id.btn_no else R.id.btn_yes)?.performClick()
        }
        val i = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, i.action)
        assertEquals(a.packageName, i.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        idle()
        assertNull(dialog(a, "NotiDialog"))
    }

    @Test
    fun redirectDialogAtCreationShowsAppIdAndInstallOpensStore() {
        Host.settle()
        // Config is ready with an app id before the activity is created, so the dialog shows at
        // creation and no permission is requested.
        AppStore.instance.configReady = true
        AppStore.instance.appId = "com.x.y"
        val a = main()
        assertNull(shadowOf(a).lastRequestedPermission)
        val d = dialog(a, "RedirectAppDialog")!!
        assertEquals("com.x.y", d.findViewById<TextView>(R.id.tv_app_name).text)
        d.findViewById<View>(R.id.btn_install).performClick()
        assertEquals("market://details?id=com.x.y", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun redirectDialogOnRemoteLoadedShowsAppNameWhenNoAppId() {
        Host.settle()
        val a = main()
        // A second activity saves its state and stops before the event arrives.
        val saved = ctl().pause().stop().saveInstanceState(Bundle())
        AppStore.instance.configReady = true
        // An empty app id makes the dialog fall back to the app_name string.
        AppStore.instance.appId = ""
        EventBus.getDefault().post(RemoteLoadedEvent())
        idle()
        assertEquals(a.getString(R.string.app_name), dialog(a, "RedirectAppDialog")!!.findViewById<TextView>(R.id.tv_app_name).text)
        // The screen whose state was saved shows it once it is back.
        assertNull(dialog(saved.get(), "RedirectAppDialog"))
        saved.start().resume()
        idle()
        assertNotNull(dialog(saved.get(), "RedirectAppDialog"))
    }

    @Test
    fun optionsMenuInflates() {
        val a = main()
        val m = PopupMenu(a, View(a)).menu
        assertTrue(a.onCreateOptionsMenu(m))
        assertTrue(a.onOptionsItemSelected(m.findItem(R.id.action_settings)))
    }

    @Test
    fun navigateUpGoesBackThroughNavController() {
        val a = main()
        view(a, R.id.spin_button).performClick()
        // After the spin button opens its screen, up pops back to FirstFragment and reports true;
        // at the start destination it reports false.
        assertTrue(a.onSupportNavigateUp())
        assertEquals(R.id.FirstFragment, dest(a))
        assertFalse(a.onSupportNavigateUp())
    }

    @Test
    fun homeButtonsOpenTheirScreenWithArgType() {
        val a = main()
        // Each row gives button, destination and arg_type; guide, faq and both tip buttons open
        // one shared screen with different Type values.
        for ((b, d, t) in listOf(
            Triple(R.id.coin_button, R.id.secondCoinFragment, null), Triple(R.id.spin_button, R.id.SecondFragment, null),
            Triple(R.id.guide_button, R.id.TIPFAQFragment, Type.GUI), Triple(R.id.faq_button, R.id.TIPFAQFragment, Type.FAQ),
            Triple(R.id.tip_button, R.id.TIPFAQFragment, Type.TIP), Triple(R.id.tip_button1, R.id.TIPFAQFragment, Type.TIP2)
        )) {
            view(a, b).performClick()
            idle()
            assertEquals(listOf(d, t), listOf(dest(a), argType(a)))
            host(a).navController.popBackStack()
            idle()
        }
    }

    @Test
    fun callbackAfterSavedStateIsReplayedOnceOnResume() {
        val c = ctl()
        val a = c.get()
        val home = home(a)
        c.pause().saveInstanceState(Bundle())
        // The click lands after state is saved, so no navigation happens and the screen stays on
        // FirstFragment.
        view(a, R.id.tip_button1).performClick()
        assertEquals(R.id.FirstFragment, dest(a))
        c.resume()
        idle()
        // On resume the held click runs once, opening the TIP2 screen and resetting pendingAction
        // to -1.
        assertEquals(listOf(R.id.TIPFAQFragment, Type.TIP2, -1), listOf(dest(a), argType(a), home.pendingAction))
    }

    @Test
    fun rateRowWithGameElseFeedbackRow() {
        fun rows() = main().let { listOf(view(it, R.id.rate_layout).visibility, view(it, R.id.feedback_layout).visibility) }
        assertEquals(listOf(GONE, VISIBLE), rows())
        // With the game's package installed, the rate row shows and the feedback row hides.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.moonactive.coinmaster" })
        assertEquals(listOf(VISIBLE, GONE), rows())
    }

    @Test
    fun shareRateFeedbackPrivacyOpenIntentsOrToast() {
        val a = main()
        fun open(id: Int): Intent {
            view(a, id).performClick()
            // Robolectric removes the intent it returns, so each open sees only its own click.
            return shadowOf(a).nextStartedActivity
        }
        // Share starts a chooser; the wrapped intent carries the Play Store link to this package.
        val share = open(R.id.share_button).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=" + a.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("market://details?id=" + a.packageName, open(R.id.rate_button).dataString)
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto"), open(R.id.feeback_button).let { listOf(it.action, it.scheme) })
        assertEquals("https://privacy.example/policy", open(R.id.privacy_button).dataString)
        // Robolectric now throws ActivityNotFoundException for intents no activity resolves, so
        // rate and email fall back to these toasts.
        shadowOf(app).checkActivities(true)
        view(a, R.id.rate_button).performClick()
        assertEquals("No market APP", ShadowToast.getTextOfLatestToast())
        view(a, R.id.feeback_button).performClick()
        assertEquals("No eMail APP", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationButtonOnlyWhilePermissionMissing() {
        val a = main()
        // While the permission is missing, the button opens this app's notification settings and
        // stays visible.
        view(a, R.id.btn_notification).performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(listOf(Settings.ACTION_APP_NOTIFICATION_SETTINGS, a.packageName), listOf(i.action, i.getStringExtra(Settings.EXTRA_APP_PACKAGE)))
        assertEquals(VISIBLE, view(a, R.id.btn_notification).visibility)
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        assertEquals(GONE, view(main(), R.id.btn_notification).visibility)
    }

    @Test
    fun settingsButtonShowsPrivacyFormOnlyWhenRequired() {
        assertEquals(GONE, view(main(), R.id.btn_setting).visibility)
        ConsentManager.getInstance(app).consentInformation.setPrivacyOptionsRequirementStatus(REQUIRED)
        val b = view(main(), R.id.btn_setting)
        assertEquals(VISIBLE, b.visibility)
        // The counter counts form shows, so one click must raise it by exactly one.
        val n = UserMessagingPlatform.privacyOptionsFormShown
        b.performClick()
        assertEquals(n + 1, UserMessagingPlatform.privacyOptionsFormShown)
    }
}
