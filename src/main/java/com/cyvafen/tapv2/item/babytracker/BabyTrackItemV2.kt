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
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class BabyTrackItemV2(
    private val trackInfo   : BabyTrackOption,
    private val dialog      : MaterialDialog,
    private val showLine    : Boolean,
    private val onUiAction  : (UiAction) -> Unit,
    private val disposables : CompositeDisposable,
) : BindableItem<ItemBabyTrackBinding>(){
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

        if (trackInfo.titleInBold) {
            binding.labelTrack.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        binding.dividerLineTrack.visibility = if (showLine) View.VISIBLE else View.GONE

        // The click subscription lives in the shared disposables and ends only when their owner
        // clears them.
        binding.root.click()
            .subscribe {
                // The dialog is dismissed before the action is sent, so it is closed when the
                // action is handled.
                dialog.dismiss()
                onUiAction(UiAction.AddBabyTrack(trackInfo.typeId))
            }.addTo(disposables)
    }

    override fun initializeViewBinding(view: View): ItemBabyTrackBinding =
        ItemBabyTrackBinding.bind(view)

    companion object
}
