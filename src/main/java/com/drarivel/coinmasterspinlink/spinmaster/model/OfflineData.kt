/*
 * Shared title and description contract, Serializable so implementers fit into Bundles.
 */
package com.drarivel.coinmasterspinlink.spinmaster.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
interface OfflineData : Serializable {
    fun getTitle(): String
    fun getDes(): String
}
