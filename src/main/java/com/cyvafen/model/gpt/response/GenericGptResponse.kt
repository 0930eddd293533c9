/*
 * Wraps a response whose only content is its status code.
 */
package com.cyvafen.model.gpt.response

data class GenericGptResponse(val statusCode: Int)
