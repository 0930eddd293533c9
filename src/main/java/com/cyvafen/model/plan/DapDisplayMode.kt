/*
 * Chooses between two display layouts: carousel or list.
 */
package com.cyvafen.model.plan

enum class DapDisplayMode {
    CAROUSEL,
    LIST
}
