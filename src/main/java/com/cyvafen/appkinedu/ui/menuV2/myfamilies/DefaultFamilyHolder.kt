/*
 * Binds one family row whose tap emits the plain FamilyModel rather than a ListFamiliesAction, so
 * the subscriber decides what choosing that family means. The row loads the family photo with
 * Glide, shows the name in white, and shows the default label per isDefaultFamily. It also tints
 * the row when itemSelected is set. Each branch sets both the image and the background, so a
 * recycled row does not keep the previous family's picture or highlight.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.ItemMenuV2FamilyBinding
import com.cyvafen.navigation.model.menu.FamilyModel
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf

class DefaultFamilyHolder(private val viewBinding: ItemMenuV2FamilyBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun binData(family: FamiliesItems.DefaultFamily, action: PublishRelay<FamilyModel>) {
        with(viewBinding) {

            val ctx = root.context

            // Any photo value containing "missing" is not loaded, and the image view is cleared.
            if (!family.family.photo.contains("missing")) {
                Glide
                    .with(ctx)
                    .load(family.family.photo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.centerCropTransform())
                    .into(ivFamilyPicture)
            } else {
                // Clearing the Glide request first stops a load still pending from an earlier bind
                // of this recycled view from landing after the image is reset.
                Glide.with(ctx).clear(ivFamilyPicture)
                ivFamilyPicture.setImageDrawable(null)
            }

            tvFamilyName.text = family.family.name

            tvFamilyName.setTextColor(ContextCompat.getColor(ctx, R.color.white))

            tvDefaultFamily.showIf(family.family.isDefaultFamily)

            when {
                family.family.itemSelected -> {
                    actionFamily.setBackgroundColor(ctx, com.cyvafen.utilitiesandroid.R.color.deprecatedTextGray30Pct)
                }
                else -> {
                    actionFamily.setBackgroundColor(ctx, R.color.transparent)
                }
            }

            actionFamily.setOnClickListener { action.accept(family.family) }

        }
    }
}
