/*
 * Sends the signed-in user's family requests and the email availability check to AuthService and
 * returns its Singles unchanged. Every family call carries an authorization header built from the
 * access token in IUserPrefsV2. The create and update bodies are first turned into multipart part
 * maps by toPartMap. The header is read when a method is called, not when its Single is
 * subscribed.
 */
package com.cyvafen.appkinedu.data.auth

import com.cyvafen.api.AuthService
import com.cyvafen.appkinedu.api.converters.toPartMap
import com.cyvafen.converters.toPartMap
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.model.families.CreateFamilyResponse
import com.cyvafen.model.families.DefaultFamilyResponse
import com.cyvafen.model.families.FamiliesResponse
import com.cyvafen.model.families.FamilyResponse
import com.cyvafen.model.families.UpdateFamilyBody
import com.cyvafen.model.families.UpdateFamilyResponse
import com.cyvafen.model.user.EmailAvailableResponse
import io.reactivex.rxjava3.core.Single

class AuthRepo(
    private val authService: AuthService,
    private val userPref: IUserPrefsV2
) : IAuthRepo {

    // Header format is "Token token=<accessToken>".
    private val token: String
        get() = "Token token=${userPref.accessToken}"

    /**
     * A Single built before a sign-in keeps the header of the token that was stored when it was
     * built.
     */
    override fun getListFamilies(): Single<FamiliesResponse> = authService.getFamilies(token)

    override fun getFamilyById(familyId: Int): Single<FamilyResponse> =
        authService.getFamilyById(token, familyId)

    override fun selectDefaultFamily(familyId: Int): Single<DefaultFamilyResponse> =
        authService.postMakeDefaultFamily(token, familyId)

    /**
     * Sent as multipart parts, with the avatar's file among them when there is one.
     */
    override fun createOwnFamily(familyBody: CreateFamilyBody): Single<CreateFamilyResponse> =
        authService.postFamilyWithAvatar(token, familyBody.toPartMap())

    /**
     * The avatar, if any, is compressed in place before it is sent.
     */
    override fun familyOwnUpdate(familyBody: UpdateFamilyBody): Single<UpdateFamilyResponse> =
        authService.putFamily(token, familyBody.familyOwnId, familyBody.toPartMap())

    override fun deleteFamily(familyId: Int): Single<CreateFamilyResponse> =
        authService.deleteFamily(token, familyId)

    /**
     * The only call without the token header; just the email is sent.
     */
    override fun validEmail(email: String): Single<EmailAvailableResponse> =
        authService.checkEmailAvailability(email)
}
