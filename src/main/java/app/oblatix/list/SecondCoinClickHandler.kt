/*
 * For a chosen item, records it as the fragment's pending item, then shows an ad whose
 * CoinDetailNavigation callback opens that item's detail screen.
 */
package app.oblatix.list

import com.drarivel.coinmasterspinlink.spinmaster.model.Item
import com.drarivel.coinmasterspinlink.spinmaster.model.SecondCoinFragment

import ads.AdManager

class SecondCoinClickHandler(secondCoinFragment: SecondCoinFragment)  : ((Item) -> Unit) {

    private val fragment = secondCoinFragment

    override fun invoke(item: Item) {
        fragment.item = item
        AdManager.showAd(fragment.requireActivity(), CoinDetailNavigation(fragment, item))
    }

}
