/*
 * Binds one explore article to a list row, filling its title, its description with newlines
 * removed and an area label tinted with the area's color. It also sets the done or viewed tag, the
 * favorite tag and a click callback that receives the article id. bind stores the context and
 * binding for loadImage, so the image load comes last. There is no locked state: every article
 * gets a cross-faded, rounded thumbnail.
 */
package com.cyvafen.catalog.explore.listitems

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreArticleListItemBinding
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.UnitUtils
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem
import com.cyvafen.utilitiesandroid.R as UtilitiesR

class ExploreListArticleItem(
  private val article: ExploreContent.Article,
  private val onOpenRequested: ((Int) -> Unit)?
) : BindableItem<CatalogExploreArticleListItemBinding>() {
  private lateinit var context: Context
  private lateinit var catalogBinding: CatalogExploreArticleListItemBinding

  override fun bind(binding: CatalogExploreArticleListItemBinding, position: Int) {
    context = binding.root.context
    this.catalogBinding = binding
    binding.title.text = this.article.title
    // Newlines are dropped rather than turned into spaces, so "a\nb" shows as "ab".
    binding.purpose.text = this.article.description.replace("\n", "")
    val area = CyvafenArea.fromId(this.article.areaId)
    binding.area.text = context.getString(area.resources().string)
    binding.area.setTextColor(ContextCompat.getColor(context, area.resources().color))
    // Completed is checked first, so an article that is both completed and viewed shows the done
    // action icon. The else branch hides the tag because recycled rows may still show one.
    when {
      article.completed -> {
        binding.viewDoneTag.isVisible = true
        binding.viewDoneTag.setImageResource(UtilitiesR.drawable.ic_done_action_on)
      }
      article.viewed -> {
        binding.viewDoneTag.isVisible = true
        binding.viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
      }
      else -> {
        binding.viewDoneTag.isVisible = false
      }
    }
    binding.favoriteTag.isVisible = this.article.faved
    // With a null callback the click does nothing.
    binding.root.setOnClickListener { onOpenRequested?.invoke(this.article.id) }
    this.loadImage(this.article.picture)
  }

  override fun getId(): Long {
    // The Int id widened to Long serves as the stable row id.
    return this.article.id.toLong()
  }

  override fun initializeViewBinding(view: View): CatalogExploreArticleListItemBinding {
    return CatalogExploreArticleListItemBinding.bind(view)
  }

  override fun getLayout(): Int {
    return R.layout.catalog_explore_article_list_item
  }


  private fun loadImage(urlImage: String?) {
    Glide.with(this.context).load(urlImage)
      .transform(
        CenterCrop(),
        RoundedCorners(UnitUtils.convertDiptoPix(context, 6))
      )
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(this.catalogBinding.image)
  }
}
