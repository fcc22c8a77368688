/*
 * Forwards each click on its view to the SpinItemAdapter's onItemClick, passing the item it was
 * built for.
 */
package app.oblatix.list

import android.view.View
import com.drarivel.coinmasterspinlink.spinmaster.model.Item

class SpinItemClickListener(private val adapter: SpinItemAdapter, private val item: Item) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick(item)
    }
}
