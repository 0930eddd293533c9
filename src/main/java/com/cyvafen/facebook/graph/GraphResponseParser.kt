/*
 * Turns a Graph API JSON object into user data by serializing it and mapping it with Gson, so
 * field names must match the keys.
 */
package com.cyvafen.facebook.graph

import com.google.gson.Gson
import org.json.JSONObject

class GraphResponseParser(private val gson: Gson) {
	fun parseFacebookUserResponse(jsonObject: JSONObject): FacebookUserData {
		return gson.fromJson(jsonObject.toString(), FacebookUserData::class.java)
	}

	data class FacebookUserData(
		val id: String,
		val name: String,
		val firstName: String?,
		val lastName: String?,
		val email: String?
	)
}
