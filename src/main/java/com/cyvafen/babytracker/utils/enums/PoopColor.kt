/*
 * Lists the stored poop colors by numeric id.
 */
package com.cyvafen.babytracker.utils.enums

enum class PoopColor(val id: Int) {
    YELLOW(1),
    GRASS(2),
    BROWN(3),
    BLACK(4),
    LIME(5),
    RED(6),
    GRAY(7);

    companion object {
        fun fromId(id: Int): PoopColor {
            // An id outside 1 to 7 throws NoSuchElementException.
            return entries.first { it.id == id }
        }
    }
}
