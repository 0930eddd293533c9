/*
 * Immutable single-field holder wrapping just the born boolean.
 */
package com.cyvafen.model.pregnancy

data class UpdatePregnancyBody(
	val born: Boolean,
)
