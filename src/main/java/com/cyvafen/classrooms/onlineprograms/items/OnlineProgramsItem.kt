/*
 * Shows one OnlineProgramResponse as a card in a Groupie list and reports taps on the card as
 * OnlineProgramClick carrying that program. bind fills in the name, creator and age text, loads
 * the creator logo circle-cropped and the program image center-cropped, and tints the card when
 * programHex is present. Last, it subscribes to throttled card clicks. The subscription is held in
 * the caller's CompositeDisposable and removed, and so disposed, in unbind, so bind and unbind
 * must alternate for each view.
 */
package com.cyvafen.classrooms.onlineprograms.items

import android.graphics.Color
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramsItemBinding
import com.cyvafen.classrooms.onlineprograms.OnlineProgramsUiAction
import com.cyvafen.model.onlineprograms.OnlineProgramResponse
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageCenterCrop
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageCircleCrop
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class OnlineProgramsItem(
    private val onlineProgram: OnlineProgramResponse,
    private val onlineProgramsUiAction: (OnlineProgramsUiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ClassroomsOnlineProgramsItemBinding>() {

    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int = R.layout.classrooms_online_programs_item

    override fun initializeViewBinding(view: View): ClassroomsOnlineProgramsItemBinding {
        return ClassroomsOnlineProgramsItemBinding.bind(view)
    }

    override fun bind(viewBinding: ClassroomsOnlineProgramsItemBinding, i: Int) {
        with(viewBinding) {
            onlineProgramName.text = onlineProgram.name
            onlineProgramCreator.text = onlineProgram.creatorName
            onlineProgramAgeRate.text = onlineProgram.ageRange
            onlineProgramIcon.loadImageCircleCrop(onlineProgram.creatorLogo)
            onlineProgramImage.loadImageCenterCrop(onlineProgram.programImage)
            // The tint is applied only for a non-null, non-empty hex. Otherwise bind leaves the
            // card's background color as it is.
            if (onlineProgram.programHex?.isNotEmpty() == true) {
                // The code prepends '#', so programHex is expected without it: "1A2B3C" becomes
                // "#1A2B3C". Color.parseColor throws IllegalArgumentException for a string it
                // cannot read.
                onlineProgramCard.setCardBackgroundColor(Color.parseColor("#${onlineProgram.programHex}"))
            }
            // Clicks are throttled to the first one in each 500 ms window. Taps at 0, 300 and 700
            // ms send the action twice, at 0 and 700, each carrying this item's program.
            clickDisposable = onlineProgramCard
                .clicks()
                .throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe {
                    onlineProgramsUiAction.invoke(OnlineProgramsUiAction.OnlineProgramClick(onlineProgram))
                }.addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsOnlineProgramsItemBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    companion object {
        private const val CLICK_THROTTLE_MILLIS = 500L
    }
}
