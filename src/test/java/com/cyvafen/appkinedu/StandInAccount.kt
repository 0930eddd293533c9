package com.cyvafen.appkinedu

import android.content.Context
import com.cyvafen.api.AuthService
import com.cyvafen.api.BabyService
import com.cyvafen.appkinedu.di.module.ApiBaseUrl
import com.cyvafen.interactors.authentication.CheckEmailIsLinkedToAccountInteractor
import com.cyvafen.interactors.authentication.CredentialLoginInteractor
import com.cyvafen.interactors.baby.CreateBabyDataSource
import com.cyvafen.interactorsandroid.authentication.CredentialEncoder
import com.cyvafen.localstorage.BabyPrefs
import com.cyvafen.localstorage.UserPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.babies.babyresponse.Baby
import com.cyvafen.model.common.Gender
import com.cyvafen.model.user.SignUpBody
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar

/**
 * An account in the backend stand-in (at the app's ApiBaseUrl): it signs up, then logs in with the
 * app's credential log-in and is stored in the app's prefs as its log-in screen stores it; with a
 * baby, the app's create-baby call adds one to the account's family, stored as the current baby and returned.
 */
object StandInAccount {

    /**
     * Builds a new Retrofit client for each service. It uses Gson for bodies and the RxJava 3 call
     * adapter, which the blocking Rx calls below rely on.
     */
    private fun <T> service(prefix: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(ApiBaseUrl.of(prefix))
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    /**
     * Returns the created baby when withBaby is true, and null otherwise. Any failure in sign-up,
     * log-in or baby creation surfaces as an exception from the blocking calls.
     */
    fun signIn(context: Context, withBaby: Boolean): Baby? {
        val auth = service(ApiBaseUrl.V3, AuthService::class.java)
        val prefs = UserPrefsV2(context, UserPrefs(context, Gson()), Gson())
        // blockingGet waits for the sign-up answer and discards its body; the account is then used
        // only through the log-in below.
        auth.signUp(
            SignUpBody(
                email = "ana@example.com", password = "secret-1", name = "Ana", lastname = "Ruiz",
                locale = "en", gender = "female", idfa = "device-1", relationship = 1,
                receiptData = null, appInstanceId = "instance-1"
            )
        ).blockingGet()
        val login = CredentialLoginInteractor(prefs, auth, CheckEmailIsLinkedToAccountInteractor(auth), CredentialEncoder())
        // The interactor is an Rx transformer. One Params item goes in, and ofType keeps only
        // Success results, so blockingFirst throws if the log-in yields no Success.
        val result = Observable.just(CredentialLoginInteractor.Params("ana@example.com", "secret-1"))
            .compose(login.transformer)
            .ofType(CredentialLoginInteractor.Result.Success::class.java)
            .blockingFirst()
        // Only the user id, email, name and access token are taken from the log-in result.
        prefs.userId = result.user.id
        prefs.userEmail = result.user.email
        prefs.userName = result.user.name
        prefs.accessToken = result.token
        // createBaby returns a Flow, so runBlocking with first() waits for its first emission.
        return if (withBaby) runBlocking {
            // The birthday is ten months before the current clock time.
            val birthday = Calendar.getInstance().apply { add(Calendar.MONTH, -10) }
            // Dispatchers.Unconfined starts the data source's work on the calling thread. family!!
            // requires the signed-in user to have a family, and the cast throws unless the first
            // emission is Success.
            val created = CreateBabyDataSource(service(ApiBaseUrl.V3, BabyService::class.java), prefs, Dispatchers.Unconfined)
                .createBaby("Leo", "Ruiz", Gender.MALE, birthday, result.user.family!!.id, 40)
                .first() as CreateBabyDataSource.CreateBabyResult.Success
            // As the create-baby screen stores the new baby (CreateBabyProfileViewModel.saveNewBaby).
            BabyPrefs(context, UserPrefs(context, Gson())).apply {
                // The created baby's id, name, developmental age and gender become the current
                // baby.
                babyId = created.baby.id
                babyName = created.baby.name
                babyDevAgeInMonths = created.baby.developmentalAgeInMonths
                // Gender.fromValue turns the baby's gender value back into the enum.
                babyGender = Gender.fromValue(created.baby.gender)
            }
            created.baby
        } else null
    }
}
