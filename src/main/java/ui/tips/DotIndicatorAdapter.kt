/*
 * Shows a row of dots in a RecyclerView and marks the one at selectedIndex as selected. The item
 * count is the size of dotValues, which is three.
 */
package ui.tips

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.drarivel.coinmasterspinlink.spinmaster.R
import layouts.ItemDotBinding

class DotIndicatorAdapter(
) : RecyclerView.Adapter<DotIndicatorAdapter.DotViewHolder>() {

    private val dotValues: Array<Int> = arrayOf(1, 2, 3)
    /**
     * The position drawn as selected. Setting it does not rebind the views, so callers must notify
     * the adapter for the change to show.
     */
    var selectedIndex = 0

    class DotViewHolder(val binding: ItemDotBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dot, parent, false)
        /**
         * Throws with the iv_dot resource name if the inflated layout lacks that view.
         */
        val dot = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_dot)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_dot)
            )
        val layout = view as ConstraintLayout
        return DotViewHolder(ItemDotBinding(layout, dot))
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        // Only the dot at the matching position is selected, e.g. selectedIndex 1 selects just the
        // second dot.
        holder.binding.ivDot.isSelected = (selectedIndex == position)
    }

    override fun getItemCount(): Int = dotValues.size
}
