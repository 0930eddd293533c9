/*
 * Declares the family and email requests that AuthRepo fulfils through AuthService; every method
 * answers with an RxJava Single of the decoded response.
 */
package com.cyvafen.appkinedu.data.auth;

import com.cyvafen.model.families.CreateFamilyBody;
import com.cyvafen.model.families.CreateFamilyResponse;
import com.cyvafen.model.families.DefaultFamilyResponse;
import com.cyvafen.model.families.FamiliesResponse;
import com.cyvafen.model.families.FamilyResponse;
import com.cyvafen.model.families.UpdateFamilyBody;
import com.cyvafen.model.families.UpdateFamilyResponse;
import com.cyvafen.model.user.EmailAvailableResponse;

import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in user's families and email checks. Each call is returned unsubscribed, so nothing
 * is sent until the caller subscribes.
 */
public interface IAuthRepo {
    Single<FamiliesResponse> getListFamilies();

    Single<FamilyResponse> getFamilyById(int familyId);

    Single<DefaultFamilyResponse> selectDefaultFamily(int familyId);

    /**
     * Answers with a CreateFamilyResponse, the same type that deleteFamily answers with.
     */
    Single<CreateFamilyResponse> createOwnFamily(CreateFamilyBody familyBody);

    /**
     * The body itself names the family to change; AuthRepo sends its familyOwnId.
     */
    Single<UpdateFamilyResponse> familyOwnUpdate(UpdateFamilyBody familyBody);

    Single<CreateFamilyResponse> deleteFamily(int familyId);

    Single<EmailAvailableResponse> validEmail(String email);
}
