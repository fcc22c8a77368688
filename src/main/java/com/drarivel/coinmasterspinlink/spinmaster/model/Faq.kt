/*
 * FAQ entry adapted to OfflineData: faqs_title serves as title and faqs_description as
 * description.
 */
package com.drarivel.coinmasterspinlink.spinmaster.model

import androidx.annotation.Keep

@Keep
data class Faq(val faqs_id: String, val faqs_title: String, val faqs_description: String) : OfflineData {
    override fun getTitle(): String {
        return faqs_title
    }

    override fun getDes(): String {
        return faqs_description
    }
}
