/*
 * Bundles each class content type's UI resources: two colors, a label string and an icon, with a
 * matching ClassContentType function to look entries up.
 */
package com.cyvafen.utilitiesandroid

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Only string and icon are public, so code outside the enum cannot read id or either color.
 */
enum class ClassContentTypeResources(
    private val id: Int,
    @ColorRes private val color: Int,
    @ColorRes private val colorSecondary: Int,
    @StringRes val string: Int,
    @DrawableRes val icon: Int,
) {
    ON_DEMAND_CLASSES(
        id = 1,
        color = R.color.picton_blue,
        colorSecondary = R.color.piction_blue_opacity_01,
        string = R.string.on_demand_classes,
        icon = R.drawable.ic_on_demand_classes
    ),
    ARTICLES(
        id = 2,
        color = R.color.cerise_red,
        colorSecondary = R.color.cerise_red_opacity_01,
        string = R.string.articles,
        icon = R.drawable.ic_articles
    ),
}
