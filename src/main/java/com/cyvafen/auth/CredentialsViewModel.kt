package com.cyvafen.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Keeps the email and password typed on the log-in and sign-up screens, so they survive moving
 * between those screens. Empty until the user types.
 */
class CredentialsViewModel : ViewModel() {

    data class Credentials(val email: String, val password: String)

    private val mutableCredentials = MutableLiveData<Credentials>()

    val credentials: LiveData<Credentials>
        get() = mutableCredentials

    fun setEmail(email: String) {
        mutableCredentials.value = current().copy(email = email)
    }

    fun setPassword(password: String) {
        mutableCredentials.value = current().copy(password = password)
    }

    private fun current() = mutableCredentials.value ?: Credentials(email = "", password = "")
}
