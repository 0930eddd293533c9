/*
 * Dagger factory that builds a ThemeRepository from a ClassroomsService and user preferences. Each
 * get() resolves both providers anew and passes the results to newInstance(), so every call
 * returns a new repository.
 */
package com.cyvafen.classrooms.feed.repository;

import com.cyvafen.api.ClassroomsService;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
    private final Provider<ClassroomsService> classroomsServiceProvider;
    private final Provider<IUserPrefsV2> userPrefsProvider;

    public ThemeRepository_Factory(Provider<ClassroomsService> classroomsServiceProvider,
                                   Provider<IUserPrefsV2> userPrefsProvider) {
        this.classroomsServiceProvider = classroomsServiceProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    @Override
    public ThemeRepository get() {
        return newInstance(classroomsServiceProvider.get(), userPrefsProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get() is called.
     */
    public static ThemeRepository_Factory create(Provider<ClassroomsService> classroomsServiceProvider,
                                                 Provider<IUserPrefsV2> userPrefsProvider) {
        return new ThemeRepository_Factory(classroomsServiceProvider, userPrefsProvider);
    }

    /**
     * Builds a repository from values that are already resolved, for callers that bypass the
     * providers.
     */
    public static ThemeRepository newInstance(ClassroomsService classroomsService, IUserPrefsV2 userPrefs) {
        return new ThemeRepository(classroomsService, userPrefs);
    }
}
