/*
 * Two event categories, each carrying its lowercase string form.
 */
package com.cyvafen.model.events

enum class CategoryType(val type: String) {
    VIEW("view"),
    ACTION("action")
}
