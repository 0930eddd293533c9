/*
 * Shows one platform the user can save an event to, with a title string, an icon loaded through
 * Coil, and a click that calls onClickListener. The click subscription is held in clickDisposable
 * and also in the shared composite. A rebind or an unbind therefore removes only this row's
 * previous subscription and leaves the others in the composite untouched.
 */
package com.cyvafen.classrooms.calendar.items

import android.view.View
import coil.load
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsCalendarPlaceSaveEventItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * title is passed to setText(Int), so it is a string resource id, and icon goes to Coil's
 * load(Int) as a drawable resource id.
 */
class SaveEventPlatformItem(
    private val title: Int,
    private val icon: Int,
    private val disposables: CompositeDisposable,
    private val onClickListener: () -> Unit
) : BindableItem<ClassroomsCalendarPlaceSaveEventItemBinding>() {

    /**
     * This is null before the first bind and after unbind.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(
        viewBinding: ClassroomsCalendarPlaceSaveEventItemBinding,
        position: Int
    ) {
        viewBinding.apply {
            label.setText(title)
            // The qualifier is needed because inside apply the name icon refers to the binding's
            // image view.
            icon.load(this@SaveEventPlatformItem.icon)

            // Removing the old subscription, which also disposes it, keeps a rebind from stacking
            // click handlers.
            clickDisposable?.let { disposables.remove(it) }
            clickDisposable = root.clicks().subscribe { onClickListener() }
                .addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsCalendarPlaceSaveEventItemBinding>) {
        // Dropping the subscription on unbind stops a recycled view from calling this row's
        // listener.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout() = R.layout.classrooms_calendar_place_save_event_item

    override fun initializeViewBinding(view: View): ClassroomsCalendarPlaceSaveEventItemBinding =
        ClassroomsCalendarPlaceSaveEventItemBinding.bind(view)
}
