/*
 * Loads the bundled asset JSON that matches the fragment's type and parses it with Gson into a
 * list of model objects. It then posts initListDataContinuation to the main dispatcher, which
 * fills the RecyclerView.
 */
package ui.tips

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarivel.coinmasterspinlink.spinmaster.TIPFAQFragment
import com.drarivel.coinmasterspinlink.spinmaster.model.Faq
import com.drarivel.coinmasterspinlink.spinmaster.model.Gui
import com.drarivel.coinmasterspinlink.spinmaster.model.OfflineData
import com.drarivel.coinmasterspinlink.spinmaster.model.Tip
import com.drarivel.coinmasterspinlink.spinmaster.model.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ParseDataContinuation {
    fun TIPFAQFragment.parseData() {
        try {
            // Both when blocks cover every Type, so a new Type value needs a branch in each. TIP
            // and TIP2 read different files but parse into the same Tip list.
            val fileName = when (type) {
                Type.GUI -> "guis.json"
                Type.TIP -> "game_blog.json"
                Type.TIP2 -> "game_blog2.json"
                Type.FAQ -> "faqs.json"
            }

            // Reading and parsing run on the calling thread. Only the adapter setup is sent to
            // Main.
            val list: List<OfflineData> = requireContext().assets.open(fileName).bufferedReader()
                .use { it.readText() }.let {
                    when (type) {
                        Type.GUI -> Gson().fromJson(it, object : TypeToken<List<Gui>>() {}.type)

                        Type.TIP -> Gson().fromJson(it, object : TypeToken<List<Tip>>() {}.type)

                        Type.TIP2 -> Gson().fromJson(it, object : TypeToken<List<Tip>>() {}.type)

                        Type.FAQ -> Gson().fromJson(it, object : TypeToken<List<Faq>>() {}.type)
                    }
                }
            // The scope is created here, not taken from the fragment, so the fragment's lifecycle
            // does not cancel it.
            CoroutineScope(Dispatchers.Main).launch {
                this@parseData.initListDataContinuation(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
