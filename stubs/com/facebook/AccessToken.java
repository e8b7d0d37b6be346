package com.facebook;

/**
 * Stand-in for a Facebook access token: the sign-in stand-in (ParseFacebookUtils) sets one once a
 * user is signed in; it holds nothing.
 */
public class AccessToken {

    private static AccessToken current;

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
