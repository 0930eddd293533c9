/*
 * Registers a device by sending a body in a PUT to a URL chosen on each call.
 */
package com.cyvafen.api

import com.cyvafen.model.device.body.RegisterDeviceBody
import com.cyvafen.model.device.response.RegisterDeviceResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface DeviceService {

    @PUT("")
    fun registerDevice(@Url url: String, @Body requestBody: RegisterDeviceBody) : Single<RegisterDeviceResponse>
}
