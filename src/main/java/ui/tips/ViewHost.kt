/*
 * Carries a context plus a callback and a listener, both null until assigned.
 */
package ui.tips

import android.content.Context
import display.ViewCallback
import display.ViewListener

class ViewHost(val context: Context) {
    var callback: ViewCallback? = null
    var listener: ViewListener? = null
}
