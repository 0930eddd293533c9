package com.cyvafen.model.membership

import java.io.Serializable

/**
 * A family's memberships, under data.
 */
@Deprecated("")
data class MembershipResponse(val data: Data) : Serializable
