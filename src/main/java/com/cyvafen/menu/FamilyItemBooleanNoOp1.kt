/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.cyvafen.menu

internal object FamilyItemBooleanNoOp1 : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit
}
