/*
 * Wraps a single skipped flag as an immutable value object.
 */
package com.cyvafen.model.initialassessment

data class SkippedIA(val isSkipped: Boolean)
