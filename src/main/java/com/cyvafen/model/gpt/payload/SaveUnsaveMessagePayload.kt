/*
 * Carries a message id and a save flag as a plain class, so it has no generated equals, hashCode
 * or copy.
 */
package com.cyvafen.model.gpt.payload

class SaveUnsaveMessagePayload(val messageId: Int, val save: Boolean)
