/*
 * Binds one family row in the families list, showing the photo, name and default label; a tap
 * emits ListFamiliesAction.FamilyDetail with that family through the relay. Unlike the
 * default-family row, it sets no selection tint or name colour. A photo containing "missing" falls
 * back to a bundled picture instead of an empty view.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.databinding.ItemMenuV2FamilyBinding
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies.ListFamiliesAction
import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf

class FamilyDescHolder(private val viewBinding: ItemMenuV2FamilyBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun binData(family: FamiliesItems.FamilyDesc, action: PublishRelay<ListFamiliesAction>) {
        with(viewBinding) {

            val ctx = root.context

            if (!family.family.photo.contains("missing")) {
                    Glide
                        .with(ctx)
                        .load(family.family.photo)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.centerCropTransform())
                        .into(ivFamilyPicture)
                } else {
                // Clearing first cancels any Glide load still running from this view's previous
                // binding, so it cannot overwrite the fallback image set next.
                Glide.with(ctx).clear(ivFamilyPicture)
                ivFamilyPicture.setImageResource(R.drawable.menu_family_happy)
                }

            tvFamilyName.text = family.family.name

            tvDefaultFamily.showIf(family.family.isDefaultFamily)

            actionFamily.setOnClickListener {  action.accept(ListFamiliesAction.FamilyDetail(family.family)) }

        }
    }
}
