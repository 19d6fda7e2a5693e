// Stand-in for Facebook Login: AccessToken, the token a login hands back (see CallbackManager).
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
