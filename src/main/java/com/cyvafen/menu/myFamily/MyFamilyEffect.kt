/*
 * A closed set of two singleton effects, so a when over them can be exhaustive.
 */
package com.cyvafen.menu.myFamily

sealed interface MyFamilyEffect {
    data object OpenCreateFamilyFlow : MyFamilyEffect
    data object OpenPP : MyFamilyEffect
}
