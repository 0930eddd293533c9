/*
 * Renders one baby-tracking option as a row in a Groupie list shown inside a dialog. Binding fills
 * in the icon, label, label weight and divider. Tapping the row dismisses the dialog and sends an
 * AddBabyTrack action with the option's type id. The row keeps a handle to its own click
 * subscription, so rebinding replaces the old handler instead of adding a second one.
 */
package com.cyvafen.tapv2.item.babytracker

import android.graphics.Typeface
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.todayplan.databinding.ItemBabyTrackBinding
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class BabyTrackItemV2(
    private val trackInfo   : BabyTrackOption,
    private val dialog      : MaterialDialog,
    private val showLine    : Boolean,
    private val onUiAction  : (UiAction) -> Unit,
    private val disposables : CompositeDisposable,
) : BindableItem<ItemBabyTrackBinding>(){
    /**
     * Lets bind and unbind remove just this row's subscription from the shared composite without
     * clearing anyone else's.
     */
    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int = R.layout.item_baby_track

    override fun bind(binding: ItemBabyTrackBinding, position: Int) {

        // The icon is a drawable resource id, loaded by Coil.
        trackInfo.icon?.let { icon ->
            binding.iconTrack.apply {
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(icon.toInt()).target(this).build()
                )
            }
        }
        binding.labelTrack.setText(trackInfo.title)

        // Both branches set the typeface because rows are recycled, so a reused bold row would
        // otherwise stay bold.
        if (trackInfo.titleInBold) {
            binding.labelTrack.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.labelTrack.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // GONE also removes the divider's space, which INVISIBLE would not.
        binding.dividerLineTrack.visibility = if (showLine) View.VISIBLE else View.GONE

        // The click subscription lives in the shared disposables and ends on rebind, on unbind,
        // or when their owner clears them.
        clickDisposable?.let { disposables.remove(it) }
        // CompositeDisposable.remove above also disposes, so each tap fires exactly one handler
        // even after repeated binds.
        clickDisposable = binding.root.click()
            .subscribe {
                // The dialog closes before the action is dispatched.
                dialog.dismiss()
                onUiAction(UiAction.AddBabyTrack(trackInfo.typeId))
            }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemBabyTrackBinding>) {
        // Ends the click subscription when the row leaves the screen, while the shared composite
        // stays alive.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun initializeViewBinding(view: View): ItemBabyTrackBinding =
        ItemBabyTrackBinding.bind(view)

    companion object
}
