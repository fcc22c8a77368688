/*
 * Launches FirstScreen with facebook-core's init provider set up and StandInServer running. It
 * then follows every activity the app starts and checks that a fresh install rests on
 * PrivacyScreen with its agree button showing.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FreshInstallTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = Host.startServer()
    }

    @After
    fun end() = Host.reset()

    @Test
    fun freshInstallRestsOnPrivacyScreenWithAgree() {
        Host.startFacebook()
        val screen = Host.follow(Host.launch(FirstScreen::class.java))
        assertEquals(PrivacyScreen::class.java, screen.javaClass)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.agree_button).visibility)
    }
}
