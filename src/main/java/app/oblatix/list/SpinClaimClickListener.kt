package app.oblatix.list

import android.view.View
import com.drarivel.coinmasterspinlink.spinmaster.model.Item

/**
 * Marks the item's token as claimed and redraws the list, so its row shows claimed.
 */
class SpinClaimClickListener(private val adapter: SpinItemAdapter, private val item: Item) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.prefs.edit().putBoolean(item.token, true).apply()
        adapter.notifyDataSetChanged()
    }
}
