/*
 * A Groupie grid cell that shows an avatar and sends UiAction.EducatorsCollectionsClick when its
 * card is tapped, letting through only the first tap in each 800 ms. Each bind picks the avatar
 * from the classroom prefs and premium status, then Glide loads it with a circle crop and a
 * cross-fade. As in the other click holders here, the click subscription is swapped inside the
 * caller's CompositeDisposable on every bind.
 */
package com.cyvafen.catalog.explore.home.holder

import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreHomeEducatorsCollectionsItemBinding
import com.cyvafen.catalog.explore.home.state.UiAction
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class EducatorsCollectionsItem(
    private val userExperienceHelper: UserExperienceHelper,
    private val classroomsPrefs: IClassroomsPrefs,
    private val onUiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<CatalogExploreHomeEducatorsCollectionsItemBinding>() {

    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: CatalogExploreHomeEducatorsCollectionsItemBinding, position: Int) {
        with(viewBinding) {
            // Glide takes either the avatar string or the drawable res id that getAvatarImage
            // returns, which is why that method returns Any?. DiskCacheStrategy.RESOURCE caches
            // the decoded, transformed image rather than the source data.
            Glide.with(root.context)
                .load(getAvatarImage())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this.avatar)

            // Removing the old handle before subscribing stops repeated binds from piling up
            // listeners in disposables.
            clickDisposable?.let { disposables.remove(it) }
            clickDisposable = cardBackground.clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe { onUiActionListener(UiAction.EducatorsCollectionsClick) }
                .addTo(disposables)
        }
    }

    // Classroom members and premium users see their center's avatar when one is set.
    private fun getAvatarImage(): Any? {
        // Example: a premium non-member whose centerAvatar is null or empty gets the default
        // drawable, while a member with a nonempty centerAvatar gets that string.
        return if ((classroomsPrefs.isClassroomsMember || userExperienceHelper.isLearnPremiumUser)
            && !classroomsPrefs.centerAvatar.isNullOrEmpty()
        ) {
            classroomsPrefs.centerAvatar
        } else {
            DEFAULT_CENTER_AVATAR
        }
    }

    override fun getLayout(): Int = R.layout.catalog_explore_home_educators_collections_item

    override fun initializeViewBinding(view: View): CatalogExploreHomeEducatorsCollectionsItemBinding =
        CatalogExploreHomeEducatorsCollectionsItemBinding.bind(view)

    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    companion object {
        @DrawableRes
        private val DEFAULT_CENTER_AVATAR = UtilitiesR.drawable.classrooms_feed_welcome_learn_icon
    }
}
