/*
 * Keeps the login token and a short profile in a private SharedPreferences file named
 * swimpoint_auth. Each property reads or writes one key, and clear wipes the whole file.
 */
package id.my.johanwijanrko.sportsclub.app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Simpan sesi login ringan (token + profil ringkas) di SharedPreferences.
 */
class TokenStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("swimpoint_auth", Context.MODE_PRIVATE)

    /**
     * Writes use apply, which updates the in-memory copy at once and saves to disk later, so a get
     * right after a set already sees the new value.
     */
    var token: String?
        get() = prefs.getString(KEY_TOKEN, null)
        set(value) = prefs.edit().putString(KEY_TOKEN, value).apply()

    var userName: String?
        get() = prefs.getString(KEY_NAME, null)
        set(value) = prefs.edit().putString(KEY_NAME, value).apply()

    var userEmail: String?
        get() = prefs.getString(KEY_EMAIL, null)
        set(value) = prefs.edit().putString(KEY_EMAIL, value).apply()

    var primaryRole: String?
        get() = prefs.getString(KEY_ROLE, null)
        set(value) = prefs.edit().putString(KEY_ROLE, value).apply()

    /**
     * An empty or whitespace-only token counts as logged out, the same as no token.
     */
    fun hasToken() = !token.isNullOrBlank()

    /**
     * Removes every key in the file, so token and all profile fields are gone together.
     */
    fun clear() = prefs.edit().clear().apply()

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_NAME = "name"
        private const val KEY_EMAIL = "email"
        private const val KEY_ROLE = "role"
    }
}
