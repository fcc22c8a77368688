/*
 * Every click asks the shared AppStore instance to reload its items.
 */
package listener

import android.view.View
import com.drarivel.coinmasterspinlink.spinmaster.AppStore

class RetryClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AppStore.instance.reloadItems()
    }
}
