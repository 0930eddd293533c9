/*
 * Activity record whose only mutable field, done, can change in place.
 */
package com.cyvafen.model.plan

data class Activity(
		val id: Int,
		val name: String,
		val areaId: Int,
		var done: Boolean,
		val instanceId: Int
)
