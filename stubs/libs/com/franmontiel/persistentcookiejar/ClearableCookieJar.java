// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): ClearableCookieJar, written for this app.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
}
