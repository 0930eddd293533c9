/*
 * Base class for presenters that keeps the attached view and turns failures into error screens,
 * messages and logs. Subclasses decide how a message or an error screen is shown. attachView must
 * run before anything reads view. handleError acts on the UI and rethrows unknown errors, while
 * handleException only logs and returns a type.
 */
package com.cyvafen.appkinedu.base

import com.facebook.FacebookAuthorizationException
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

/**
 * All presenters should extend this class
 *
 *
 * Presenters in MVP manage the communication between the View and the Model. When a View needs
 * to get updated data, it asks it's Presenter, which prepares this data and returns it to the view.
 *
 * @param V Type of view this presenter works with
 */
abstract class BasePresenter<V : Any> {

    /**
     * Reading this before attachView throws UninitializedPropertyAccessException.
     */
    lateinit var view: V
        protected set

    open fun attachView(view: V) {
        this.view = view
    }

    /**
     * Does nothing by default, so the view reference stays set after detaching.
     */
    open fun detachView() {}

    abstract fun showErrorMessage(message: String)

    abstract fun openErrorScreen(error: ErrorViewsActivity.StartViewError)

    fun handleError(e: Throwable) {
        when (e) {
            is HttpException -> {
                // Every HttpException opens the OFFLINE screen first. Codes 401, 403, 404, 422 and
                // 500 also show a message, and any other code shows only the screen.
                openErrorScreen(ErrorViewsActivity.StartViewError.OFFLINE)
                Timber.tag("HttpException-aOS").e(
                    e.localizedMessage + "-" + e.cause + "-" + e.response()?.errorBody()?.string()
                )
                Timber.e(e)
                when (e.code()) {
                    401 -> showErrorMessage("Your session has expired")
                    422 -> showErrorMessage("Incorrect parameters")
                    500 -> showErrorMessage("An internal error occurred")
                    403 -> showErrorMessage("Unsupported operation")
                    404 -> showErrorMessage("Couldn't find item")
                }
            }
            is SocketTimeoutException, is UnknownHostException, is SocketException -> {
                Timber.tag("OtherException-aOS")
                    .e(e.localizedMessage + " - " + e.cause)
                Timber.w(e, "probe/something-went-wrong")

                openErrorScreen(ErrorViewsActivity.StartViewError.WENT_WRONG)
            }
            else -> {
                // Any other throwable propagates to the caller, so callers of handleError must be
                // ready to receive it.
                throw e
            }
        }
    }

    /**
     * Every branch returns UNKNOWN, and the branches differ only in logging: HTTP errors log at
     * error level with the error body, connection and Facebook failures log at info, and
     * everything else logs at error.
     */
    fun handleException(e: Throwable): ErrorExceptionType = when (e) {
        is HttpException -> {
            Timber.i(e.response()?.errorBody()?.string())
            Timber.e(e)
            ErrorExceptionType.UNKNOWN
        }
        is FacebookAuthorizationException,
        is SocketTimeoutException,
        is UnknownHostException,
        is SocketException -> {
            Timber.i(e)
            ErrorExceptionType.UNKNOWN
        }
        else -> {
            Timber.e(e)
            ErrorExceptionType.UNKNOWN
        }
    }
}
