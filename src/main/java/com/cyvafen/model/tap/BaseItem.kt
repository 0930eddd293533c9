/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.cyvafen.model.tap

interface BaseItem
