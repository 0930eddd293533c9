/*
 * Names the content kinds Gson reads into a FavoriteContentItem's type.
 */
package com.cyvafen.model.myFamily.response

import com.google.gson.annotations.SerializedName

enum class ItemType {
  @SerializedName(value = "activity", alternate = ["Activity"])
  Activity,

  /**
   * Gson reads planArticle or PlanArticle into Article, and writes planArticle.
   */
  @SerializedName(value = "planArticle", alternate = ["PlanArticle"])
  Article,

  @SerializedName(value = "slideshow", alternate = ["Slideshow"])
  Slideshow,

  @SerializedName(value = "MasterClassLesson", alternate = ["MasterClassLesson"])
  MasterClassLesson
}
