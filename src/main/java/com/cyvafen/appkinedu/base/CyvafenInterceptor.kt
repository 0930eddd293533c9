/*
 * Wraps each OkHttp call by stamping JSON and user-agent headers on the request, then reshaping
 * what comes back. HTML responses become a 503 JSON error body, PDF responses pass through
 * untouched, and all others are read fully, logged and rebuilt with the same content. Any
 * exception from the call is caught and returned as a synthetic 999 response, so callers get a
 * Response instead of an exception.
 */
package com.cyvafen.appkinedu.base

import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import timber.log.Timber

class CyvafenInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.tag("CyvafenInterceptor")
            .i("JSON request: " + request.url.toUrl().toExternalForm())

        return try {
            // header() replaces existing values, so these three headers override whatever the
            // request carried.
            val response = chain.proceed(buildRequestWithUserAgent(request))
            when {
                // HTML is checked first, and PDF bodies skip logAndRebuildResponse so they are
                // never read into memory as a string.
                isHtmlResponse(response) -> buildHtmlErrorResponse(response)
                isPdfResponse(response) -> response
                else -> logAndRebuildResponse(response)
            }
        } catch (e: Exception) {
            Timber.tag("CyvafenInterceptor").e(e, "Error while intercepting request")
            // Every Exception, including IO failures, is caught here, so the call completes with
            // code 999 instead of failing.
            buildGenericErrorResponse(request, e)
        }
    }

    private fun buildRequestWithUserAgent(request: Request): Request {
        return request.newBuilder()
            .header("Content-type", "application/json")
            .header("User-Agent", userAgent)
            .header("Accept", "application/json")
            .build()
    }

    private fun isHtmlResponse(response: Response): Boolean {
        // With no body or no content type, the string is "null", so such responses fall through to
        // the logging branch.
        return response.body?.contentType().toString().contains("text/html")
    }

    private fun isPdfResponse(response: Response): Boolean {
        return response.body?.contentType().toString().contains("application/pdf")
    }

    private fun buildHtmlErrorResponse(response: Response): Response {
        val errorSchema = HttpErrorResponse(
            errorData = HttpErrorResponseData(
                status = "503",
                message = "Intercepted text/html response instead of application/json",
                code = "bad_content_type"
            )
        )
        // The original body is closed because it is being replaced and would otherwise stay open.
        response.body?.close()
        return response.newBuilder()
            .code(503)
            .body(Gson().toJson(errorSchema).toResponseBody("application/json".toMediaTypeOrNull()))
            .build()
    }

    private fun logAndRebuildResponse(response: Response): Response {
        // string() reads the whole body and closes it, which is why a new body must be built from
        // the text.
        val responseString = response.body?.string()
        val responseContentType = response.body?.contentType()

        Timber.tag("CyvafenInterceptor").i("JSON responseContentType: $responseContentType")
        Timber.tag("CyvafenInterceptor").i("JSON response: $responseString")

        return response.newBuilder()
            .body(responseString?.toResponseBody(responseContentType))
            .build()
    }

    private fun buildGenericErrorResponse(request: Request, e: Exception): Response {
        val errorMessage = when (e) {
            is SocketTimeoutException -> "Timeout - Please check your internet connection"
            is UnknownHostException -> "Unable to make a connection. Please check your internet"
            is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
            else -> "Network error: ${e.localizedMessage}"
        }
        // Built for the original request without any network response, this carries the message
        // both as the status message and as a body with no media type.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .code(999) // Custom error code
            .message(errorMessage)
            .body(errorMessage.toResponseBody(null))
            .build()
    }

    companion object
}
