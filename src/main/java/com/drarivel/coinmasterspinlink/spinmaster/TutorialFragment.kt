/*
 * Shows a paged tutorial in a ViewPager2, with a row of dot indicators and previous, next and
 * got-it buttons. onCreateView builds the binding only after checking every required child.
 * onViewCreated reads the first-time flag, attaches the pager and dot adapters, and registers a
 * page-change callback. That callback keeps the selected dot and the button visibility in step
 * with the current page. Button clicks go to listeners created with this fragment.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings

import com.applovin.impl.mediation.debugger.ui.a.n_2
import com.applovin.impl.mediation.debugger.ui.a.o_2

import binding.FragmentTutorialBinding

import listener.GotItClickListener

import ui.tips.DotIndicatorAdapter
import ui.tips.TutorialPagerAdapter

class TutorialFragment: Fragment() {

    lateinit var binding: FragmentTutorialBinding
    /**
     * Both adapters are created in onViewCreated. dotAdapter.selectedIndex is state shared with
     * the page-change callback, which updates it on every page change.
     */
    lateinit var tutorialAdapter: TutorialPagerAdapter
    lateinit var dotAdapter: DotIndicatorAdapter
    /**
     * False when the arguments or the "arg_is_show_first_time" key are absent.
     */
    var isShowFirstTime = false

    companion object {
        const val DEFAULT_ARG_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_tutorial, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.btn_got_it
        // missingId advances before each lookup, so the exception names the first child that is
        // missing. For example, if btn_previous is absent, the error reports btn_previous.
        val btnGotIt = ViewBindings.findChildViewById<CardView>(view, R.id.btn_got_it)
        if (btnGotIt != null) {
            missingId = R.id.btn_next
            val btnNext = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_next)
            if (btnNext != null) {
                missingId = R.id.btn_previous
                val btnPrevious = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_previous)
                if (btnPrevious != null) {
                    missingId = R.id.layout_bottom
                    // layout_bottom and tv_welcome are only checked for presence and are not
                    // passed into the binding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_bottom) != null) {
                        missingId = R.id.rv_dots
                        val rvDots = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_dots)
                        if (rvDots != null) {
                            missingId = R.id.tv_welcome
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_welcome) != null) {
                                missingId = R.id.view_pager
                                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                                if (viewPager != null) {
                                    // The root is cast to ConstraintLayout and becomes the
                                    // binding's root view.
                                    val root = view as ConstraintLayout
                                    binding = FragmentTutorialBinding(root, btnGotIt, btnNext, btnPrevious, rvDots, viewPager)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isShowFirstTime = arguments?.getBoolean("arg_is_show_first_time") ?: false
        tutorialAdapter = TutorialPagerAdapter(this)
        dotAdapter = DotIndicatorAdapter()
        binding.viewPager.adapter = tutorialAdapter
        binding.rvDots.adapter = dotAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The old index is refreshed before being overwritten, then the new one is stored
                // and refreshed. For example, moving from page 0 to page 1 notifies item 0 and
                // then item 1.
                dotAdapter.notifyItemChanged(dotAdapter.selectedIndex)
                dotAdapter.selectedIndex = position
                dotAdapter.notifyItemChanged(position)
                // Previous is hidden only on the first page.
                if(position == 0) {
                    binding.btnPrevious.visibility = View.GONE
                } else {
                    binding.btnPrevious.visibility = View.VISIBLE
                }

                // Got-it shows only at position 2 and is hidden on every other page.
                if(position == 2) {
                    binding.btnGotIt.visibility = View.VISIBLE
                } else {
                    binding.btnGotIt.visibility = View.GONE
                }
            }
        })

        // n_2 and o_2 each receive this fragment and the value 3.
        binding.btnNext.setOnClickListener(n_2(this, 3))
        binding.btnPrevious.setOnClickListener(o_2(this, 3))
        // GotItClickListener receives this fragment.
        binding.btnGotIt.setOnClickListener(GotItClickListener(this))
    }
}
