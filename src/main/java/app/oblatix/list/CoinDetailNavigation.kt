/*
 * Serves as the completion callback that SecondCoinClickHandler hands to AdManager.showAd. It
 * clears the fragment's pending item and opens the coin detail screen, passing the chosen item
 * under the "item" key.
 */
package app.oblatix.list

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.drarivel.coinmasterspinlink.spinmaster.R
import com.drarivel.coinmasterspinlink.spinmaster.model.Item
import com.drarivel.coinmasterspinlink.spinmaster.model.SecondCoinFragment

import callback.ActionCallback

/**
 * Navigation is deferred until AdManager calls back.
 */
class CoinDetailNavigation(fragment: SecondCoinFragment, item: Item) :
    ActionCallback {

    private val fragment = fragment
    private val item: Item = item

    override fun onComplete() {
        // While the fragment reports isSaving, the pending item is kept and no navigation happens.
        if (fragment.isSaving) return
        fragment.item = null
        val controller = fragment.findNavController()
        // Navigation runs only from secondCoinFragment, because the action is defined from that
        // destination and would not resolve from any other.
        if (controller.currentDestination == controller.graph.findNode(R.id.secondCoinFragment))
            controller.navigate(
                R.id.action_secondCoinFragment_to_coinDetailFragment,
                bundleOf("item" to item)
            )
    }

}
