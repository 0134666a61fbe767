// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): SharedPrefsCookiePersistor, keeps
// persistent cookies in SharedPreferences as Set-Cookie strings, written for this app.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences mPrefs;

    public SharedPrefsCookiePersistor(Context context) {
        mPrefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : mPrefs.getAll().values()) {
            // 值为 "来源地址|Set-Cookie 串"
            String[] parts = String.valueOf(value).split("\\|", 2);
            HttpUrl url = HttpUrl.parse(parts[0]);
            Cookie cookie = url == null || parts.length < 2 ? null : Cookie.parse(url, parts[1]);
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            String url = (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path();
            // Saves the source address plus the cookie's string form; the library instead saves an
            // encoded serialized cookie under a scheme, domain, path and name key.
            editor.putString(cookie.name() + "|" + cookie.domain() + "|" + cookie.path(), url + "|" + cookie);
        }
        editor.apply();
    }
}
