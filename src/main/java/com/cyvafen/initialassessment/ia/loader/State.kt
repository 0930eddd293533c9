/*
 * Loader screen UI state; isLoading is true while plan creation runs.
 */
package com.cyvafen.initialassessment.ia.loader

data class State(
    val isLoading: Boolean = false,
)
