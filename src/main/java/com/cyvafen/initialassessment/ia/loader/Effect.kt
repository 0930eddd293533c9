/*
 * Lists the effects LoaderScreen reacts to; only summary-report navigation is declared.
 */
package com.cyvafen.initialassessment.ia.loader

interface Effect {
    data object NavigateToSummaryReport : Effect
}
