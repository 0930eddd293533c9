/*
 * Returns one content item with its viewed, completed or favorite flag updated, but only when the
 * item's id equals the given id. Any other item comes back as the same instance. Three families of
 * functions cover BaseActivity, ItemBase and ExploreContent. Because each function takes a single
 * item, a caller can map a whole list through it with one id, and only the matching entries
 * change.
 */
package com.cyvafen.catalog.v2.utils

import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.collections.ExploreContent

/**
 * For id 5, an Activity with id 5 comes back as a copy with viewed true, while one with id 7 is
 * returned unchanged. Subtypes outside these four branches fall through to else and are never
 * marked.
 */
fun handleViewedTag(content: BaseActivity, id: Int): BaseActivity =
    when (content) {
        is BaseActivity.Activity -> if (content.id == id) content.copy(viewed = true) else content
        is BaseActivity.Slideshow -> if (content.id == id) content.copy(viewed = true) else content
        is BaseActivity.Class -> if (content.id == id) content.copy(viewed = true) else content
        is BaseActivity.PlanArticle -> if (content.id == id) content.copy(viewed = true) else content
        else -> content
    }

/**
 * Only ever sets completed to true; no input here clears it.
 */
fun handleDoneTag(content: BaseActivity, id: Int): BaseActivity =
    when (content) {
        is BaseActivity.Activity -> if (content.id == id) content.copy(completed = true) else content
        is BaseActivity.Slideshow -> if (content.id == id) content.copy(completed = true) else content
        is BaseActivity.Class -> if (content.id == id) content.copy(completed = true) else content
        is BaseActivity.PlanArticle -> if (content.id == id) content.copy(completed = true) else content
        else -> content
    }

/**
 * Unlike the viewed and done handlers, this writes the given isFavorite value, so the same call
 * can add or remove a favorite.
 */
fun handleFavoriteTag(content: BaseActivity, id: Int, isFavorite: Boolean): BaseActivity =
    when (content) {
        is BaseActivity.Activity -> if (content.id == id) content.copy(faved = isFavorite) else content
        is BaseActivity.Slideshow -> if (content.id == id) content.copy(faved = isFavorite) else content
        is BaseActivity.Class -> if (content.id == id) content.copy(faved = isFavorite) else content
        is BaseActivity.PlanArticle -> if (content.id == id) content.copy(faved = isFavorite) else content
        else -> content
    }

fun newHandleViewedTag(itemBase: ItemBase, id: Int): ItemBase {
    // This when is an expression with no else branch, so the compiler requires every ItemBase
    // subtype to be listed. A new subtype will not build until it gets a branch here.
    return when (itemBase) {
        is ItemBase.ActivityItem -> if (itemBase.id == id) itemBase.copy(view = true) else itemBase
        is ItemBase.SlideshowItem -> if (itemBase.id == id) itemBase.copy(view = true) else itemBase
        is ItemBase.PlanArticleItem -> if (itemBase.id == id) itemBase.copy(view = true) else itemBase
    }
}

/**
 * Uses the same id match as newHandleViewedTag and sets completed to true on the matching item
 * only.
 */
fun newHandleDoneTag(itemBase: ItemBase, id: Int): ItemBase {
    return when (itemBase) {
        is ItemBase.ActivityItem -> if (itemBase.id == id) itemBase.copy(completed = true) else itemBase
        is ItemBase.SlideshowItem -> if (itemBase.id == id) itemBase.copy(completed = true) else itemBase
        is ItemBase.PlanArticleItem -> if (itemBase.id == id) itemBase.copy(completed = true) else itemBase
    }
}

/**
 * Passing false for a matching id clears faved.
 */
fun newHandleFavoriteTag(itemBase: ItemBase, id: Int, isFavorite: Boolean): ItemBase {
    return when (itemBase) {
        is ItemBase.ActivityItem -> if (itemBase.id == id) itemBase.copy(faved = isFavorite) else itemBase
        is ItemBase.SlideshowItem -> if (itemBase.id == id) itemBase.copy(faved = isFavorite) else itemBase
        is ItemBase.PlanArticleItem -> if (itemBase.id == id) itemBase.copy(faved = isFavorite) else itemBase
    }
}

/**
 * Only Activity and Article are updated; any other ExploreContent is returned as is, whatever its
 * id.
 */
fun handleExploreViewedTag(content: ExploreContent, id: Int): ExploreContent =
    when (content) {
        is ExploreContent.Activity -> if (content.id == id) content.copy(viewed = true) else content
        is ExploreContent.Article -> if (content.id == id) content.copy(viewed = true) else content
        else -> content
    }

/**
 * Marks a matching Activity or Article completed and never resets the flag.
 */
fun handleExploreDoneTag(content: ExploreContent, id: Int): ExploreContent =
    when (content) {
        is ExploreContent.Activity -> if (content.id == id) content.copy(completed = true) else content
        is ExploreContent.Article -> if (content.id == id) content.copy(completed = true) else content
        else -> content
    }

/**
 * Writes isFavorite as given on a match, so false removes the favorite.
 */
fun handleExploreFavoriteTag(content: ExploreContent, id: Int, isFavorite: Boolean): ExploreContent =
    when (content) {
        is ExploreContent.Activity -> if (content.id == id) content.copy(faved = isFavorite) else content
        is ExploreContent.Article -> if (content.id == id) content.copy(faved = isFavorite) else content
        else -> content
    }
