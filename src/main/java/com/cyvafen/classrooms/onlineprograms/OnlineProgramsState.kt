package com.cyvafen.classrooms.onlineprograms

/**
 * A sealed set of states, so a when over them needs no else branch.
 */
sealed class OnlineProgramsState {

    data class Loading(val show: Boolean) : OnlineProgramsState()
}
