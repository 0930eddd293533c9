/*
 * Holds a list of nested Article records, each combining display strings with several independent
 * boolean flags.
 */
package com.cyvafen.model.tap

data class ArticlesResponse(

    val articles: List<Article>

) {

    /**
     * Equality, hashing and copy are generated from all eight constructor properties.
     */
    data class Article(

        val id: Int,

        val read: Boolean,

        val thumbnail: String,

        val title: String,

        val viewed: Boolean,

        val faved: Boolean,

        val dapLifesChecked: Boolean,

        val locked: Boolean
    )
}
