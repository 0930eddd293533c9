/*
 * Pairs an experiment type with an experiment name; ExperimentBody wraps it.
 */
package com.cyvafen.model.user

data class AttributesValue(val experimentType: String, val experimentName: String)
