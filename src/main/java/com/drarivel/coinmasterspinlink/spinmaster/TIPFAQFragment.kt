/*
 * Shows a list screen whose title, header color, status bar color and guide banner depend on a
 * Type read from the arguments under "arg_type". It also starts background parsing of the screen's
 * entries. onCreateView builds the binding from the inflated layout, and onViewCreated restores
 * any saved OfflineData before calling initView. onResume forwards a held OfflineData to the
 * detail screen through the navigation graph and then clears it. offlineData is written under
 * "arg_item" in onSaveInstanceState and read back on recreation, so a held item outlives the
 * fragment's recreation.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.FragmentTipFaqBinding

import com.drarivel.coinmasterspinlink.spinmaster.model.OfflineData
import com.drarivel.coinmasterspinlink.spinmaster.model.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ui.tips.ParseDataContinuation

import util.UiUtils

class TIPFAQFragment: Fragment() {

    /**
     * Assigned in onViewCreated and read by initView and onResume, so it must be set before either
     * of them runs.
     */
    lateinit var type: Type
    /**
     * Item to open on the detail screen, where null means there is nothing to open. It round-trips
     * through the "arg_item" key and is cleared after navigating.
     */
    var offlineData: OfflineData? = null
    lateinit var binding: FragmentTipFaqBinding
    /**
     * True from onSaveInstanceState until the next onViewCreated or onResume resets it.
     */
    var stateSaved = false

    companion object {
        const val DEFAULT_ARG_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_tip_faq, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_back)
        // Each successful lookup moves missingId to the next id before trying it, so on failure it
        // names the first child that came back null. For example, if rv_data is absent, the checks
        // stop there and the exception reports rv_data.
        if (btnBack != null) {
            missingId = R.id.header_guide
            val headerGuide = ViewBindings.findChildViewById<LinearLayout>(view, R.id.header_guide)
            if (headerGuide != null) {
                missingId = R.id.layout_header
                val layoutHeader = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.layout_header)
                if (layoutHeader != null) {
                    missingId = R.id.rv_data
                    val rvData = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_data)
                    if (rvData != null) {
                        missingId = R.id.tv_top_header
                        val tvTopHeader = ViewBindings.findChildViewById<TextView>(view, R.id.tv_top_header)
                        if (tvTopHeader != null) {
                            // The inflated root is itself the LinearLayoutCompat passed as the
                            // binding's root.
                            val rootView = view as LinearLayoutCompat
                            binding = FragmentTipFaqBinding(rootView, btnBack, headerGuide, layoutHeader, rvData, tvTopHeader)
                            return rootView
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stateSaved = false
        // On first creation savedInstanceState is null, so offlineData becomes null. After
        // recreation it takes whatever was stored under "arg_item", which may also be null.
        offlineData = savedInstanceState?.getSerializable("arg_item") as OfflineData?
        type = arguments?.getSerializable("arg_type") as Type
        // initView reads type in its when branch, so type is assigned first. The arguments must
        // hold a Type under "arg_type", because a null there fails the non-null cast.
        initView()
    }

    private fun initView() {
        // TIP, TIP2 and FAQ hide the guide header and use the blue color; every other Type shows it
        // and uses green.
        when(type) {
            Type.TIP -> {
                // Each of the three blue branches hides the banner and differs only in the title
                // string.
                binding.headerGuide.visibility = View.GONE
                binding.tvTopHeader.text = getString(R.string.tip)
                binding.layoutHeader.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_blue1))
                UiUtils.setStatusBarColor(requireActivity(), R.color.main_blue1)
            }
            Type.TIP2 -> {
                binding.headerGuide.visibility = View.GONE
                binding.tvTopHeader.text = getString(R.string.tip2)
                binding.layoutHeader.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_blue1))
                UiUtils.setStatusBarColor(requireActivity(), R.color.main_blue1)
            }
            Type.FAQ -> {
                binding.headerGuide.visibility = View.GONE
                binding.layoutHeader.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_blue1))
                binding.tvTopHeader.text = getString(R.string.faq)
                UiUtils.setStatusBarColor(requireActivity(), R.color.main_blue1)
            }
            else -> {
                binding.headerGuide.visibility = View.VISIBLE
                binding.layoutHeader.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_green))
                binding.tvTopHeader.text = getString(R.string.main_guide)
                UiUtils.setStatusBarColor(requireActivity(), R.color.main_green)
            }
        }
        // Back is routed through the activity's own back handling.
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Loads the entries for the current type in the background
        CoroutineScope(Dispatchers.IO).launch { with(ParseDataContinuation) { parseData() } }
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        // Opens the detail screen for an item selected before the fragment was paused
        offlineData?.also {
            // The item is passed under "arg_offline_data", together with the current type under
            // "arg_type", so the detail screen gets the same type this list was opened with.
            findNavController()
                .navigate(R.id.action_to_TIPFAQDetailFragment,
                    bundleOf("arg_offline_data" to it,
                        "arg_type" to type))
            // Clearing it keeps a later resume from navigating to the same item again.
            offlineData = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        stateSaved = true
        // A null offlineData is stored as well, so restoring it yields null rather than a stale
        // item.
        outState.putSerializable("arg_item", offlineData)
    }
}
