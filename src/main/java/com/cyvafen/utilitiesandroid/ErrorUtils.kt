package com.cyvafen.utilitiesandroid

import com.facebook.FacebookAuthorizationException
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorUtils(private val networkUtils: NetworkUtils) {

    /**
     * Method that validates de throwable from the api to retrieve the error body or message <br></br>
     * handleException method
     *
     * @param e Throwable [Throwable]
     * @throws IOException [IOException]
     */
    @Throws(IOException::class)
    fun handleException(e: Throwable): ErrorExceptionType {
        // Offline takes precedence: e is neither inspected nor logged.
        if (!networkUtils.isNetworkAvailable()) return ErrorExceptionType.OFFLINE

        // Reading the error body consumes it and may throw IOException. Network and auth failures
        // log at info, others at error.
        when (e) {
            is HttpException -> Timber.i(e.response()?.errorBody()?.string())
            is FacebookAuthorizationException,
            is SocketTimeoutException,
            is UnknownHostException,
            is SocketException,
            -> Timber.i(e)
            else -> Timber.e(e)
        }
        // Every failure while online maps to UNKNOWN.
        return ErrorExceptionType.UNKNOWN
    }
}
