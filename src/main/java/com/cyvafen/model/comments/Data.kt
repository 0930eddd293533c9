/*
 * Holder for a list of comments whose list reference can be reassigned after construction.
 */
package com.cyvafen.model.comments

class Data(var comments: List<Comment>)
