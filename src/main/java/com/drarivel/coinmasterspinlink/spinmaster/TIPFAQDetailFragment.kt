/*
 * Shows one tip, FAQ or guide entry on a detail screen. onCreateView inflates the layout and
 * builds TipFaqDetailBinding by looking up each child view, and it throws if any view is absent.
 * onViewCreated then reads the item and its Type from the "arg_offline_data" and "arg_type"
 * arguments. It fills the same title and description into two text pairs. The Type picks the
 * header color, icon, visible container, time label and status-bar color.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.drarivel.coinmasterspinlink.spinmaster.model.OfflineData
import com.drarivel.coinmasterspinlink.spinmaster.model.Tip
import com.drarivel.coinmasterspinlink.spinmaster.model.Type
import binding.TipFaqDetailBinding

class TIPFAQDetailFragment : Fragment() {

    private lateinit var binding: TipFaqDetailBinding
    private lateinit var type: Type
    private lateinit var tipFqa: OfflineData

    companion object {
        const val defaultIndex: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_tip_faqdetail, null, false)
        // The id is updated before each lookup, so when return@run leaves the block, the throw
        // below names the view that was missing.
        var id = R.id.btn_back
        // stops at the first missing child view and reports its id
        run {
            val btnBack = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_back) ?: return@run
            id = R.id.header_layout
            val headerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.header_layout) ?: return@run
            id = R.id.iv_icon
            val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon) ?: return@run
            id = R.id.layout_gui
            val layoutGui = ViewBindings.findChildViewById<ScrollView>(view, R.id.layout_gui) ?: return@run
            id = R.id.layout_gui_and_tip
            val layoutGuiAndTip = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_gui_and_tip) ?: return@run
            id = R.id.tv_content
            val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content) ?: return@run
            id = R.id.tv_des
            val tvDes = ViewBindings.findChildViewById<TextView>(view, R.id.tv_des) ?: return@run
            id = R.id.tv_question
            val tvQuestion = ViewBindings.findChildViewById<TextView>(view, R.id.tv_question) ?: return@run
            id = R.id.tv_time
            val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_time) ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: return@run
            id = R.id.tv_type
            val tvType = ViewBindings.findChildViewById<TextView>(view, R.id.tv_type) ?: return@run

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            val root = view as LinearLayout
            binding = TipFaqDetailBinding(
                root, btnBack, headerLayout, ivIcon, layoutGui, layoutGuiAndTip,
                tvContent, tvDes, tvQuestion, tvTime, tvTitle, tvType
            )
            // This returns from onCreateView itself; only a failed lookup falls through to the
            // throw.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both arguments are required. If one is missing, the null is cast to a non-null type and
        // throws NullPointerException, and a value of another type throws ClassCastException.
        tipFqa = (arguments?.getSerializable("arg_offline_data")) as OfflineData
        type = (arguments?.getSerializable("arg_type")) as Type

        // Both the title/content pair and the question/description pair are filled for every type,
        // so whichever container the branches below make visible already holds the text.
        binding.tvTitle.text = tipFqa.getTitle()
        binding.tvContent.text = tipFqa.getDes()
        binding.tvQuestion.text = tipFqa.getTitle()
        binding.tvDes.text = tipFqa.getDes()

        // Only GUI gets a green header. TIP, TIP2 and FAQ use main_blue1, matching the colors
        // passed in the branches below.
        val colorTitle = if (type == Type.GUI) {
            R.color.main_green
        } else {
            R.color.main_blue1
        }

        binding.headerLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), colorTitle)
        )

        when (type) {
            Type.TIP, Type.TIP2 -> {
                // For TIP and TIP2, the data must be a Tip instance, or this cast throws
                // ClassCastException.
                val tip: Tip = (tipFqa as Tip)

                binding.tvType.text = (getString(R.string.tip))
                // The date and time are formatted into the R.string.tip_time_value pattern; only
                // this branch gives tvTime text.
                binding.tvTime.text = (getString(R.string.tip_time_value, tip.blog_date, tip.blog_time))
                binding.ivIcon.setImageResource(R.drawable.bg_faq)
                binding.layoutGuiAndTip.visibility = (View.VISIBLE)
                binding.layoutGui.visibility = (View.GONE)

                util.UiUtils.setStatusBarColor(requireActivity(), R.color.main_blue1)
            }

            Type.FAQ -> {
                binding.tvType.text = (getString(R.string.faq))
                // FAQ entries carry no date, so the time row is removed from the layout rather
                // than left blank.
                binding.tvTime.visibility = (View.GONE)
                binding.ivIcon.setImageResource(R.drawable.ic_faq)
                binding.layoutGuiAndTip.visibility = (View.VISIBLE)
                binding.layoutGui.visibility = (View.GONE)

                util.UiUtils.setStatusBarColor(requireActivity(), R.color.main_blue1)
            }

            else -> {
                binding.tvType.text = (getString(R.string.details))
                binding.layoutGuiAndTip.visibility = (View.GONE)
                binding.layoutGui.visibility = (View.VISIBLE)

                util.UiUtils.setStatusBarColor(requireActivity(), R.color.main_green)
            }
        }

        binding.btnBack.setOnClickListener(
            listeners.BackClickListener(this, 2)
        )
    }
}
