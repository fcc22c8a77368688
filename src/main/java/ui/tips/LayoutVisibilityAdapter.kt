/*
 * Maps the VisibilityAdapter callbacks onto a FrameLayout: shown makes it VISIBLE, hidden makes it
 * GONE, and attach, detach and destroy change nothing.
 */
package ui.tips

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import display.VisibilityAdapter
import display.VisibilityTarget

class LayoutVisibilityAdapter(layout: FrameLayout) : VisibilityAdapter() {
    private val container: ViewGroup = layout

    override fun onShown() {
        container.visibility = View.VISIBLE
    }

    override fun onHidden(target: VisibilityTarget) {
        // GONE rather than INVISIBLE, so the layout stops taking space. The target is not read.
        container.visibility = View.GONE
    }

    override fun onAttach() {
        // Do nothing
    }

    override fun onDetach() {
        // Do nothing
    }

    override fun onDestroy() {
        // Do nothing
    }
}
