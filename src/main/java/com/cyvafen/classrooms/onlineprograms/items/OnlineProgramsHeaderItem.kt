/*
 * Renders the online programs header and turns taps on its join-by-code view into a
 * JoinByCodeClick action sent to the callback. bind subscribes to throttled clicks and adds the
 * subscription to the CompositeDisposable passed in by the caller. unbind removes it from that
 * container, which also disposes it, so a recycled view stops reporting taps for an old binding.
 * Only the latest subscription is remembered, so bind and unbind must alternate for each view.
 */
package com.cyvafen.classrooms.onlineprograms.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramsHeaderBinding
import com.cyvafen.classrooms.onlineprograms.OnlineProgramsUiAction
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class OnlineProgramsHeaderItem(
    private val onlineProgramsUiAction: (OnlineProgramsUiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ClassroomsOnlineProgramsHeaderBinding>() {
    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int = R.layout.classrooms_online_programs_header

    override fun initializeViewBinding(view: View): ClassroomsOnlineProgramsHeaderBinding {
        return ClassroomsOnlineProgramsHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: ClassroomsOnlineProgramsHeaderBinding, i: Int) {
        with(viewBinding) {
            // throttleFirst lets the first click through and drops any others within 500 ms. For
            // example, taps at 0, 200 and 600 ms emit at 0 and 600, so a quick double tap sends
            // only one action.
            clickDisposable = classroomsOnlineProgramsJoinByCode
                .clicks()
                .throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe {
                    onlineProgramsUiAction.invoke(OnlineProgramsUiAction.JoinByCodeClick)
                }.addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsOnlineProgramsHeaderBinding>) {
        // CompositeDisposable.remove also disposes the subscription. If bind never ran,
        // clickDisposable is null and nothing is removed.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    companion object {
        private const val CLICK_THROTTLE_MILLIS = 500L
    }
}
