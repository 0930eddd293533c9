/*
 * Wraps config data in a mutable, nullable field that defaults to null.
 */
package com.cyvafen.model.config.config

data class ConfigResponse(var data: Data? = null)
