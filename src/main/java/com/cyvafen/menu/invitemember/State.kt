/*
 * Immutable snapshot of the invite form: loading starts false, email starts empty, and both ids
 * start at -1.
 */
package com.cyvafen.menu.invitemember

data class State(
    val loading: Boolean = false,
    val email: String = "",
    val caregiverTypeId: Int = -1,
    val personMemberId: Int = -1,

)
