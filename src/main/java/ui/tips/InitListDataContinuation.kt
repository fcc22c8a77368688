package ui.tips

import androidx.recyclerview.widget.RecyclerView
import com.drarivel.coinmasterspinlink.spinmaster.TIPFAQFragment
import com.drarivel.coinmasterspinlink.spinmaster.model.OfflineData
import ads.AdManager

/**
 * Sets the adapter on the [RecyclerView].
 *
 * This function takes a list of [OfflineData] and uses it to populate the [RecyclerView]. It also sets up a click listener on each item in the list that, when clicked, saves the corresponding [OfflineData] item and navigates to the detail fragment.
 *
 * @param list The list of [OfflineData] items to display in the [RecyclerView].
 */
fun TIPFAQFragment.initListDataContinuation(list: List<OfflineData>) {
    // offlineData is set before AdManager runs, so it stays set if navigation is skipped.
    // NavigateToDetailAction clears it only when it navigates.
    val tipFaqAdapter = TipFaqAdapter(list) { item ->
        offlineData = item
        AdManager.showAd(
            requireActivity(), NavigateToDetailAction(this, item)
        )
    }
    binding.rvData.adapter = tipFaqAdapter
}
