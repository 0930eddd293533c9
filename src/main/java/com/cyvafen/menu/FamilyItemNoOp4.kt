/*
 * Zero-argument callback that does nothing when invoked.
 */
package com.cyvafen.menu

internal object FamilyItemNoOp4 : Function0<Unit> {
    override fun invoke() = Unit
}
