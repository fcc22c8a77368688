/*
 * Retrofit endpoint returning every Item from the relative path all.
 */
package com.drarivel.coinmasterspinlink.spinmaster.model

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.GET

@Keep
interface AppMobileDeveloperService {
    @GET("all")
    fun getList(): Call<List<Item>>
}
