/*
 * Shows the third tutorial page after checking that tv_1 and tv_2 exist, and returns the root as a
 * ScrollView. If a view is missing it throws with the first missing one's resource name.
 */
package ui.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.drarivel.coinmasterspinlink.spinmaster.R

class ThirdTutorialFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_third_tutorial, null, false)
        // First required child that is missing, reported in the error message
        var missingId = R.id.tv_1
        // missingId advances only after a check passes. If tv_1 is present and tv_2 is absent, the
        // error names tv_2.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_1) != null) {
            missingId = R.id.tv_2
            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_2) != null) {
                return view as ScrollView
            }
        }
        // Reached only when one of the checks failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
