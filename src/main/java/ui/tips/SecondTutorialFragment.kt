package ui.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.a1_2
import com.drarivel.coinmasterspinlink.spinmaster.R

class SecondTutorialFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_second_tutorial, null, false)
        // First required child that is missing, reported in the error message
        var missingId = R.id.tv_1
        // Checks run in order tv_1, tv_2, tv_3. If tv_1 and tv_2 pass but tv_3 fails, the message
        // names tv_3. When all three exist, the root must be a ScrollView or the cast throws.
        if (a1_2.o<TextView>(R.id.tv_1, view) != null) {
            missingId = R.id.tv_2
            if (a1_2.o<TextView>(R.id.tv_2, view) != null) {
                missingId = R.id.tv_3
                if (a1_2.o<TextView>(R.id.tv_3, view) != null) {
                    return view as ScrollView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
