/*
 * Callback taking a name and an id that ignores both.
 */
package com.cyvafen.menu

internal object FamilyItemPreviewRename : Function2<String, Int, Unit> {
    override fun invoke(
        newFamilyName: String,
        id: Int,
    ) = Unit
}
