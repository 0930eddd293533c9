/*
 * Inflates the online-programs screen and drives it from state. renderState toggles the shimmer
 * loading and error views, or rebuilds the list section. Clicks from the retry button, the header
 * and each row reach one listener as OnlineProgramsUiAction values. Rx subscriptions are added to
 * the caller's CompositeDisposable, and clear detaches the list adapter.
 */
package com.cyvafen.classrooms.onlineprograms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramsFragmentBinding
import com.cyvafen.classrooms.onlineprograms.items.LiveProgramsHeaderItem
import com.cyvafen.classrooms.onlineprograms.items.OnlineProgramsHeaderItem
import com.cyvafen.classrooms.onlineprograms.items.OnlineProgramsItem
import com.cyvafen.model.onlineprograms.OnlineProgramsResponse
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

class OnlineProgramsAndroidView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val disposable: CompositeDisposable,
    private val programTypes: ProgramsTypes,
) : OnlineProgramsView {

    private val binding = ClassroomsOnlineProgramsFragmentBinding.inflate(inflater, parent, false)
    private val onlineProgramsSection = Section()
    /**
     * Starts as a no-op, so clicks that arrive before setOnUiActionListener are dropped rather
     * than failing.
     */
    private var uiActionListener: (OnlineProgramsUiAction) -> Unit = {}
    private var adapter: GroupieAdapter?

    init {
        // The adapter holds a single Section. Its header depends on programTypes, and its rows are
        // replaced on each render.
        adapter = GroupieAdapter().also { binding.onlinePrograms.adapter = it }

        binding.reloadMessages
            .clicks()
            .throttleFirst(FIVE_HUNDREDS, TimeUnit.MILLISECONDS)
            .subscribe {
                uiActionListener(OnlineProgramsUiAction.OnRetryClick)
            }.addTo(disposable)

        // This lambda reads uiActionListener only when it is invoked, so the header still reaches
        // a listener set after construction.
        onlineProgramsSection.setHeader(
            if (programTypes == ProgramsTypes.ONLINE_PROGRAMS)
                OnlineProgramsHeaderItem({ action -> uiActionListener(action) }, disposable)
            else
                LiveProgramsHeaderItem()
        )

        adapter?.add(onlineProgramsSection)
    }

    override val rootView: View
        get() = binding.root

    override val adContainerView: FrameLayout
        get() = binding.adsContainer


    override fun renderState(state: OnlineProgramsState) = when (state) {
        is OnlineProgramsState.Loading -> displayLoading(state.show)
        is OnlineProgramsState.Failure -> displayError(state.showError)
        is OnlineProgramsState.RenderOnlinePrograms -> displayOnlinePrograms(state.onlinePrograms)
    }

    /**
     * Rows built by displayOnlinePrograms keep the listener that was current when they were built.
     * Set this before the first render, or those rows keep the no-op.
     */
    fun setOnUiActionListener(uiActionListener: (OnlineProgramsUiAction) -> Unit) {
        this.uiActionListener = uiActionListener
    }

    override fun clear() {
        // Detaches the row views and empties the adapter, then drops this view's reference to the
        // adapter.
        binding.onlinePrograms.removeAllViews()
        adapter?.clear()
        adapter = null
    }

    private fun displayLoading(visible: Boolean) {
        binding.shimmerLoading.root.isVisible = visible
    }

    private fun displayError(visible: Boolean) {
        binding.errorState.isVisible = visible
    }

    private fun displayOnlinePrograms(response: OnlineProgramsResponse) {
        // Only the rows are replaced and the header stays. There is one OnlineProgramsItem per
        // program, in response order, so an empty response leaves just the header.
        onlineProgramsSection.clear()
        val onlineProgramItems = response.onlinePrograms.map {
            OnlineProgramsItem(it, uiActionListener, disposable)
        }
        onlineProgramsSection.update(onlineProgramItems)
    }

    companion object {
        private const val FIVE_HUNDREDS = 800L
    }
}
