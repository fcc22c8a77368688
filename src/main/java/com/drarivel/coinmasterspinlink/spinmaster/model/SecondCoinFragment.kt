/*
 * Lists coin items in a RecyclerView and shows a loading or error overlay, all driven by state in
 * the shared AppStore singleton. onCreateView inflates the layout and builds the binding.
 * onViewCreated restores a pending item, sets up the adapter, registers on EventBus and asks the
 * store to load. The EventBus handlers recompute visibility on every event; onRemoteLoaded may
 * start a fetch, and onLoaded copies the store's items into the adapter. An item held while state
 * was being saved is navigated to on the next onResume. Registration in onViewCreated is paired
 * with unregistration in onDestroyView.
 */
package com.drarivel.coinmasterspinlink.spinmaster.model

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
import binding.SecondCoinBinding
import com.drarivel.coinmasterspinlink.spinmaster.AppStore
import com.drarivel.coinmasterspinlink.spinmaster.R
import event.FailedEvent
import event.LoadedEvent
import event.LoadingEvent
import list.BackButtonClickHandler
import app.oblatix.list.CoinItemAdapter
import listener.RetryClickListener
import app.oblatix.list.SecondCoinClickHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import remote.RemoteLoadedEvent

class SecondCoinFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so each !! access holds only while the
     * view exists.
     */
    var binding: SecondCoinBinding? = null
    lateinit var adapter: CoinItemAdapter
    /**
     * Item waiting for navigation: restored from saved state and consumed in onResume.
     */
    var item: Item? = null
    /**
     * True from onSaveInstanceState until the next onResume or onViewCreated resets it.
     */
    var isSaving = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_second_coin, container, false)
        // Reports the first required child view that the layout lacks
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
        val backButton = view.findViewById<AppCompatImageView>(R.id.back_button)
            ?: throw missingView(R.id.back_button)
        val errorLayout = view.findViewById<FrameLayout>(R.id.error_layout)
            ?: throw missingView(R.id.error_layout)
        val loading = view.findViewById<FrameLayout>(R.id.loading)
            ?: throw missingView(R.id.loading)
        val retryButton = view.findViewById<AppCompatTextView>(R.id.retry_button)
            ?: throw missingView(R.id.retry_button)
        val spinRecyclerview = view.findViewById<RecyclerView>(R.id.spin_recyclerview)
            ?: throw missingView(R.id.spin_recyclerview)
        val top = view.findViewById<View>(R.id.top)
            ?: throw missingView(R.id.top)
        // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
        val root = view as FrameLayout
        binding = SecondCoinBinding(
            root,
            backButton,
            errorLayout,
            loading,
            retryButton,
            spinRecyclerview,
            top
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so no handler runs once binding is null.
        EventBus.getDefault().unregister(this)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        isSaving = false
        // Navigate to the item chosen while the state was being saved
        item?.let { clicked ->
            NavHostFragment.findNavController(this).navigate(
                    R.id.action_secondCoinFragment_to_coinDetailFragment,
                    bundleOf("item" to clicked)
            )
            // Cleared so a later resume does not navigate to the same item again.
            item = null
        }
        adapter.notifyDataSetChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        isSaving = true
        // Keeps a pending item across recreation; onViewCreated reads it back under the same key.
        outState.putSerializable("arg_item", item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isSaving = false
        // Null on first creation, because savedInstanceState is then null.
        item = savedInstanceState?.getSerializable("arg_item") as Item?
        binding!!.backButton.setOnClickListener(BackButtonClickHandler(this))
        // The lateinit adapter exists only after this line, so onResume and onLoaded depend on
        // onViewCreated having run.
        adapter = CoinItemAdapter(requireContext(), SecondCoinClickHandler(this))
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.spinRecyclerview.layoutManager = layoutManager
        binding!!.spinRecyclerview.adapter = adapter
        updateVisibility()
        // Registered before loadItemsIfNeeded, so events posted during that call can reach this
        // fragment.
        EventBus.getDefault().register(this)
        AppStore.instance.loadItemsIfNeeded()
        binding!!.retryButton.setOnClickListener(RetryClickListener())
    }

    fun updateVisibility() {
        // Both overlays are hidden first, so the branches below leave at most one of them visible.
        binding!!.errorLayout.setVisibility(View.GONE)
        binding!!.loading.setVisibility(View.GONE)
        // configStarted wins over loadState: with configStarted true and loadState 3, loading
        // shows rather than the error layout.
        val store: AppStore = AppStore.instance
        // Load states: 2 while loading, 3 after a failure
        if (store.configStarted) {
            binding!!.loading.setVisibility(View.VISIBLE)
        } else if (store.loadState == 2) {
            binding!!.loading.setVisibility(View.VISIBLE)
        } else if (store.loadState == 3) {
            binding!!.errorLayout.setVisibility(View.VISIBLE)
        } else {
            binding!!.spinRecyclerview.setVisibility(View.VISIBLE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteLoaded(event: RemoteLoadedEvent) {
        updateVisibility()
        val store: AppStore = AppStore.instance
        // Start fetching unless items are already loaded or loading
        if (!(store.loadState == 1 || store.loadState == 2)) {
            // Set to 2 before posting, so the onLoading handler and any repeated RemoteLoadedEvent
            // see a fetch in progress.
            store.loadState = 2
            EventBus.getDefault().post(LoadingEvent())
            store.fetchItems()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoading(event: LoadingEvent) {
        updateVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFailed(event: FailedEvent) {
        updateVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoaded(event: LoadedEvent) {
        updateVisibility()
        // Cleared before adding, so repeated LoadedEvents replace the list rather than append
        // duplicates.
        adapter.items.clear()
        adapter.items.addAll(AppStore.instance.coinItems)
        adapter.notifyDataSetChanged()
    }
}
