/*
 * Nests one AttributesValue under the userExperimentAttributes field, nothing else.
 */
package com.cyvafen.model.user

data class ExperimentBody(val userExperimentAttributes: AttributesValue)
