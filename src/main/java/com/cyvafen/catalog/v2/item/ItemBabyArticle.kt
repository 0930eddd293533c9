/*
 * Shows an article collection as a list row with a rounded photo and a title, and sends
 * UiEvent.ArticleCollectionClicked with the article id when tapped. The click subscription is
 * added to the caller's CompositeDisposable and the item keeps no handle to it, so it ends only
 * when that composite is cleared or disposed.
 */
package com.cyvafen.catalog.v2.item

import android.view.View

import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogClassesItemArticleBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemBabyArticle(
        private val article: ArticleCollection,
        private val disposables: CompositeDisposable,
        private val onUiEventListener: (UiEvent) -> Unit,
) : BindableItem<CatalogClassesItemArticleBinding>() {

    override fun getId(): Long {
        return article.id.toLong()
    }

    /**
     * Two rows count as the same only when their whole article values are equal, while getId uses
     * only the article id.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemBabyArticle && other.article == article
    }

    override fun bind(viewBinding: CatalogClassesItemArticleBinding, position: Int) {
        viewBinding.ivImage.loadImageRoundedCorner(
                url = article.photo,
                radius = 16f,
        )
        viewBinding.tvTitle.text = article.title
        // Each bind adds another subscription to the shared composite.
        viewBinding.root.click().subscribe {
            onUiEventListener.invoke(UiEvent.ArticleCollectionClicked(article.id))
        }.addTo(disposables)
    }

    override fun getLayout(): Int {
        return R.layout.catalog_classes_item_article
    }

    override fun initializeViewBinding(view: View): CatalogClassesItemArticleBinding {
        return CatalogClassesItemArticleBinding.bind(view)
    }
}
