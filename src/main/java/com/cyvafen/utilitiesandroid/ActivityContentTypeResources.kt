/*
 * Pairs each content category with a numeric id, primary and secondary colour resources, a search
 * label string and an icon drawable. Only the label and icon are public outside the enum.
 */
package com.cyvafen.utilitiesandroid

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class ActivityContentTypeResources(
    private val id: Int,
    @ColorRes private val color: Int,
    @ColorRes private val colorSecondary: Int,
    @StringRes val string: Int,
    @DrawableRes val icon: Int
) {
    /**
     * All five entries share the same two colour resources. The activities, classes and
     * masterclass entries also share one play icon, so only the label string tells those three
     * apart.
     */
    ACTIVITIES(
        1,
        R.color.picton_blue,
        R.color.piction_blue_opacity_01,
        R.string.search_activities,
        R.drawable.ic_search_play
    ),
    ARTICLES(
        2,
        R.color.picton_blue,
        R.color.piction_blue_opacity_01,
        R.string.search_articles,
        R.drawable.ic_search_article
    ),
    SLIDESHOWS(
        3,
        R.color.picton_blue,
        R.color.piction_blue_opacity_01,
        R.string.search_slideshows,
        R.drawable.ic_search_slideshow
    ),
    CLASSES(
        4,
        R.color.picton_blue,
        R.color.piction_blue_opacity_01,
        R.string.search_classes,
        R.drawable.ic_search_play
    ),
    MASTERCLASS(
        5,
        R.color.picton_blue,
        R.color.piction_blue_opacity_01,
        R.string.search_masterclasses,
        R.drawable.ic_search_play
    )
}
