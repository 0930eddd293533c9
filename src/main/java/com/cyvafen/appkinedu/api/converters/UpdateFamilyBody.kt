/*
 * Turns UpdateFamilyBody into a Retrofit part map: a text name part, plus a JPEG file part when an
 * avatar file is set.
 */
package com.cyvafen.appkinedu.api.converters

import com.cyvafen.model.families.UpdateFamilyBody
import com.cyvafen.utilitiesandroid.compressBitmapFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun UpdateFamilyBody.toPartMap(): Map<String, RequestBody> {
    val array = mutableMapOf<String, RequestBody>()

    array["name"] = name.toRequestBody()
    if(avatar != null){
        compressBitmapFile(avatar!!)
        // The key carries a filename parameter into the part's form-data header.
        array["avatar\"; filename=\"${avatar!!.name}"] = RequestBody.create("image/jpeg".toMediaTypeOrNull(),avatar!!)
    }

    return array
}
