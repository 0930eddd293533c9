/*
 * A full-width Groupie cell whose title names the baby and whose card taps send
 * UiAction.RecommendedCollectionsClick. Each bind rebuilds the title: babyName goes into the
 * string resource, and TextFormatter then applies babyGender. After that, the click subscription
 * is swapped in the caller's CompositeDisposable.
 */
package com.cyvafen.catalog.explore.home.holder

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreHomeRecommendedCollectionsItemBinding
import com.cyvafen.catalog.explore.home.state.UiAction
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.TextFormatter
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class RecommendedCollectionsItem(
    private val babyName: String,
    private val babyGender: Gender,
    private val onUiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<CatalogExploreHomeRecommendedCollectionsItemBinding>() {

    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: CatalogExploreHomeRecommendedCollectionsItemBinding, position: Int) {
        with(viewBinding) {
            val context = root.context
            // The title is rebuilt on each bind from the view's own context, so it follows that
            // context's resources.
            title.text = getCardTitle(context)

            // Taps within 800 ms of an accepted tap are ignored. The earlier subscription is
            // dropped first, so rebinding leaves only one.
            clickDisposable?.let { disposables.remove(it) }
            clickDisposable = cardBackground.clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe { onUiActionListener(UiAction.RecommendedCollectionsClick) }
                .addTo(disposables)
        }
    }

    private fun getCardTitle(context: Context): CharSequence {
        // babyName fills the format argument of RECOMMENDED_FOR_TITLE through getString. setGender
        // then passes babyGender to TextFormatter, and format() returns the final CharSequence.
        return TextFormatter
            .from(context, context.getString(RECOMMENDED_FOR_TITLE, babyName))
            .setGender(babyGender)
            .format()
    }

    override fun getLayout(): Int = R.layout.catalog_explore_home_recommended_collections_item

    override fun initializeViewBinding(view: View): CatalogExploreHomeRecommendedCollectionsItemBinding {
        return CatalogExploreHomeRecommendedCollectionsItemBinding.bind(view)
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int = 2

    companion object {
        @StringRes
        private val RECOMMENDED_FOR_TITLE = R.string.catalog_home_collections_recommended_title
    }
}
