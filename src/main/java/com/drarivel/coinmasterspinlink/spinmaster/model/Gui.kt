/*
 * Question and answer pair for OfflineData, question as title and answer as description.
 */
package com.drarivel.coinmasterspinlink.spinmaster.model

import androidx.annotation.Keep

@Keep
data class Gui(val question: String, val answer: String) : OfflineData {
    override fun getTitle(): String {
        return question
    }

    override fun getDes(): String {
        return answer
    }
}
