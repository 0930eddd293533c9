/*
 * Wraps one Family as the middle layer of FamilyResponse.
 */
package com.cyvafen.model.families

data class FamilyData(val family: Family)
