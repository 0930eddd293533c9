/*
 * Binds one article row: the title, the area icon for the article's area and its picture loaded
 * through Glide with center crop. Row clicks become article ids pushed into the given relay. The
 * returned subscription is the caller's to dispose.
 */
package com.cyvafen.skilldetail.holder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.Article
import com.cyvafen.skilldetail.databinding.SkillDetailItemDetailArticleBinding
import com.cyvafen.utilitiesandroid.resources
import io.reactivex.rxjava3.disposables.Disposable

class SkillArticleViewHolder(private val binding: SkillDetailItemDetailArticleBinding) :
  RecyclerView.ViewHolder(binding.root) {

  /**
   * Each call subscribes again, so dispose the returned Disposable before rebinding. Clicks emit
   * the article id.
   */
  fun bindData(article: Article, articleClicks: PublishRelay<Int>): Disposable {
    val area = CyvafenArea.fromId(article.areaId)
    with(binding) {
      title.text = article.name
      areaIcon.setImageResource(
        area.resources()
          .icon
      )
      // DiskCacheStrategy.RESOURCE stores the decoded, transformed image on disk, so showing the
      // same picture again at the same size skips decoding the source.
      Glide.with(itemView.context)
        .load(article.picture)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .apply(RequestOptions.centerCropTransform())
        .into(image)
      // clicks() emits Unit on each tap, the mapper swaps it for article.id, and the relay,
      // subscribed as the observer, forwards each id.
      return itemView.clicks()
        .map(ArticleClickMapper(article))
        .subscribe(articleClicks)
    }
  }
}
