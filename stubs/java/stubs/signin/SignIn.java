/*
 * Stand-in for TikTok sign-in, which is not rebuilt here (the app signs in on TikTok's own web page
 * in its WebView, and the site leaves its session cookie there). signIn() does what a finished
 * sign-in leaves behind: a new session cookie of the site in the app's WebView cookies; then it
 * answers true. MainActivity.requestLogin and checkLogin (BatchListPage.kt) call it when no session
 * is there; whether the user is signed in is still read by the app's own code (MyApp.isLoggedIn).
 */
package stubs.signin;

import android.webkit.CookieManager;

import java.util.UUID;

public final class SignIn {
    /** The site whose session cookie a sign-in stores (the address MyApp.isLoggedIn reads). */
    public static final String SITE = "https://www.tiktok.com";

    private SignIn() {
    }

    /** Signs in: stores a new session cookie for the site and answers true. */
    public static boolean signIn() {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie(SITE, "sessionid=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/");
        cookies.flush();
        return true;
    }
}
