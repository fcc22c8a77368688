/*
 * Builds the home screen and routes its buttons to other destinations or to external apps.
 * onCreateView builds the binding by hand and fails with the resource name of the first required
 * view that is missing. Each navigation button stores a numeric code in pendingAction and shows an
 * ad through AdManager, whose callback navigates unless instance state has been saved. That code
 * survives recreation under "arg_action", and onResume replays it when navigation did not happen.
 * Row visibility depends on the notification permission, whether a given package is installed, and
 * the consent privacy-options status.
 */
package com.drarivel.coinmasterspinlink.spinmaster

import ads.AdManager
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import callback.ActionCallback
import com.google.android.ump.ConsentInformation
import com.drarivel.coinmasterspinlink.spinmaster.model.Type
import databinding.FragmentFirstBinding

class FirstFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated and onResume dereference
     * it with !!.
     */
    var binding: FragmentFirstBinding? = null

    // pending resume logic: restore nav after ad dismissed
    var navigationPending = false
    /**
     * Codes used here: -1 none, 5 coin screen, 10 spin screen, 15 GUI tip, 20 FAQ tip, 25 TIP, 26
     * TIP2.
     */
    @JvmField var pendingAction = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_first, container, false)
        // id of the view looked up last; reported when it is missing
        var missingId = R.id.btn_notification
        // Each lookup leaves the labelled block on null, with missingId naming that view; for
        // example, a missing faq_button skips every later lookup and the exception names
        // faq_button. row1, row2, row3 and title are checked for presence but not kept.
        run bind@{
            val btnNotification = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btn_notification) ?: return@bind
            missingId = R.id.btn_setting
            val btnSetting = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btn_setting) ?: return@bind
            missingId = R.id.coin_button
            val coinButton = ViewBindings.findChildViewById<View>(view, R.id.coin_button) ?: return@bind
            missingId = R.id.faq_button
            val faqButton = ViewBindings.findChildViewById<View>(view, R.id.faq_button) ?: return@bind
            missingId = R.id.feeback_button
            val feebackButton = ViewBindings.findChildViewById<View>(view, R.id.feeback_button) ?: return@bind
            missingId = R.id.feedback_layout
            val feedbackLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.feedback_layout) ?: return@bind
            missingId = R.id.guide_button
            val guideButton = ViewBindings.findChildViewById<View>(view, R.id.guide_button) ?: return@bind
            missingId = R.id.mid
            val mid = ViewBindings.findChildViewById<View>(view, R.id.mid) ?: return@bind
            missingId = R.id.privacy_button
            val privacyButton = ViewBindings.findChildViewById<View>(view, R.id.privacy_button) ?: return@bind
            missingId = R.id.rate_button
            val rateButton = ViewBindings.findChildViewById<View>(view, R.id.rate_button) ?: return@bind
            missingId = R.id.rate_layout
            val rateLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rate_layout) ?: return@bind
            missingId = R.id.row1
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.row1) ?: return@bind
            missingId = R.id.row2
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.row2) ?: return@bind
            missingId = R.id.row3
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.row3) ?: return@bind
            missingId = R.id.share_button
            val shareButton = ViewBindings.findChildViewById<View>(view, R.id.share_button) ?: return@bind
            missingId = R.id.spin_button
            val spinButton = ViewBindings.findChildViewById<View>(view, R.id.spin_button) ?: return@bind
            missingId = R.id.tip_button
            val tipButton = ViewBindings.findChildViewById<View>(view, R.id.tip_button) ?: return@bind
            missingId = R.id.tip_button1
            val tipButton1 = ViewBindings.findChildViewById<View>(view, R.id.tip_button1) ?: return@bind
            missingId = R.id.title
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title) ?: return@bind
            missingId = R.id.top
            val top = ViewBindings.findChildViewById<View>(view, R.id.top) ?: return@bind
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            val root = view as FrameLayout
            binding = FragmentFirstBinding(
                root, btnNotification, btnSetting, coinButton, faqButton, feebackButton,
                feedbackLayout, guideButton, mid, privacyButton, rateButton,
                rateLayout, shareButton, spinButton, tipButton, tipButton1,
                top
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view hierarchy is gone.
        binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // hide notification permission row if already granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            requireActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            binding!!.btnNotification.visibility = View.VISIBLE
        } else {
            binding!!.btnNotification.visibility = View.GONE
        }
        // Cleared on resume so ad callbacks may navigate again after a save.
        navigationPending = false
        // Replays a navigation that the ad callback skipped; for example, coin tapped (5), state
        // saved, onComplete returns early, and on resume the code is reset to -1 before
        // navigating, so a later resume does not repeat it.
        when (pendingAction) {
            5 -> {
                pendingAction = -1
                findNavController().navigate(
                    R.id.action_FirstFragment_to_secondCoinFragment, null
                )
            }
            10 -> {
                pendingAction = -1
                findNavController().navigate(
                    R.id.action_FirstFragment_to_SecondFragment, null
                )
            }
            15 -> { pendingAction = -1
                findNavController().navigate(R.id.action_To_TIP, bundleOf(Pair("arg_type", Type.GUI)))
            }
            20 -> { pendingAction = -1
                findNavController().navigate(R.id.action_To_TIP, bundleOf(Pair("arg_type", Type.FAQ)))
            }
            25 -> { pendingAction = -1
                findNavController().navigate(R.id.action_To_TIP, bundleOf(Pair("arg_type", Type.TIP)))
            }
            26 -> { pendingAction = -1
                findNavController().navigate(R.id.action_To_TIP, bundleOf(Pair("arg_type", Type.TIP2)))
            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // FragmentManager rejects transactions after state is saved, so this flag makes the ad
        // callback defer to onResume.
        navigationPending = true
        outState.putInt("arg_action", pendingAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationPending = false
        // Bundle.getInt returns 0 for a missing key; 0 matches no case in onResume, so it acts as
        // no action.
        pendingAction = savedInstanceState?.getInt("arg_action") ?: -1
        val bd = binding!!

        bd.btnNotification.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireActivity().requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            }
        }
        bd.btnNotification.setOnClickListener {
            requireActivity().startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    requireActivity().packageName
                )
            )
        }
        // Each code is set before the ad is shown so onResume can still navigate if the callback
        // skips navigation.
        bd.coinButton.setOnClickListener {
            pendingAction = 5
            showAdThenNavigate(R.id.action_FirstFragment_to_secondCoinFragment, null)
        }
        bd.spinButton.setOnClickListener {
            pendingAction = 10
            showAdThenNavigate(R.id.action_FirstFragment_to_SecondFragment, null)
        }
        bd.faqButton.setOnClickListener {
            pendingAction = 20
            showAdThenNavigate(
                R.id.action_To_TIP,
                bundleOf(Pair("arg_type", Type.FAQ))
            )
        }
        bd.tipButton1.setOnClickListener {
            pendingAction = 26
            showAdThenNavigate(
                R.id.action_To_TIP,
                bundleOf(Pair("arg_type", Type.TIP2))
            )
        }
        bd.tipButton.setOnClickListener {
            pendingAction = 25
            showAdThenNavigate(
                R.id.action_To_TIP,
                bundleOf(Pair("arg_type", Type.TIP))
            )
        }
        bd.guideButton.setOnClickListener {
            pendingAction = 15
            showAdThenNavigate(
                R.id.action_To_TIP,
                bundleOf(Pair("arg_type", Type.GUI))
            )
        }
        // Shares a store link built from this app's package name as plain text.
        bd.shareButton.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + requireActivity().packageName)
            }
            requireActivity().startActivity(Intent.createChooser(shareIntent, null))
        }
        // If no app handles the market URI, startActivity throws ActivityNotFoundException and a
        // toast is shown instead.
        bd.rateButton.setOnClickListener {
            try {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireActivity().packageName)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireActivity(), "No market APP", Toast.LENGTH_LONG).show()
            }
        }
        bd.feebackButton.setOnClickListener {
            val email = "mailto:support@app.example" // for ACTION_SENDTO
            val subject = "Spin Reward - Coin Master"
            val body = """
                Hello support team,
                
                I encountered the following issue:
                [Describe the issue here]
                
                Please assist me as soon as possible.
                
                Thank you.
            """.trimIndent()
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the subject
            // and body prefilled.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(email)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            try {
                requireActivity().startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireActivity(), "No eMail APP", Toast.LENGTH_LONG).show()
            }
        }
        bd.privacyButton.setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy")))
        }
        // check if coin master is installed, show rate row if installed, feedback row otherwise
        val context: Context = requireContext()
        val packageManager: PackageManager = context.packageManager
        val isInstalledCoinMaster = try {
            // 对于getPackageInfo，使用无标志位（或GET_ACTIVITIES）已足够检查存在性
            packageManager.getPackageInfo("com.moonactive.coinmaster", 0)
            true  // 未抛异常，应用已安装
        } catch (e: PackageManager.NameNotFoundException) {
            false // 抛出异常，应用未安装
        }
        // Exactly one of the two rows is visible: rate when the package is found, feedback
        // otherwise.
        if(isInstalledCoinMaster){
            bd.rateLayout.visibility = View.VISIBLE
            bd.feedbackLayout.visibility = View.GONE
        }else{
            bd.rateLayout.visibility = View.GONE
            bd.feedbackLayout.visibility = View.VISIBLE
        }
        val consentManager = ConsentManager.getInstance(requireContext())
        // The settings button is shown, and opens the privacy form, only when the consent SDK
        // reports privacy options as REQUIRED.
        if(consentManager.consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED){
            bd.btnSetting.visibility = View.VISIBLE
            bd.btnSetting.setOnClickListener {
                consentManager.displayPrivacyForm(requireActivity())
            }
        }else{
            bd.btnSetting.visibility = View.GONE
        }
    }

    /**
     * If state has been saved, onComplete returns without clearing pendingAction, so onResume
     * performs the navigation. Otherwise it clears the code and navigates only while the current
     * destination is still FirstFragment. That check stops a second navigation after onResume has
     * already left, where the action id would not be valid from the new destination.
     */
    fun showAdThenNavigate(destId: Int, args: Bundle?) {
        AdManager.showAd(requireActivity(), object : ActionCallback {
            override fun onComplete() {
                if (navigationPending) return
                pendingAction = -1
                if (findNavController().currentDestination ==
                    findNavController().graph.findNode(R.id.FirstFragment)
                ) {
                    if (args == null) {
                        findNavController().navigate(destId, null)
                    } else {
                        findNavController().navigate(destId, args)
                    }
                }
            }
        })
    }

    companion object {
        const val NO_ACTION = 0
    }
}
