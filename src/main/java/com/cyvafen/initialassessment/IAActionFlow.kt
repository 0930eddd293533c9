/*
 * Closed set of initial assessment actions, serializable so any of them can go where Serializable
 * is required.
 */
package com.cyvafen.initialassessment

import java.io.Serializable

sealed class IAActionFlow : Serializable {

    sealed class InitQuestionnaireAction : IAActionFlow()

    data class InitUpdateNewSkill(private val areaId: Int, val skillUpdate: MutableList<Int>) : IAActionFlow()

    object InitIA : IAActionFlow()
}
