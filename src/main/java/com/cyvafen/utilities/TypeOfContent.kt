package com.cyvafen.utilities

/**
 * The kinds of catalog content that the backend filters by, under the ids it uses (the same ids
 * as ActivityContentType).
 */
enum class TypeOfContent(val id: Int) {
    Activities(1),
    Articles(2),
    Slideshows(3),
    Classes(4)
}
