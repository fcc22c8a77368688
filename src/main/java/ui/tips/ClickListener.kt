package ui.tips

import android.content.Context
import android.view.View
import com.drarivel.coinmasterspinlink.spinmaster.R
import com.drarivel.coinmasterspinlink.spinmaster.level3.SpinDetailFragment

/**
 * The spin detail's claim: flags the token in the "spin" preferences and shows the host's content.
 */
class ClickListener(kind: Int, private val fragment: SpinDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireContext().getSharedPreferences("spin", Context.MODE_PRIVATE).edit()
            .putBoolean(fragment.item.token, true).apply()
        fragment.requireActivity().findViewById<View>(R.id.content).visibility = View.VISIBLE
    }
}
