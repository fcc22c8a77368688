/*
 * Each click sends a back press through the host activity's OnBackPressedDispatcher, as the system
 * back would.
 */
package listeners

import android.view.View
import androidx.fragment.app.Fragment

class BackClickListener(private val fragment: Fragment, kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
