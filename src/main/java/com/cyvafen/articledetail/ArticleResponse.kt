/*
 * Maps a yes or no answer to its lowercase string form.
 */
package com.cyvafen.articledetail

enum class ArticleResponse(val response: String) {
    YES("yes"),
    NO("no")
}
