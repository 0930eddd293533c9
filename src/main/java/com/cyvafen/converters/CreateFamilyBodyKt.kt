/*
 * Builds named multipart parts from a CreateFamilyBody: relationship and name as plain text, plus
 * an avatar part as JPEG only when one is set.
 */
package com.cyvafen.converters

import com.cyvafen.model.families.CreateFamilyBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun CreateFamilyBody.toPartMap(): Map<String, RequestBody> {
    val map: MutableMap<String, RequestBody> = mutableMapOf()

    map["relationship"] = relationship.toString().toRequestBody()
    map["name"] = name.toRequestBody()

    avatar?.let {
        val requestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), it)
        // The quotes in the key end the part name and add the avatar file's own name as the
        // filename.
        map["avatar\"; filename=\"${it.name}"] = requestBody
    }

    return map
}
