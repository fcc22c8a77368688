/*
 * Lists coin links in a RecyclerView, starting from a snapshot of AppStore.instance.coinItems.
 * Each row is inflated from item_adapter_coin, and its child views are checked by id and wrapped
 * in a CoinItemBinding. Binding fills in the title, author and time, and dims rows whose token is
 * stored as true in the private "spin" preferences. A row's item button and share button get
 * CoinItemClickListener and CoinClaimClickListener, each built from this adapter and that row's
 * item.
 */
package app.oblatix.list

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.drarivel.coinmasterspinlink.spinmaster.AppStore
import com.drarivel.coinmasterspinlink.spinmaster.R
import com.drarivel.coinmasterspinlink.spinmaster.model.Item

import binding.CoinItemBinding

class CoinItemAdapter(val context: Context, onItemClick: SecondCoinClickHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the SecondCoinClickHandler under the plain function type, which works because that
     * handler implements (Item) -> Unit.
     */
    val onItemClick: (Item) -> Unit = onItemClick
    val items: ArrayList<Item> = ArrayList()
    /**
     * Claimed state is one Boolean per item token. SpinItemAdapter opens the same "spin" file, so
     * both lists read one store.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("spin", Context.MODE_PRIVATE)

    class CoinItemViewHolder(val binding: CoinItemBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        // The elements are copied in once at construction, so later changes to AppStore's list do
        // not appear until a new adapter is built.
        AppStore.instance.coinItems.let { items.addAll(it) }//List复制到list
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses one layout; attachToRoot is false so that
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_adapter_coin, parent, false)
        // 逐个查找子视图，缺失时按当前 id 抛出异常
        var missingId = R.id.claim_button
        // missingId moves forward before each lookup. For example, if claim_button through
        // item_button are found but item_des is absent, the exception names item_des.
        val claimButton: View? = ViewBindings.findChildViewById<View>(view, R.id.claim_button)
        if (claimButton != null) {
            missingId = R.id.claim_image
            val claimImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.claim_image)
            if (claimImage != null) {
                missingId = R.id.item_author
                val itemAuthor = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.item_author)
                if (itemAuthor != null) {
                    missingId = R.id.item_button
                    val itemButton: View? = ViewBindings.findChildViewById<View>(view, R.id.item_button)
                    if (itemButton != null) {
                        missingId = R.id.item_des
                        val itemDes = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.item_des)
                        if (itemDes != null) {
                            missingId = R.id.item_name
                            val itemName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.item_name)
                            if (itemName != null) {
                                missingId = R.id.item_view
                                val itemView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.item_view)
                                if (itemView != null) {
                                    missingId = R.id.iv
                                    // iv must exist, but it is not kept in the binding.
                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv) != null) {
                                        missingId = R.id.mid
                                        val mid: View? = ViewBindings.findChildViewById<View>(view, R.id.mid)
                                        if (mid != null) {
                                            missingId = R.id.mid2
                                            val mid2: View? = ViewBindings.findChildViewById<View>(view, R.id.mid2)
                                            if (mid2 != null) {
                                                missingId = R.id.mid3
                                                val mid3: View? = ViewBindings.findChildViewById<View>(view, R.id.mid3)
                                                if (mid3 != null) {
                                                    missingId = R.id.share_button
                                                    val shareButton: View? = ViewBindings.findChildViewById<View>(view, R.id.share_button)
                                                    if (shareButton != null) {
                                                        // The layout root must be a FrameLayout, or this
                                                        // cast throws ClassCastException.
                                                        return CoinItemViewHolder(
                                                            CoinItemBinding(
                                                                view as FrameLayout, claimButton, claimImage,
                                                                itemAuthor, itemButton, itemDes, itemName,
                                                                itemView, mid, mid2, mid3, shareButton
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns CoinItemViewHolder.
        var holder = holder as CoinItemViewHolder
        val item = items[position]
        // A token with no stored entry counts as unclaimed.
        var claimed = prefs.getBoolean(item.token, false)

        // Branch order decides the text. Coin 5 with spin 0 gives links_coin with 5, and coin 0
        // with spin 10 gives links_spin with 10. Coin 5 with spin 10 passes 5, then 10, to
        // links_spin_coin. When both are zero the first branch wins, showing a coin count of 0.
        when {
            item.spin == 0 -> {
                holder.binding.itemName.text = context.getString(R.string.links_coin, item.coin)
            }
            item.coin == 0 -> {
                holder.binding.itemName.text = context.getString(R.string.links_spin, item.spin)
            }
            else -> {
                holder.binding.itemName.text = context.getString(R.string.links_spin_coin, item.coin, item.spin)
            }
        }
        holder.binding.itemAuthor.text = item.name
        holder.binding.itemDes.text = item.time
        // Claimed rows are drawn at half opacity with an unselected claim image. Both states are
        // set explicitly so a recycled holder never keeps the previous row's look.
        holder.binding.itemView.alpha = if (claimed) .5f else 1f
        holder.binding.claimImage.isSelected = !claimed

        // Listeners are replaced on every bind, so a recycled row never acts on the item it showed
        // before.
        holder.binding.itemButton.setOnClickListener(CoinItemClickListener(this, item))
        holder.binding.shareButton.setOnClickListener(CoinClaimClickListener(this, item))
    }
}
