/*
 * Preview screen state: optional file, loading flag, error flag, all defaulting off.
 */
package com.cyvafen.initialassessment.ia.summary.preview.state

import java.io.File

data class State(val file: File? = null, val isLoading: Boolean = false, val error: Boolean = false)
