// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), kept out of the build by
// choice: there is no Google account service here, so every sign-in answers "cancelled".
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public class GoogleSignInAccount {
    @Nullable private final String id;
    @Nullable private final String idToken;
    @Nullable private final String email;
    @Nullable private final String displayName;

    public GoogleSignInAccount(@Nullable String id, @Nullable String idToken, @Nullable String email, @Nullable String displayName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }

    @Nullable public String getId() { return id; }
    @Nullable public String getIdToken() { return idToken; }
    @Nullable public String getEmail() { return email; }
    @Nullable public String getDisplayName() { return displayName; }
}
