/*
 * Enum with one value, CLASSROOMS_HOME, naming the destination for the accepted case.
 */
package com.cyvafen.navigation.model.onboarding.classrooms

enum class AcceptedDestination {
    CLASSROOMS_HOME
}
