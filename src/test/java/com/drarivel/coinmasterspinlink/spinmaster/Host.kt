package com.drarivel.coinmasterspinlink.spinmaster

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StandInServer
import java.time.Duration

/**
 * The host's part that Robolectric leaves out (used by the start and the tests): the stand-in server
 * on localhost (the port of the `remote_config_url` setting), facebook-core's init provider, running
 * posted and background work, following the activities that the app starts, and ending them.
 */
object Host {
    private val launched = ArrayList<ActivityController<out Activity>>()

    /** Call before the application is created (@BeforeClass), so its remote-config fetch finds it. */
    fun startServer() = StandInServer.start(8089)

    fun startFacebook() {
        Robolectric.setupContentProvider(
            FacebookInitProvider::class.java, "com.drarivel.coinmasterspinlink.spinmaster.FacebookInitProvider"
        )
    }

    /** Runs main-looper work, including delayed posts, until remote config and the item fetch are done. */
    fun settle(maxMillis: Long = 10_000) {
        val end = System.currentTimeMillis() + maxMillis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val store = AppStore.instance
            if (!store.configStarted && store.loadState != 2) break
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        // loadState is set on the network thread just before the event is posted to the main looper.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Follows the activities the app opens from [first] and returns the one it rests on. */
    fun follow(first: Activity): Activity {
        var activity = first
        while (true) {
            settle()
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            val name = next.component?.className ?: return activity
            activity = launch(Class.forName(name), next)
        }
    }

    /** Builds and sets up an activity that [reset] will end; its controller drives later lifecycle steps. */
    fun <T : Activity> controller(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { launched.add(it) }

    @Suppress("UNCHECKED_CAST")
    fun launch(type: Class<*>, intent: Intent? = null): Activity = controller(type as Class<Activity>, intent).get()

    /** Destroys what was launched (so no old screen stays on EventBus) and forgets the consent state. */
    fun reset() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        ConsentManager.instance = null
    }

    /** The texts of the shown TextViews (buttons included) in the activity's window. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
