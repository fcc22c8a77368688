/*
 * Blog entry adapted to OfflineData through blog_title and blog_description; its id, image, date
 * and time stay outside that interface.
 */
package com.drarivel.coinmasterspinlink.spinmaster.model

import androidx.annotation.Keep

@Keep
data class Tip(
    val blog_id: String,
    val blog_title: String,
    val blog_description: String,
    val blog_image: String,
    val blog_date: String,
    val blog_time: String
) : OfflineData {
    override fun getTitle(): String {
        return blog_title
    }

    override fun getDes(): String {
        return blog_description
    }
}
