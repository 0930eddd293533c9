/*
 * Chooses whether ListLoader repeats its item along a Row or a Column.
 */
package com.cyvafen.utilitiesandroid.compose

enum class LoaderType {
    Horizontal, Vertical
}
