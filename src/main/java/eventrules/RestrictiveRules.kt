/*
 * Keeps per-event parameter rules loaded from the app settings JSON, and answers which rule type
 * applies to a given event and parameter name. loadRules parses the restrictiveDataSetting string,
 * then refills rules and processEventNames together. Until it succeeds, rules is empty and
 * getMatchedRuleType returns null. Both methods return early while CrashShieldHandler marks the
 * object as crashing, and pass any other Throwable to that handler.
 */
package eventrules

import android.util.Log
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject
import com.facebook.FacebookSdk

object RestrictiveRules {
    val tag: String? = RestrictiveRules::class.java.canonicalName
    /**
     * Event names whose settings entry has a process_event_name key; cleared and refilled only by
     * loadRules, together with rules.
     */
    private val processEventNames = CopyOnWriteArraySet<String?>()
    private val rules = CopyOnWriteArrayList<Rule>()
    private var enabled = false

    /**
     * Returns the value of the first rule whose eventName equals eventName and whose map has
     * paramName as a key, e.g. rule ("purchase", {"email": "1"}) gives "1" for ("purchase",
     * "email"). Returns null on no match, on any exception, or while crash-shielded.
     */
    fun getMatchedRuleType(eventName: String, paramName: String): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            try {
                // Walks a fixed copy, so a concurrent loadRules clearing and refilling the list
                // cannot change this pass.
                val rulePairs = ArrayList(rules)
                for (rule in rulePairs) {
                    if (rule == null || eventName != rule.eventName) { continue }
                    val paramRules: Map<String, String> = rule.paramRules
                    for (paramKey in paramRules.keys) {
                        if (paramName == paramKey) {
                            return paramRules[paramKey]
                        }
                    }
                }
            } catch (e: Exception) { Log.w(tag, "getMatchedRuleType failed", e) }
            return null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

    /**
     * paramRules is a var so loadRules can replace the empty placeholder map after the rule is
     * built.
     */
    internal class Rule(val eventName: String, var paramRules: Map<String, String>)

    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val applicationId = FacebookSdk.getApplicationId()
            // Missing settings return early and leave the previously loaded rules in place.
            val appSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false) ?: return
            val restrictiveParamJson = appSettings.restrictiveDataSetting
            // A null or empty string also keeps the old rules.
            if (restrictiveParamJson == null || 0 >= restrictiveParamJson.length) { return }
            val restrictiveParamJsonObject = JSONObject(restrictiveParamJson)
            val eventNames = restrictiveParamJsonObject.keys()
            // Clearing happens only after the string has parsed, so malformed JSON throws above
            // and the old rules survive.
            rules.clear()
            processEventNames.clear()
            while (eventNames.hasNext()) {
                val eventName = eventNames.next()
                // A value that is not a JSON object throws here, which ends the loop with only the
                // rules added so far.
                val json = restrictiveParamJsonObject.getJSONObject(eventName) ?: continue
                val restrictiveParamObject = json.optJSONObject("restrictive_param")
                val rule = Rule(eventName, HashMap())
                // Only entries with a restrictive_param object become rules, but entries without
                // one can still be recorded in processEventNames.
                if (restrictiveParamObject != null) {
                    rule.paramRules = Utility.convertJSONObjectToStringMap(restrictiveParamObject)
                    rules.add(rule)
                }
                if (json.has("process_event_name")) {
                    processEventNames.add(eventName)
                }
            }
        } catch (ignored: Exception) { } catch (e: Throwable) { CrashShieldHandler.handleThrowable(e, this) }
    }
}
