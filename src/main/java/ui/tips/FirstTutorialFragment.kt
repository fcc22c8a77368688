/*
 * Shows the first tutorial page, whose layout root must be a LinearLayoutCompat or the cast below
 * throws.
 */
package ui.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.drarivel.coinmasterspinlink.spinmaster.R

class FirstTutorialFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's layoutInflater and a null parent, not with the given
        // inflater and container.
        val view = layoutInflater.inflate(R.layout.fragment_first_tutorial, null, false)
            ?: throw NullPointerException("rootView")
        return view as LinearLayoutCompat
    }
}
