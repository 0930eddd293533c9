/*
 * Registers a device token by building a Device with a fixed OS name and posting it to the given
 * url through DeviceService, then reducing the reply to a Result.
 */
package com.cyvafen.interactors.device

import com.cyvafen.api.DeviceService
import com.cyvafen.model.device.body.Device
import com.cyvafen.model.device.body.RegisterDeviceBody

import io.reactivex.rxjava3.core.Single

class RegisterDeviceInteractor(private val deviceService: DeviceService) {

	sealed class Result {
		object Success : Result()
		object Failure : Result()
	}

	fun registerDeviceToken(url: String,
							identifier: String,
							systemVersion: String,
							deviceModel: String,
							clientId: String,
							customerAlias: String,
							token: String,
							appVersion: String): Single<Result> {
		val device = Device(identifier,
				"Android OS",
				systemVersion,
				deviceModel,
				clientId,
				customerAlias,
				token,
				appVersion)

		var body = RegisterDeviceBody(device)
		return deviceService.registerDevice(url, body)
				.map {
					Result.Success as Result
				}
				.onErrorReturn {
					// Any error becomes Failure, so the returned Single never signals an error and
					// the error detail is dropped.
					Result.Failure as Result
				}
	}

	companion object {

	}
}
