/*
 * Lists OfflineData items in a RecyclerView. Each row shows the item's title and passes that item
 * to onItemClick when tapped. A row's layout must have iv_next and tv_title and a CardView root,
 * or creating a holder fails.
 */
package ui.tips

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ItemTipFaqBinding
import com.drarivel.coinmasterspinlink.spinmaster.R
import com.drarivel.coinmasterspinlink.spinmaster.model.OfflineData

class TipFaqAdapter(val items: List<OfflineData>, val onItemClick: (OfflineData) -> Unit) :
    RecyclerView.Adapter<TipFaqAdapter.TipViewHolder>() {

    class TipViewHolder(val binding: ItemTipFaqBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tip_faq, parent, false)
        // First required child that is missing, reported in the error message
        var missingId = R.id.iv_next
        /**
         * iv_next is only checked for presence. The binding keeps just the card and the title.
         */
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_next) != null) {
            missingId = R.id.tv_title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            if (title != null) {
                // The layout root must be a CardView, or this cast throws.
                val card = view as CardView
                return TipViewHolder(ItemTipFaqBinding(card, title))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: TipViewHolder,
        position: Int,
    ) {
        val item = items[position]

        holder.binding.tvTitle.text = item.getTitle()
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
