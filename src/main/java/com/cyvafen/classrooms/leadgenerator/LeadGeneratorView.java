package com.cyvafen.classrooms.leadgenerator;

import android.view.View;

import com.cyvafen.model.common.Gender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A contract for a view in a Lead Generator screen.
 */
public interface LeadGeneratorView {

    void clearInputData();

    /**
     * The callback receives Unit, so it only signals the click and carries no data.
     */
    void setInviteButtonClickListener(Function1<? super Unit, Unit> callback);

    void setLearnMoreButtonClickListener(Function1<? super Unit, Unit> callback);

    /**
     * The callback receives the current name text as a CharSequence.
     */
    void setOnNameInputTextChangeListener(Function1<? super CharSequence, Unit> callback);

    void setOnEmailInputTextChangeListener(Function1<? super CharSequence, Unit> callback);

    void setOnJoinByCodeClickListener(Function1<? super Unit, Unit> callback);

    void setInviteButtonLoading(boolean loading);

    void setInviteButtonEnabled(boolean enabled);

    /**
     * The baby's name arrives as CharSequence and the birth date as an already formatted String.
     */
    void setBabyData(CharSequence babyName, Gender babyGender, String babyBirthDate);

    /**
     * Paired with clearEmailInputError, which removes the error this shows.
     */
    void showEmailInputError();

    void clearEmailInputError();

    View getRootView();
}
