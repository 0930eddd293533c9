package com.cyvafen.appkinedu.data.auth

import com.cyvafen.api.AuthService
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class AuthRepo(
    private val authService: AuthService,
    private val userPref: IUserPrefsV2
) : IAuthRepo {

    // Header format is "Token token=<accessToken>".
    private val token: String
        get() = "Token token=${userPref.accessToken}"

    override fun getListFamilies(): Single<FamiliesResponse> = authService.getFamilies(token)

    override fun getFamilyById(familyId: Int): Single<FamilyResponse> =
        authService.getFamilyById(token, familyId)

    override fun selectDefaultFamily(familyId: Int): Single<DefaultFamilyResponse> =
        authService.postMakeDefaultFamily(token, familyId)

    /**
     * Without an avatar the family goes as a JSON body; with one, as multipart parts.
     */
    override fun createOwnFamily(familyBody: CreateFamilyBody): Single<CreateFamilyResponse> {
        val avatar = familyBody.avatar ?: return authService.postFamily(token, familyBody)
        val params = mutableMapOf<String, RequestBody?>(
            "name" to familyBody.name.toTextPart(),
            "relationship" to familyBody.relationship.toString().toTextPart()
        )
        params.putAvatar(avatar)
        return authService.postFamilyWithAvatar(token, params)
    }

    override fun familyOwnUpdate(familyBody: UpdateFamilyBody): Single<UpdateFamilyResponse> {
        val params = mutableMapOf<String, RequestBody?>("name" to familyBody.name.toTextPart())
        familyBody.avatar?.let { params.putAvatar(it) }
        return authService.putFamily(token, familyBody.familyOwnId, params)
    }

    override fun deleteFamily(familyId: Int): Single<CreateFamilyResponse> =
        authService.deleteFamily(token, familyId)

    override fun validEmail(email: String): Single<EmailAvailableResponse> =
        authService.checkEmailAvailability(email)

    private fun String.toTextPart(): RequestBody = toRequestBody(TEXT)

    // The file name travels in the part key, as a Retrofit part map gives it no other place.
    private fun MutableMap<String, RequestBody?>.putAvatar(file: File) {
        put("avatar\"; filename=\"${file.name}", file.asRequestBody(IMAGE))
    }

    private companion object {
        val TEXT = "text/plain".toMediaType()
        val IMAGE = "image/*".toMediaType()
    }
}
