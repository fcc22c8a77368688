/*
 * Shows a dialog with an app name and an install button whose clicks go to InstallClickListener.
 * onCreateView inflates the layout, checks both required children and creates the binding.
 * onViewCreated then fills in the name and wires the button, so binding must already be assigned
 * when it runs. onStart turns off cancelling and hands the window to UiUtils.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import binding.DialogRedirectAppBinding

import listener.InstallClickListener

import util.UiUtils

class RedirectAppDialogFragment: DialogFragment() {

    lateinit var binding: DialogRedirectAppBinding

    companion object {
        const val DEFAULT_ARG_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_redirect_app, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.btn_install
        val btnInstall = ViewBindings.findChildViewById<TextView>(view, R.id.btn_install)
        // The early return happens only when both lookups succeed. Reaching the throw means one of
        // them returned null, and missingId names that view.
        if (btnInstall != null) {
            val layout = view as LinearLayout
            val tvAppName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_app_name)
            if (tvAppName != null) {
                // The root LinearLayout fills two of the constructor's slots.
                binding = DialogRedirectAppBinding(layout, btnInstall, layout, tvAppName)
                return layout
            }
            missingId = R.id.tv_app_name
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so back presses and outside touches leave the dialog open.
        isCancelable = false
        UiUtils.setupDialogWindow(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var appName = AppStore.instance.appId
        // An empty appId falls back to the app_name string. Any other value is shown unchanged.
        if(appName.isEmpty()) {
            appName = getString(R.string.app_name)
        }
        binding.tvAppName.text = appName
        binding.btnInstall.setOnClickListener(InstallClickListener(this))
    }
}
