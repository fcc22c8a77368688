/*
 * Holds the process-wide item lists and load state, and runs a two-stage startup: remote
 * configuration first, then an HTTP fetch of the items. onCreate publishes the singleton and calls
 * initRemoteConfig, which applies defaults read from XML, starts a remote fetch and hands
 * completion to RemoteConfigCompleteListener. loadItemsIfNeeded and reloadItems call fetchItems
 * only when baseUrl is non-empty and no config run has started; otherwise they fall back to
 * initRemoteConfig. fetchItems runs asynchronously through Retrofit. It reports its outcome by
 * setting loadState and posting LoadedEvent or FailedEvent on the default EventBus, so screens
 * learn results from events rather than return values.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.fragment.app.e1_2
import androidx.fragment.app.g1_2
import c8.o_2
import c8.q
import com.applovin.impl.adview.activity.b.i_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.drarivel.coinmasterspinlink.spinmaster.model.AppMobileDeveloperService
import com.drarivel.coinmasterspinlink.spinmaster.model.Item
import event.FailedEvent
import event.LoadedEvent
import event.LoadingEvent
import i9.d_2
import i9.j_2
import i9.l_2
import j9.f
import listener.RemoteConfigCompleteListener
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

class AppStore : Application() {
    companion object {
        /**
         * Assigned in onCreate; because it is lateinit, reading it before the application object
         * has been created throws.
         */
        lateinit var instance: AppStore
    }

    // 0=idle 1=loaded 2=loading 3=failed
    var loadState = 0
    var configReady = false
    /**
     * Set at the start of initRemoteConfig; while it is true, loadItemsIfNeeded and reloadItems
     * return without fetching.
     */
    var configStarted = false
    /**
     * Filled by fetchItems with items whose coin is at least 1, while spinItems takes items whose
     * spin is at least 1, so one item can land in both lists.
     */
    val coinItems = ArrayList<Item>()
    val spinItems = ArrayList<Item>()
    var baseUrl = ""
    var apiKey = ""
    var appId = ""
    var refreshIntervalMs = 60_000L

    /**
     * Fails at once with FailedEvent when baseUrl is empty, before Retrofit.Builder.baseUrl would
     * reject the URL, so no request is made.
     */
    fun fetchItems() {
        if (baseUrl.isEmpty()) {
            loadState = 3
            EventBus.getDefault().post(FailedEvent())
            return
        }
        // The lists are cleared before the request, so they stay empty while it is in flight and
        // never mix old and new results.
        coinItems.clear()
        spinItems.clear()
        // A new client and Retrofit instance are built on every call, each with 30 second connect
        // and read timeouts.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        // enqueue returns immediately; on Android, Retrofit delivers onFailure and onResponse on
        // the main thread.
        retrofit.create(AppMobileDeveloperService::class.java).getList()
            .enqueue(object : Callback<List<Item>> {
                override fun onFailure(call: Call<List<Item>>, t: Throwable) {
                    loadState = 3
                    EventBus.getDefault().post(FailedEvent())
                }

                override fun onResponse(call: Call<List<Item>>, response: Response<List<Item>>) {
                    // Retrofit leaves body null for non-2xx responses, so HTTP error statuses also
                    // end up in the failure branch.
                    if (response.body() != null) {
                        loadState = 1
                        for (item in response.body()!!) {
                            // For example, coin=2 and spin=0 goes only to coinItems, coin=1 and
                            // spin=1 goes to both, and coin=0 and spin=0 is dropped.
                            if (item.coin >= 1) coinItems.add(item)
                            if (item.spin >= 1) spinItems.add(item)
                        }
                        EventBus.getDefault().post(LoadedEvent())
                    } else {
                        loadState = 3
                        EventBus.getDefault().post(FailedEvent())
                    }
                }
            })
    }

    fun initRemoteConfig() {
        // A second call returns here before posting another LoadingEvent, so only the first call
        // starts the config work.
        if (configStarted) return
        configStarted = true
        EventBus.getDefault().post(LoadingEvent())
        val remoteConfig = u7.e_2.c().b(l_2::class.java).b()
        val settingsInit: j_2.a_2.() -> Unit = { b = 3600L }
        val settingsBuilder = j_2.a_2()
        settingsBuilder.settingsInit()
        val settings = j_2(settingsBuilder)
        val executor = remoteConfig.executor
        // The settings task is submitted to the executor and not awaited before the defaults and
        // fetch steps below.
        Tasks.call(executor, d_2(remoteConfig, settings))

        // Read default config values from res/xml/remote_default_configs
        val context = remoteConfig.a
        // Later entries with the same key overwrite earlier ones.
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_default_configs)
                var eventType = xml.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                // Records the current tag on START_TAG, captures TEXT into key or value, and
                // commits the pair at the end of an entry element; for example, an entry with key
                // a and value b yields defaults["a"] = "b".
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Reset after each entry so a half-filled entry cannot leak its key or
                            // value into the next one.
                            key = null
                            value = null
                        }
                        // Cleared on every end tag so whitespace text between elements is not
                        // taken as a key or value.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Entries collected before a parse error stay in the map and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        var defaultsContainer: f? = null
        try {
            defaultsContainer = f(JSONObject(defaults), f.h, JSONArray(), JSONObject(), 0L, JSONArray())
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void?>(null)
        }
        // On JSONException this step is skipped, and the remote fetch below still runs.
        if (defaultsContainer != null) {
            remoteConfig.f.d(defaultsContainer).onSuccessTask(q.INSTANCE, o_2(6))
        }

        // Fetch remote config values
        val fetchHandler = remoteConfig.g
        val metadata = fetchHandler.g
        // Read from stored metadata under minimum_fetch_interval_in_seconds, using the library
        // constant when the key is absent.
        val minimumFetchInterval = metadata.a.getLong(
            "minimum_fetch_interval_in_seconds",
            com.google.firebase.remoteconfig.internal.b_2.i
        )
        // Copying the map lets the fetch-type header be added without changing the handler's own
        // header map.
        val headers = HashMap<String, String>(fetchHandler.h)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        // The listener is attached with addOnCompleteListener, so it runs whether the chain
        // succeeds or fails.
        fetchHandler.e.b()
            .continueWithTask(fetchHandler.c, k4.l_2(fetchHandler, minimumFetchInterval, headers))
            .onSuccessTask(q.INSTANCE, g1_2())
            .onSuccessTask(executor, i_2(remoteConfig))
            .addOnCompleteListener(RemoteConfigCompleteListener(this, remoteConfig))
    }

    /**
     * Returns when the items are already loaded (1) or loading (2), unlike reloadItems, which
     * fetches again after a successful load; for example, with loadState 1 only reloadItems starts
     * a request.
     */
    fun loadItemsIfNeeded() {
        if (loadState == 1) return
        if (loadState == 2) return
        if (configStarted) return
        if (baseUrl.isEmpty()) {
            initRemoteConfig()
            return
        }
        // Set to loading before fetchItems, so a second call during the request returns at the
        // loadState check.
        loadState = 2
        EventBus.getDefault().post(LoadingEvent())
        fetchItems()
    }

    fun reloadItems() {
        if (configStarted) return
        if (loadState == 2) return
        if (baseUrl.isEmpty()) {
            initRemoteConfig()
            return
        }
        loadState = 2
        EventBus.getDefault().post(LoadingEvent())
        fetchItems()
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set before initRemoteConfig, so the companion reference is already valid for
        // anything started below it.
        instance = this
        initRemoteConfig()

        // getInstance is called while holding the FirebaseMessaging class lock.
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(u7.e_2.c())
        }
        messaging.j.onSuccessTask(e1_2("notify")).addOnCompleteListener(androidx.viewpager2.adapter.a_2())
    }
}
