/*
 * Enum of the two destinations for the rejected case.
 */
package com.cyvafen.navigation.model.onboarding.classrooms

enum class RejectedDestination {
    CONTINUE_OB_FLOW,
    DAP_HOME
}
