/*
 * Shows the store's spin items in a list, switches between loading, error and list views from
 * AppStore state, and opens a detail screen when an item is clicked. onCreateView builds the
 * binding. onViewCreated wires the adapter, registers with EventBus and asks the store to load.
 * Main-thread event handlers then refresh visibility and items, and onDestroyView unregisters and
 * drops the binding. A click that arrives after state has been saved is kept in selectedItem,
 * written to the saved bundle, and acted on at the next onResume.
 */
package com.drarivel.coinmasterspinlink.spinmaster.special

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.FragmentSecondSpinBinding
import com.drarivel.coinmasterspinlink.spinmaster.AppStore
import com.drarivel.coinmasterspinlink.spinmaster.R
import com.drarivel.coinmasterspinlink.spinmaster.model.Item
import event.FailedEvent
import event.LoadedEvent
import event.LoadingEvent
import app.oblatix.list.SpinItemAdapter
import listener.ItemClickListener
import listener.RetryClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import remote.RemoteLoadedEvent

class SecondSpinFragment : Fragment() {
  companion object {
    const val UNSET_INDEX = 0
  }

  /**
   * Non-null only between onCreateView and onDestroyView. The !! uses rely on this fragment being
   * registered with EventBus only within that window.
   */
  private var binding: FragmentSecondSpinBinding? = null
  private lateinit var adapter: SpinItemAdapter
  /**
   * Item waiting for navigation. It is set on click, cleared once navigation happens, and saved
   * and restored under "arg_item".
   */
  private var selectedItem: Item? = null
  /**
   * True from onSaveInstanceState until the next onResume or onViewCreated.
   */
  private var saving = false

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_second_spin, container, false)
    // look up each required child view, remembering the id of the first one that is missing
    var missingId = R.id.back_button
    val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.back_button)
    if (backButton != null) {
      missingId = R.id.error_layout
      val errorLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.error_layout)
      if (errorLayout != null) {
        missingId = R.id.loading
        val loading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.loading)
        if (loading != null) {
          missingId = R.id.retry_button
          val retryButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.retry_button)
          if (retryButton != null) {
            missingId = R.id.spin_recyclerview
            val spinRecyclerview = ViewBindings.findChildViewById<RecyclerView>(view, R.id.spin_recyclerview)
            if (spinRecyclerview != null) {
              missingId = R.id.top
              val top = ViewBindings.findChildViewById<View>(view, R.id.top)
              if (top != null) {
                val root = view as FrameLayout
                binding = FragmentSecondSpinBinding(
                  root, backButton, errorLayout, loading, retryButton, spinRecyclerview, top
                )
                return root
              }
            }
          }
        }
      }
    }
    // Example: if back_button is found but error_layout is not, missingId is still
    // R.id.error_layout, so that resource name goes into the exception message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    EventBus.getDefault().unregister(this)
    binding = null
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLoaded(event: LoadedEvent?) {
    updateVisibility()

    // items
    adapter.items.clear()
    // Clearing first means each LoadedEvent replaces the list with the store's current items
    // instead of appending duplicates.
    adapter.items.addAll(AppStore.instance.spinItems)
    adapter.notifyDataSetChanged()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLoading(event: LoadingEvent?) {
    updateVisibility()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFailed(event: FailedEvent?) {
    updateVisibility()
  }

  override fun onResume() {
    super.onResume()
    saving = false

    // A click kept while saving is handled here, now that the fragment is resumed. It is then
    // cleared so a later resume does not navigate again.
    if (selectedItem != null) {
      NavHostFragment.findNavController(this)
        .navigate(
          R.id.action_SecondFragment_to_spinDetailFragment,
          bundleOf("item" to selectedItem)
        )
      selectedItem = null
    }

    // Rows are redrawn on every resume.
    adapter.notifyDataSetChanged()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // From here until the next resume, item clicks only keep the item for onResume, because
    // navigating after state has been saved is not allowed.
    saving = true
    outState.putSerializable("arg_item", selectedItem)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    saving = false
    // Restores an item that was clicked before recreation, so the following onResume can navigate
    // to it.
    selectedItem = if (savedInstanceState != null) {
      savedInstanceState.getSerializable("arg_item") as Item?
    } else {
      null
    }

    binding!!.backButton.setOnClickListener { requireActivity().finish() }

    // initialize recyclerview
    adapter = SpinItemAdapter(
      requireContext(),
      ItemClickListener { item: Item? ->
        selectedItem = item

        // While saving, the item stays in selectedItem for onResume. Otherwise it is cleared and
        // navigation happens at once.
        if (saving) return@ItemClickListener
        selectedItem = null

        NavHostFragment.findNavController(this)
          .navigate(
            R.id.action_SecondFragment_to_spinDetailFragment,
            bundleOf("item" to item)
          )
      }
    )

    binding!!.spinRecyclerview.layoutManager = LinearLayoutManager(requireContext())
    binding!!.spinRecyclerview.adapter = adapter

    updateVisibility()

    // Registering before loadItemsIfNeeded lets this fragment receive any event posted during that
    // call.
    EventBus.getDefault().register(this)
    AppStore.instance.loadItemsIfNeeded()

    binding!!.retryButton.setOnClickListener(RetryClickListener())
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRemoteLoaded(event: RemoteLoadedEvent?) {
    updateVisibility()
    val appStore = AppStore.instance
    val status = appStore.loadState
    // A second RemoteLoadedEvent that arrives while loadState is 2 returns here, so it does not
    // start another fetch.
    if (status == 1 || status == 2) {
      return
    }

    // Setting 2 before posting LoadingEvent means every subscriber's updateVisibility shows the
    // loading view while fetchItems runs.
    appStore.loadState = 2
    EventBus.getDefault().post(LoadingEvent())

    appStore.fetchItems()
  }

  /**
   * Checks run in a fixed order: configStarted, then loadState 2 shows loading, loadState 3 shows
   * the error, and anything else shows the list. Example: configStarted true with loadState 3
   * shows loading and keeps the error hidden.
   */
  fun updateVisibility() {
    // Both overlays are reset to GONE first, so at most one of them ends up visible.
    binding!!.errorLayout.visibility = View.GONE
    binding!!.loading.visibility = View.GONE

    if (AppStore.instance.configStarted) {
      binding!!.loading.visibility = View.VISIBLE
    } else if (AppStore.instance.loadState == 2) {
      binding!!.loading.visibility = View.VISIBLE
    } else if (AppStore.instance.loadState == 3) {
      binding!!.errorLayout.visibility = View.VISIBLE
    } else {
      binding!!.spinRecyclerview.visibility = View.VISIBLE
    }
  }
}
