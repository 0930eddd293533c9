/*
 * Holds a single integer id, so data-class equality compares just that.
 */
package com.cyvafen.model.families

data class DefaultFamilyMembership(val id: Int)
