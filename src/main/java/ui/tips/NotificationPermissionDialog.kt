/*
 * Shows a dialog about notification permission. The No button gets a DismissClickListener and the
 * Yes button a NotificationSettingsClickListener, both bound to this dialog. The window setup runs
 * in onStart, after super.onStart, when the dialog and its window exist.
 */
package ui.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.drarivel.coinmasterspinlink.spinmaster.R
import listener.DismissClickListener
import listener.NotificationSettingsClickListener
import util.UiUtils

class NotificationPermissionDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_notification_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both button ids must exist in the layout, or this call throws.
        view.findViewById<View>(R.id.btn_no).setOnClickListener(DismissClickListener(this))
        view.findViewById<View>(R.id.btn_yes)
            .setOnClickListener(NotificationSettingsClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        UiUtils.setupDialogWindow(this)
    }
}
