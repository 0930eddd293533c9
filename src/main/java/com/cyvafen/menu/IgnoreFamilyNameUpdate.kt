/*
 * Name-update callback that ignores both arguments and does nothing.
 */
package com.cyvafen.menu

private object IgnoreFamilyNameUpdate : (String, Int) -> Unit {
    override fun invoke(name: String, familyId: Int) = Unit
}
