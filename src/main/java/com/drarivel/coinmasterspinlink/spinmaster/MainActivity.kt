/*
 * Hosts the navigation graph, a consent-gated adaptive banner, a redirect dialog and the
 * notification-permission prompt. onCreate inflates and binds the layout by hand, then loads the
 * banner. If AppStore reports its config ready, it shows RedirectAppDialogFragment at once;
 * otherwise it may ask for POST_NOTIFICATIONS. A RemoteLoadedEvent from EventBus makes the same
 * choice again when it arrives. The subscription lasts from onCreate to onDestroy, so events can
 * land after onSaveInstanceState; stateSaved and redirectPending then hold the dialog back until
 * onResume. Permission denials are counted in SharedPreferences and lead to
 * NotificationPermissionDialog on a fixed schedule.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import binding.ActivityMainBinding
import binding.LayoutContentBinding
import ui.tips.LayoutVisibilityAdapter
import ui.tips.NotificationPermissionDialog
import ui.tips.ViewHost
import remote.RemoteLoadedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import p4.e_2
import p4.f
import p4.g_2

class MainActivity : AppCompatActivity() {

    /**
     * Built by hand in onCreate from the two looked-up views; loadBannerAd reads
     * binding.layoutContent.layoutAd, so it must run after the assignment.
     */
    private lateinit var binding: ActivityMainBinding
    // holder of the banner ad view
    private var adHolder: ViewHost? = null

    // sharedPreferences
    private val sharedPref: SharedPreferences by lazy {
        // Lazy, so the preferences file is opened on first use, after the Activity has a Context;
        // it holds only the denial counter under LAUNCH_COUNT_KEY.
        getSharedPreferences("spin", Context.MODE_PRIVATE)
    }

    /**
     * True from onSaveInstanceState until the next onCreate or onResume; while it is set, no
     * dialog fragment is shown.
     */
    private var stateSaved = false
    // Set when the redirect dialog is due while the state is saved; onResume shows it then.
    private var redirectPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateSaved = false
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val layoutContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.layout_content)
            )
        // Lấy view layout_ad bên trong layout_content
        val layoutAd = ViewBindings.findChildViewById<FrameLayout>(layoutContent, R.id.layout_ad)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(R.id.layout_ad)
            )
        // The root is cast to CoordinatorLayout, so a layout with any other root type fails here
        // with ClassCastException.
        binding = ActivityMainBinding(view as CoordinatorLayout, LayoutContentBinding(layoutContent, layoutAd))
        setContentView(binding.root)

        // At this point the container has not been laid out, so getAdSize sees width 0 and falls
        // back to the screen width.
        loadBannerAd()
        // Reading the property forces the cast of the fragment in R.id.content, so a missing or
        // non-NavHostFragment fragment fails at startup instead of on first navigation.
        navController

        val store = AppStore.instance
        if (store.configReady) {
            RedirectAppDialogFragment().show(supportFragmentManager, "RedirectAppDialog")
        }
        // Registered only after the first config check, so onRemoteLoaded covers config that
        // becomes ready later.
        EventBus.getDefault().register(this)

        if (!AppStore.instance.configReady) {
            // check to request POST_NOTIFICATIONS permission if necessary
            if (stateSaved.not() && needsNotificationPermission()) {
                checkNotificationPermission()
            }
        }
    }

    // The NavController of the NavHostFragment in R.id.content (its view has none yet in onCreate).
    private val navController
        get() = (supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).navController

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when the nav graph has no back entry to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.itemId) {
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun getLaunchTime(): Long {
        return sharedPref.getLong(LAUNCH_COUNT_KEY, 0)
    }

    /**
     * Always false below API 33, because the runtime permission exists only from TIRAMISU on;
     * callers therefore never request it on older devices.
     */
    private fun needsNotificationPermission() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(
        POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED

    private fun checkNotificationPermission() {
        if (needsNotificationPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(arrayOf(POST_NOTIFICATIONS), REQUEST_CODE)
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, which showing fragments and requesting
     * permissions require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteLoaded(eventModel: RemoteLoadedEvent) {
        // Ready config means the redirect dialog instead of the permission prompt, the same branch
        // onCreate takes.
        if (AppStore.instance.configReady) {
            // A dialog shown after onSaveInstanceState throws IllegalStateException.
            if (stateSaved) redirectPending = true
            else RedirectAppDialogFragment().show(supportFragmentManager, "RedirectAppDialog")
            return
        }
        // check to request POST_NOTIFICATIONS permission if necessary
        checkNotificationPermission()
    }

    override fun onPause() {
        adHolder?.apply {
            listener?.c()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        loadBannerAd()
        stateSaved = false
        if (redirectPending) {
            redirectPending = false
            RedirectAppDialogFragment().show(supportFragmentManager, "RedirectAppDialog")
        }
        adHolder?.apply {
            listener?.d()
        }
    }

    override fun onDestroy() {
        adHolder?.apply {
            listener?.a()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Only the first result is checked; an empty result array, as after a cancelled request,
     * changes nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // A denial reported with request code 2 opens this package's system app-details page,
            // where the user can grant the permission by hand.
            if (requestCode == 2) {
                val intent = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.drarivel.coinmasterspinlink.spinmaster")
                )

                startActivity(intent)
            } else {
                // Each denial under any other code raises the stored counter by one before it is
                // read back below.
                val newCount = getLaunchTime() + 1
                sharedPref.edit().putLong(LAUNCH_COUNT_KEY, newCount).apply()

                if (getLaunchTime() == 1L) {
                } else if (getLaunchTime() == 2L) {
                } else {
                    // The dialog is shown when the counter reaches 3 and at every multiple of 5.
                    // For example, denials 1, 2 and 4 show nothing, while denials 3, 5 and 10 show
                    // it. A count reached while state is saved is skipped.
                    if (!stateSaved) {
                        if (getLaunchTime() == 3L) {
                            NotificationPermissionDialog().show(supportFragmentManager, "NotiDialog")
                        } else {
                            if (getLaunchTime() % 5 == 0L) {
                                NotificationPermissionDialog().show(supportFragmentManager, "NotiDialog")
                            }
                        }
                    }
                }
            }
        }
    }

   private  fun loadBannerAd() {
        // Runs on every onResume as well as in onCreate. The container is hidden whenever consent
        // forbids ads, and the holder is created only once per Activity instance.
        if (ConsentManager.getInstance(this).consentInformation.canRequestAds()) {
            val adContainer =
                binding.layoutContent.layoutAd // Lấy view layout_ad bên trong layout_content
            adContainer.visibility = View.VISIBLE
            if (adHolder == null) {
                adHolder = ViewHost(this).apply {
                    callback = getAdSize(context, adContainer).apply {
                        // The size is fixed before the view is added and loaded, since setAdSize
                        // reads callback with a non-null assertion.
                        d = true
                    }

                    val adListener = g_2(context)
                    listener = adListener
                    listener?.setAdListener(LayoutVisibilityAdapter(adContainer))
                    adContainer.addView(adListener)

                    listener?.setAdUnitId("ca-app-pub-0000000000000000/0000000000")

                    // set the ad size
                    listener?.setAdSize(callback!!)

                    // Create an ad request.
                    val adRequestBuilder = e_2.a_2()
                    val adRequest = e_2(adRequestBuilder)

                    // Start loading the ad.
                    listener?.apply {
                        b(adRequest)
                    }
                }
            }
        }
       else {
           binding.layoutContent.layoutAd.visibility = View.GONE
        }
    }

    // Adaptive banner size for the container width in the current orientation
    private fun getAdSize(context: Context, adContainer: FrameLayout): f {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainer.width.toFloat()
        // A width of 0 means the container has not been measured yet, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts to dp. For example, 1080 px at density 3.0 gives 360.
        val adWidth = (adWidthPixels / density).toInt()

        val resources = (context.applicationContext ?: context).resources
        val displayMetrics = resources?.displayMetrics
        // The value -1 marks missing resources or metrics, and then the constant f.m is returned
        // instead of a computed size.
        val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
            Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } else {
            -1
        }
        if (screenHeight == -1) {
            return f.m
        }
        // The cap is 15% of the screen height in dp, never above 90. For example, 800 dp gives
        // round(120) = 120, capped to 90.
        val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
        val height = when {
            // Widths above 655 dp scale the 728×90 ratio, so 700 dp gives round(86.54) = 87. From
            // 633 to 655 the height is fixed at 81, from 527 to 632 the 468×60 ratio applies, from
            // 433 to 526 it is fixed at 68, and 432 or less uses 320×50, so 360 dp gives
            // round(56.25) = 56.
            adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
            adWidth > 632 -> 81
            adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
            adWidth > 432 -> 68
            else -> Math.round(adWidth / 320.0f * 50.0f)
        }
        // The height is clamped between 50 and maxHeight, and the lower bound wins. A 300 dp
        // screen gives maxHeight 45, yet the result is still 50.
        return f(adWidth, Math.max(Math.min(height, maxHeight), 50))
    }

    companion object {
        private const val REQUEST_CODE = 1
        private const val LAUNCH_COUNT_KEY = "launch_time"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is set before super so that any event handled after this point sees it.
        stateSaved = true
        super.onSaveInstanceState(outState)
    }
}
