/*
 * Sorts request failures into categories and numeric ids, using only the type of the Throwable
 * passed in. The companion functions share no state and can be called in any order.
 */
package com.cyvafen.utilities

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.NoSuchElementException

import retrofit2.HttpException

/**
 * Error categories derived from request failures
 */
enum class CommonError {

    NETWORK, OTHER, ITEM_ALREADY_BEEN_TAKEN, NO_MORE_ITEMS;

    companion object {

        fun getCodeError(e: Throwable): Int {
            // Non-HTTP failures report 404.
            return when (e) {
                is HttpException -> e.code()
                else -> 404
            }
        }

        fun fromThrowable(e: Throwable): CommonError {
            return when (e) {
                is HttpException -> {
                    when (e.code()) {
                        // Only 403 gets its own category; a 500, for example, becomes OTHER.
                        403 -> ITEM_ALREADY_BEEN_TAKEN
                        else -> OTHER
                    }
                }
                is NoSuchElementException -> NO_MORE_ITEMS
                is SocketTimeoutException -> OTHER
                is SocketException -> OTHER
                is UnknownHostException -> NETWORK
                else -> OTHER
            }
        }

        fun idFromThrowable(e: Throwable?): Int {
            // The timeout check must come before SocketException, its superclass, or timeouts
            // would give 2. A null input gives 0.
            return when (e) {
                is HttpException -> 1
                is SocketTimeoutException -> 3
                is SocketException -> 2
                is NoSuchElementException -> 5
                else -> 0
            }
        }

    }

}
