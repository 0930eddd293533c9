/*
 * Renders one Favorite as a row in a Groupie list and reports taps on the row as UiEvents. The
 * favorite's type chooses both the layout and the view binding. bind then picks the fill-in
 * routine from the binding's runtime class. Each routine sets the texts, the area label, a rounded
 * thumbnail and a click subscription, which goes into a CompositeDisposable shared with the
 * caller. unbind takes that subscription back out, so the order is bind, then unbind, for each
 * view the item is attached to.
 */
package com.cyvafen.catalog.v2.favorites.item

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemClassesArticleCollectionsDetailsBinding
import com.cyvafen.catalog.databinding.CatalogItemSkillActivityBinding
import com.cyvafen.catalog.databinding.CatalogItemSlideshowBinding
import com.cyvafen.catalog.v2.favorites.state.UiEvent
import com.cyvafen.dto.catalog.Favorite
import com.cyvafen.dto.catalog.FavoriteType
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * data supplies the row's id, layout and content. disposables is passed in and shared across
 * items, so this item removes only its own subscription from it.
 */
@StabilityInferred(parameters = 0)
class ItemFavorite(
    private val data: Favorite,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit
) : BindableItem<ViewBinding>() {

    /**
     * Holds only the subscription made by the most recent bind, so that unbind can take it out of
     * the shared container.
     */
    private var clickDisposable: Disposable? = null

    /**
     * Groupie matches rows across list updates by this id, so two favorites with the same id count
     * as the same row.
     */
    override fun getId(): Long = data.id.toLong()

    /**
     * Sameness uses Favorite's equals on the whole object rather than the id alone.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemFavorite && other.data == data
    }

    /**
     * Must return the binding class that matches the layout getLayout picks for the same type,
     * because bind dispatches on this binding's class. Types with no branch of their own fall back
     * to the skill-activity binding.
     */
    override fun initializeViewBinding(view: View): ViewBinding =
        when (data.favoriteType) {
            FavoriteType.Activities, FavoriteType.Classes -> {
                CatalogItemSkillActivityBinding.bind(view)
            }

            FavoriteType.Slideshow -> {
                CatalogItemSlideshowBinding.bind(view)
            }

            FavoriteType.Articles -> {
                CatalogItemClassesArticleCollectionsDetailsBinding.bind(view)
            }

            else -> {
                CatalogItemSkillActivityBinding.bind(view)
            }
        }

    /**
     * A binding that matches none of the three classes leaves the row as it is. Activities and
     * Classes share one binding class, so bindActivityClass checks the favorite type again.
     */
    override fun bind(viewBinding: ViewBinding, position: Int) = when (viewBinding) {
        is CatalogItemSkillActivityBinding -> bindActivityClass(viewBinding, data)
        is CatalogItemSlideshowBinding -> bindSlideshow(viewBinding, data)
        is CatalogItemClassesArticleCollectionsDetailsBinding -> bindArticle(viewBinding, data)

        else -> Unit
    }

    /**
     * CompositeDisposable.remove also disposes the subscription. A recycled view therefore stops
     * sending clicks for this favorite before the base class releases it.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ViewBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    private fun bindArticle(
        binding: CatalogItemClassesArticleCollectionsDetailsBinding,
        favorite: Favorite
    ) {
        with(binding) {
            tvResultTitle.text = favorite.title
            tvResultDescription.text = favorite.description
            ivResultThumbnail.loadImageRoundedCorner(
                favorite.thumbnail,
                root.context.resources.getDimension(
                    com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium
                )
            )
            // Every bind adds a new click subscription to the shared disposables; it stays live
            // until the item is unbound or that container is cleared or disposed.
            clickDisposable = root.click().subscribe { onUiEventListener(UiEvent.OnArticleClick(favorite)) }
                .addTo(disposables)
        }
    }

    /**
     * Fallback types that reach this binding are neither Activities nor Classes, so neither branch
     * runs and the views keep whatever they last showed.
     */
    private fun bindActivityClass(binding: CatalogItemSkillActivityBinding, favorite: Favorite) {
        if (favorite.favoriteType is FavoriteType.Activities) {
            bindActivities(binding, favorite)
        } else if (favorite.favoriteType is FavoriteType.Classes) {
            bindClasses(binding, favorite)
        }
    }

    private fun bindActivities(binding: CatalogItemSkillActivityBinding, favorite: Favorite) {
        with(binding) {
            resultTitleTv.text = favorite.title
            // Activity rows show purpose on the second line, while bindClasses shows description
            // there.
            resultPurposeTv.text = favorite.purpose
            // The label text and its color both come from the resource pair mapped from areaId.
            val areaRes = CyvafenArea.fromId(favorite.areaId).resources()
            resultAreaTv.text = root.context.getString(areaRes.string)
            resultAreaTv.setTextColor(ContextCompat.getColor(root.context, areaRes.color))
            resultThumbnailIv.loadImageRoundedCorner(
                favorite.thumbnail,
                root.context.resources.getDimension(
                    com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium
                )
            )
            clickDisposable = root.click().subscribe { onUiEventListener(UiEvent.OnActivityClick(favorite)) }
                .addTo(disposables)

            // Only the activity variant hides the area icon and clears the padding of the area
            // background. bindClasses does not touch either view.
            binding.ivResultAreaIcon.visibility = View.GONE
            binding.clResultAreaBg.setPadding(0, 0, 0, 0)
        }
    }

    private fun bindClasses(binding: CatalogItemSkillActivityBinding, favorite: Favorite) {
        with(binding) {
            resultTitleTv.text = favorite.title
            resultPurposeTv.text = favorite.description
            val areaRes = CyvafenArea.fromId(favorite.areaId).resources()
            resultAreaTv.text = root.context.getString(areaRes.string)
            resultAreaTv.setTextColor(ContextCompat.getColor(root.context, areaRes.color))
            resultThumbnailIv.loadImageRoundedCorner(
                favorite.thumbnail,
                root.context.resources.getDimension(
                    com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium
                )
            )
            clickDisposable = root.click().subscribe { onUiEventListener(UiEvent.OnClassClick(favorite)) }
                .addTo(disposables)
        }
    }

    /**
     * Slideshow rows have no description or purpose line, only the title, the area label and the
     * thumbnail.
     */
    private fun bindSlideshow(binding: CatalogItemSlideshowBinding, favorite: Favorite) {
        with(binding) {
            resultTitleTv.text = favorite.title
            val areaRes = CyvafenArea.fromId(favorite.areaId).resources()
            resultAreaTv.text = root.context.getString(areaRes.string)
            resultAreaTv.setTextColor(ContextCompat.getColor(root.context, areaRes.color))
            ivResultThumbnail.loadImageRoundedCorner(
                favorite.thumbnail,
                root.context.resources.getDimension(
                    com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium
                )
            )
            clickDisposable = root.click().subscribe { onUiEventListener(UiEvent.OnSlideshowClick(favorite)) }
                .addTo(disposables)
        }
    }

    /**
     * Must stay in step with initializeViewBinding. For example, an Articles favorite gets
     * catalog_item_classes_article_collections_details, which is then bound with
     * CatalogItemClassesArticleCollectionsDetailsBinding.
     */
    override fun getLayout() = when (data.favoriteType) {
        FavoriteType.Activities, FavoriteType.Classes -> R.layout.catalog_item_skill_activity
        FavoriteType.Articles -> R.layout.catalog_item_classes_article_collections_details
        FavoriteType.Slideshow -> R.layout.catalog_item_slideshow
        else -> R.layout.catalog_item_skill_activity
    }
}
