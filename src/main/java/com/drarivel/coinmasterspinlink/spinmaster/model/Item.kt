/*
 * Serializable record, so an Item can travel inside Bundles for navigation and saved state.
 */
package com.drarivel.coinmasterspinlink.spinmaster.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Item(val url: String, val time: String, val coin: Int, val spin: Int, val token: String, val content: String, val name: String) : Serializable
