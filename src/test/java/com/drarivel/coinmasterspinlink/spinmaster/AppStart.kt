package com.drarivel.coinmasterspinlink.spinmaster

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start (README): runs the app in its host, Robolectric, from the manifest's launcher activity, with
 * the stand-in server on localhost; follows the screens the app opens and prints the one it rests on.
 * Not part of the test run (its name matches none of Surefire's test patterns).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    companion object {
        // Before the application is created, so its remote-config fetch finds the server.
        @BeforeClass @JvmStatic
        fun server() = Host.startServer()
    }

    @Test
    fun start() {
        Host.startFacebook()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Host.follow(Host.launch(Class.forName(launch.component!!.className), launch))
        println("Screen: " + screen.javaClass.simpleName)
        Host.visibleTexts(screen).forEach { println("  " + it) }
    }
}
