/*
 * Runs when the ad step completes, and navigates from TIPFAQFragment to the detail screen with the
 * chosen item and the fragment's type.
 */
package ui.tips

import callback.ActionCallback
import androidx.core.os.bundleOf
import com.drarivel.coinmasterspinlink.spinmaster.R
import com.drarivel.coinmasterspinlink.spinmaster.TIPFAQFragment
import com.drarivel.coinmasterspinlink.spinmaster.model.OfflineData
import androidx.navigation.fragment.NavHostFragment

class NavigateToDetailAction(
    private val tipFragment: TIPFAQFragment,
    private val offlineData: OfflineData
) : ActionCallback {

    override fun onComplete() {
        // Once the state is saved it returns before any change, leaving tipFragment.offlineData
        // set.
        if (tipFragment.isStateSaved) return
        tipFragment.offlineData = null

        // bundleOf throws IllegalArgumentException unless offlineData is a type a Bundle can hold,
        // such as Parcelable or Serializable.
        NavHostFragment.findNavController(tipFragment).navigate(
            R.id.action_to_TIPFAQDetailFragment,
            bundleOf(
                Pair("arg_offline_data", offlineData),
                Pair("arg_type", tipFragment.type)
            ),
        )
    }
}
