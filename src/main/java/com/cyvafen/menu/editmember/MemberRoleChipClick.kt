/*
 * A callback that does nothing when invoked, for parameters needing one.
 */
package com.cyvafen.menu.editmember

internal object MemberRoleChipClick : () -> Unit {

    override fun invoke() {
        // Empty.
    }
}
