/*
 * Wraps the response payload, a DataV2, under a single data field.
 */
package com.cyvafen.model.membership

data class MembershipResponseV2(val data: DataV2)
