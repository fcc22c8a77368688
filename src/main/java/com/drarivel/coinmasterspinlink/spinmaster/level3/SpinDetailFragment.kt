/*
 * Shows the details of one reward link in a fragment, built from a serialized Item passed in the
 * arguments under "item". onCreateView inflates the layout and gathers its views into a
 * SpinDetailBinding. onViewCreated fills in the texts and attaches the click listeners. onResume
 * refreshes the layouts that depend on whether an app is installed, and the claimed state. The
 * claimed state is a boolean in the private "spin" SharedPreferences, keyed by the item's token.
 * onViewCreated must run before onResume, because it initializes the preferences and the item that
 * onResume reads.
 */
package com.drarivel.coinmasterspinlink.spinmaster.level3

import android.content.Context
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
import androidx.viewbinding.ViewBindings

import binding.SpinDetailBinding
import com.applovin.impl.mediation.debugger.ui.a.n_2
import com.applovin.impl.mediation.debugger.ui.a.o_2
import com.drarivel.coinmasterspinlink.spinmaster.R
import com.drarivel.coinmasterspinlink.spinmaster.model.Item

import listeners.BackClickListener
import ui.tips.ClickListener

class SpinDetailFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView; every binding!! below assumes the view
     * currently exists.
     */
    private var binding:SpinDetailBinding?=null
    private lateinit var sharedPreferences:SharedPreferences
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: Item
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_third_spin_detail, container, false)
        // Look up every required child view; the id of the first missing one is reported below
        var id = R.id.back_button
        // Each step sets id before its lookup, so an early return@findViews leaves id naming the
        // view that was missing. For example, if claim_view is absent, the exception below reports
        // claim_view.
        run findViews@{
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@findViews
            id = R.id.claim_button
            val claimButton = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@findViews
            id = R.id.claim_view
            val claimView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@findViews
            id = R.id.item_des
            val itemDes = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@findViews
            id = R.id.item_name
            val itemName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@findViews
            id = R.id.item_name_2
            val itemName2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@findViews
            id = R.id.iv
            // The iv, middle and share_view views must exist, but they are not kept in the
            // binding.
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@findViews
            id = R.id.layout_app_installed
            val layoutAppInstalled = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@findViews
            id = R.id.layout_app_not_installed
            val layoutAppNotInstalled = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@findViews
            id = R.id.layout_claim
            val layoutClaim = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@findViews
            id = R.id.layout_claim_app_not_installed
            val layoutClaimAppNotInstalled = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@findViews
            id = R.id.layout_claim_installed
            val layoutClaimInstalled = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@findViews
            id = R.id.middle
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@findViews
            id = R.id.share_button
            val shareButton = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@findViews
            id = R.id.share_button_2
            val shareButton2 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@findViews
            id = R.id.share_view
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@findViews
            id = R.id.top
            val top = ViewBindings.findChildViewById<View>(view, id) ?: return@findViews
            id = R.id.tv_arthur
            val tvArthur = ViewBindings.findChildViewById<TextView>(view, id) ?: return@findViews
            id = R.id.tv_content
            val tvContent = ViewBindings.findChildViewById<TextView>(view, id) ?: return@findViews
            id = R.id.tv_key
            val tvKey = ViewBindings.findChildViewById<TextView>(view, id) ?: return@findViews
            id = R.id.tv_key2
            val tvKey2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@findViews
            // This cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException.
            val root = view as FrameLayout
            binding = SpinDetailBinding(root, backButton, claimButton, claimView,
                itemDes, itemName, itemName2, layoutAppInstalled, layoutAppNotInstalled,
                layoutClaim, layoutClaimAppNotInstalled, layoutClaimInstalled, shareButton,
                shareButton2, top, tvArthur, tvContent, tvKey,
                tvKey2)
            return root
        }
        // Reached only when one of the lookups above returned null, since the success path returns
        // from inside the block.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released. Any binding!! access
        // after this, before a new view is created, would throw.
        binding=null
    }

    override fun onResume() {
        super.onResume()
        // Show the layouts matching whether Coin Master is installed on the device
        var installed:Boolean
        requireContext().apply {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the
            // result depends on whether the call throws, not on what it returns.
            installed = try {
                packageManager.getPackageInfo("com.moonactive.coinmaster", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        if (installed){
            binding!!.layoutAppInstalled.visibility = View.VISIBLE
            binding!!.layoutAppNotInstalled.visibility = View.GONE
            binding!!.layoutClaimInstalled.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the space of the hidden claim layout, so the claim
            // area keeps its size in either state.
            binding!!.layoutClaimAppNotInstalled.visibility = View.INVISIBLE
        }else{
            binding!!.layoutAppInstalled.visibility = View.GONE
            binding!!.layoutAppNotInstalled.visibility = View.VISIBLE
            binding!!.layoutClaimInstalled.visibility = View.INVISIBLE
            binding!!.layoutClaimAppNotInstalled.visibility = View.VISIBLE
        }

        // This is re-read on every resume, so a claim recorded while another screen was showing
        // appears here. A token with no stored entry counts as unclaimed, and isSelected is true
        // only in that unclaimed state.
        if (sharedPreferences.getBoolean(item.token,false)){
            binding!!.claimView.isSelected = false
            binding!!.claimView.setText(R.string.claimed)
        }else{
            binding!!.claimView.isSelected = true
            binding!!.claimView.setText(R.string.claim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sharedPreferences = requireContext().getSharedPreferences("spin",Context.MODE_PRIVATE)
        // requireArguments throws if the fragment has no arguments, and a missing "item" entry
        // makes this cast fail.
        item = requireArguments().getSerializable("item") as Item
        binding!!.tvArthur.text = getString(R.string.advice_by_arthur,item.name)
        binding!!.tvContent.text = item.content
        // Order matters because spin is tested first. With spin=0 and coin=5 the result is
        // links_coin with 5. With spin=10 and coin=0 it is links_spin with 10. With spin=10 and
        // coin=5 it is links_spin_coin with 5, then 10. When both are 0, the coin-only text is
        // chosen.
        val string = when {
            item.spin == DEFAULT_VALUE -> {
                getString(R.string.links_coin,item.coin)
            }
            item.coin == DEFAULT_VALUE -> {
                getString(R.string.links_spin,item.spin)
            }
            else -> {
                getString(R.string.links_spin_coin,item.coin,item.spin)
            }
        }
        binding!!.itemName.text = string
        binding!!.itemName2.text = string
        binding!!.itemDes.text = item.time
        // The same token is shown in both key views, and onResume uses it as the SharedPreferences
        // key for the claimed state.
        binding!!.tvKey.text = item.token
        binding!!.tvKey2.text = item.token
        // Each listener receives this fragment and a numeric argument; the share buttons both pass
        // 4.
        binding!!.backButton.setOnClickListener(BackClickListener(this, 3))
        binding!!.claimButton.setOnClickListener(ClickListener(2, this))
        binding!!.shareButton.setOnClickListener(n_2(this, 4))
        binding!!.shareButton2.setOnClickListener(o_2(this, 4))
    }
    companion object Constants{
        /**
         * An amount equal to this value makes onViewCreated leave that amount out of the link
         * text.
         */
        const val DEFAULT_VALUE = 0
    }
}
