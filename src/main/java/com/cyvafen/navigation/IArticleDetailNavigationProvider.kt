/*
 * Returns an article detail Fragment; subtitle defaults to null and isFavorite to false.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment

interface IArticleDetailNavigationProvider {
    fun provideArticleDetailFragment(
        articleId: Int,
        title: String,
        categoryId: Int,
        subtitle: String? = null,
        isFavorite: Boolean = false,
    ): Fragment
}
