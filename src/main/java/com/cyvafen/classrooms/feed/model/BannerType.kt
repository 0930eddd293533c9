/*
 * A banner is either Plain or Themed with an Int id; being sealed, `when` matches over it can be
 * exhaustive.
 */
package com.cyvafen.classrooms.feed.model

sealed class BannerType {
    object Plain : BannerType()
    data class Themed(val id: Int) : BannerType()
}
