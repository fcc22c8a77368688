/*
 * Wraps a nullable-Item callback as a function over non-null Item.
 */
package listener

import com.drarivel.coinmasterspinlink.spinmaster.model.Item

class ItemClickListener(private val onClick: (Item?) -> Unit) : (Item) -> Unit {
    override fun invoke(item: Item) = onClick(item)
}
