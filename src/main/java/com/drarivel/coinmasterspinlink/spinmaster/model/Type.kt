/*
 * Plain enumeration of four constants, with no fields or behavior.
 */
package com.drarivel.coinmasterspinlink.spinmaster.model

import androidx.annotation.Keep

@Keep
enum class Type {
    GUI, FAQ, TIP, TIP2
}
