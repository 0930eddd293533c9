/*
 * Lists the two ways slideshows can be shown: a grid or a pager.
 */
package com.cyvafen.slideshows

enum class ViewType {
    Grid,
    Pager
}
