package list

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Back on the coin list closes the activity, as the spin list's back does.
 */
class BackButtonClickHandler(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().finish()
    }
}
