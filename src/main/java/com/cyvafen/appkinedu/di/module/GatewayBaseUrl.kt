package com.cyvafen.appkinedu.di.module

/**
 * The push gateway's address (devices, push statuses), a setting beside ApiBaseUrl:
 * `-Dcyvafen.gateway.baseUrl=...` on the JVM points the workers at another gateway. Read at each call.
 */
object GatewayBaseUrl {

    const val PROPERTY = "cyvafen.gateway.baseUrl"
    const val DEFAULT_ROOT = "https://notify-gateway.example/prod/"

    fun of(path: String): String = System.getProperty(PROPERTY, DEFAULT_ROOT).let { if (it.endsWith("/")) it else "$it/" } + path
}
