package com.cyvafen.skilldetail.holder

import com.cyvafen.model.skill.Article
import io.reactivex.rxjava3.functions.Function

/**
 * Every click emits the bound article's id.
 */
internal class ArticleClickMapper(private val article: Article) : Function<Unit, Int> {
  override fun apply(t: Unit): Int {
    return article.id
  }
}
