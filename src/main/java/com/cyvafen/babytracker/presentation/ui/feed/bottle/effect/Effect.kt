/*
 * Sealed effect type with one object case that signals a data change.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.effect

sealed interface Effect {

    data object OnDataChange : Effect
}
