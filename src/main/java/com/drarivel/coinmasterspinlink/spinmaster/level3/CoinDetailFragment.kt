/*
 * Shows the details of one link item: onCreateView inflates the layout, checks that the needed
 * views exist and wraps them in a binding, and onViewCreated fills the texts from the serialized
 * "item" argument and wires the buttons. onResume then picks which layouts are visible based on
 * whether the package "com.moonactive.coinmaster" is installed, and sets the claim label from a
 * per-token flag in the "spin" preferences. The binding, the preferences and the item are shared
 * across these callbacks, so onResume relies on onViewCreated having already set sharedPreferences
 * and item. Claiming stores the token flag, and the label changes on the next onResume.
 */
package com.drarivel.coinmasterspinlink.spinmaster.level3

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import binding.ThirdCoinDetailBinding
import com.google.android.gms.internal.measurement.l2_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.drarivel.coinmasterspinlink.spinmaster.R
import com.drarivel.coinmasterspinlink.spinmaster.model.Item

class CoinDetailFragment : Fragment() {
    companion object {
        /**
         * Every click listener passes this as the index to logEvent.
         */
        const val DEFAULT_INDEX = 0
    }
    /**
     * Non-null only from onCreateView until onDestroyView, so each binding!! access throws if it
     * runs outside that window.
     */
    var binding: ThirdCoinDetailBinding? = null
    /**
     * Set in onViewCreated and read again in onResume and in the claim listener.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Its token serves as the preference key and is shown in both key views.
     */
    lateinit var item: Item

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so container only provides layout params, and the fragment
        // manager attaches the returned view.
        val view = inflater.inflate(R.layout.fragment_third_coin_detail, container, false)

        // Every listed view must be present in the layout, otherwise inflation fails
        fun <T : View> required(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val backButton = required<AppCompatImageView>(R.id.back_button)
        val claimButton = required<ConstraintLayout>(R.id.claim_button)
        val claimView = required<AppCompatTextView>(R.id.claim_view)
        val itemDes = required<AppCompatTextView>(R.id.item_des)
        val itemName = required<AppCompatTextView>(R.id.item_name)
        val itemName2 = required<AppCompatTextView>(R.id.item_name_2)
        // The result is discarded, so this call only checks that the view exists; iv, middle and
        // share_view never go into the binding.
        required<AppCompatImageView>(R.id.iv)
        val layoutAppInstalled = required<LinearLayoutCompat>(R.id.layout_app_installed)
        val layoutAppNotInstalled = required<LinearLayoutCompat>(R.id.layout_app_not_installed)
        val layoutClaim = required<FrameLayout>(R.id.layout_claim)
        val layoutClaimAppNotInstalled = required<LinearLayoutCompat>(R.id.layout_claim_app_not_installed)
        val layoutClaimInstalled = required<LinearLayoutCompat>(R.id.layout_claim_installed)
        required<LinearLayoutCompat>(R.id.middle)
        val shareButton = required<ConstraintLayout>(R.id.share_button)
        val shareButton2 = required<ConstraintLayout>(R.id.share_button_2)
        required<AppCompatTextView>(R.id.share_view)
        val top = required<View>(R.id.top)
        val tvArthur = required<TextView>(R.id.tv_arthur)
        val tvContent = required<TextView>(R.id.tv_content)
        val tvKey = required<TextView>(R.id.tv_key)
        val tvKey2 = required<TextView>(R.id.tv_key2)

        // The root must be a FrameLayout or this cast throws ClassCastException, and the arguments
        // are positional, so their order must match the binding constructor.
        binding = ThirdCoinDetailBinding(
            view as FrameLayout, backButton, claimButton, claimView, itemDes, itemName, itemName2,
            layoutAppInstalled, layoutAppNotInstalled, layoutClaim, layoutClaimAppNotInstalled,
            layoutClaimInstalled, shareButton, shareButton2, top, tvArthur, tvContent, tvKey, tvKey2
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        var isInstalled = false
        // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
        // isInstalled false.
        try {
            context.packageManager.getPackageInfo("com.moonactive.coinmaster", 0)
            isInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // The info layouts switch with GONE, while the claim layouts use INVISIBLE so that the
        // hidden one still takes its space inside layout_claim.
        if (isInstalled) {
            binding!!.layoutAppInstalled.visibility = View.VISIBLE
            binding!!.layoutAppNotInstalled.visibility = View.GONE

            binding!!.layoutClaimInstalled.visibility = View.VISIBLE
            binding!!.layoutClaimAppNotInstalled.visibility = View.INVISIBLE
        } else {
            binding!!.layoutAppInstalled.visibility = View.GONE
            binding!!.layoutAppNotInstalled.visibility = View.VISIBLE

            binding!!.layoutClaimInstalled.visibility = View.INVISIBLE
            binding!!.layoutClaimAppNotInstalled.visibility = View.VISIBLE
        }

        // A missing key reads as false, so a new token shows "claim" with isSelected true, and
        // once it is claimed it shows "claimed" with isSelected false.
        if (sharedPreferences.getBoolean(item.token, false)) {
            binding!!.claimView.isSelected = false
            binding!!.claimView.setText(R.string.claimed)
        } else {
            binding!!.claimView.isSelected = true
            binding!!.claimView.setText(R.string.claim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sharedPreferences = requireContext().getSharedPreferences("spin", Context.MODE_PRIVATE)

        // requireArguments throws if no arguments were set, and a missing "item" casts null to a
        // non-null type and throws.
        item = requireArguments().getSerializable("item") as Item

        binding!!.tvArthur.text = getString(R.string.advice_by_arthur, item.name)
        binding!!.tvContent.text = item.content
        // Example: spin 0 and coin 5 uses links_coin with 5, spin 3 and coin 0 uses links_spin
        // with 3, and both non-zero passes coin, then spin; both zero falls into the first branch
        // and shows coin 0.
        val string = if (item.spin == 0) getString(R.string.links_coin, item.coin)
        else if (item.coin == 0) getString(R.string.links_spin, item.spin)
        else getString(R.string.links_spin_coin, item.coin, item.spin)
        binding!!.itemName.text = string
        binding!!.itemName2.text = string

        binding!!.itemDes.text = item.time
        binding!!.tvKey.text = item.token
        binding!!.tvKey2.text = item.token

        binding!!.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding!!.claimButton.setOnClickListener {
            // apply writes asynchronously, and the label here is not refreshed until onResume runs
            // again; the activity must contain a view with id content, or the visibility call
            // throws.
            sharedPreferences.edit().putBoolean(item.token, true).apply()
            requireActivity().findViewById<View>(R.id.content).visibility = View.VISIBLE
            logEvent("ui_3_click_button", DEFAULT_INDEX)
        }

        // Both share buttons run the same share and log steps.
        binding!!.shareButton.setOnClickListener{
            onShare()
            logEvent("ui_3_click_button", DEFAULT_INDEX)
        }
        binding!!.shareButton2.setOnClickListener{
           onShare()
            logEvent("ui_3_click_button", DEFAULT_INDEX)
        }
    }

    // Shares the item as SpinDetailFragment's first share button does.
    fun onShare() {
        // Any failure, such as no activity handling the chooser, is printed and otherwise ignored.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            val storeText = getString(R.string.share_2, "https://play.google.com/store/apps/details?id=com.example.app")
            // The text is share_1 filled with item.url, then a space, then share_2 filled with the
            // store link.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_1, item.url) + " " + storeText)
            startActivity(Intent.createChooser(intent, getString(R.string.share_by)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Logs the event as PrivacyScreen does; the index is not sent.
    fun logEvent(event: String, index: Int) {
        // requireContext throws when the fragment is detached, which the click listeners avoid
        // because they only fire while it is attached.
        val client = FirebaseAnalytics.getInstance(requireContext()).a
        client.f(l2_2(client, null, event, null, false))
    }
}
