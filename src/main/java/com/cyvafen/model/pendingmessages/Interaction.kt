/*
 * Enumerates three interaction states: clicked, dismissed and viewed.
 */
package com.cyvafen.model.pendingmessages

enum class Interaction {
	CLICKED,
	DISMISSED,
	VIEWED
}
