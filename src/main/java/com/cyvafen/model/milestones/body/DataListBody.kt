/*
 * Wraps a list of Answer values so they travel as one object.
 */
package com.cyvafen.model.milestones.body

data class DataListBody(val answers: List<Answer>)
