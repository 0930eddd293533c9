/*
 * Defines the one-shot outcomes of the online-programs screen: a failure, or opening one program's
 * detail. OnlineProgram only groups them under one name.
 */
package com.cyvafen.classrooms.onlineprograms

import com.cyvafen.model.onlineprograms.OnlineProgramResponse

sealed class Effect {
    object OnlineProgram {
        object Failure : Effect()
        data class NavigateToDetail(val onlineProgram: OnlineProgramResponse) : Effect()
    }
}
