package au.com.mivalix.presentation.extensions

import android.content.SharedPreferences
import au.com.mivalix.presentation.Constant
import com.google.gson.Gson

fun SharedPreferences.getToken(): String? = getString(Constant.PREF_TOKEN, null)

@JvmName("getTokenOf")
fun getToken(preferences: SharedPreferences): String? = preferences.getToken()

fun SharedPreferences.setToken(token: String?) = edit().putString(Constant.PREF_TOKEN, token).apply()

fun SharedPreferences.setValue(key: String, value: String?) = edit().putString(key, value).apply()

/** The value stored under key when it is a T, else null. */
inline fun <reified T> SharedPreferences.getValue(key: String): T? = all[key] as? T

/** Removes every stored value: token, user and flags. */
fun SharedPreferences.clearAll() = edit().clear().apply()

fun Any.toJsonString(): String = Gson().toJson(this)
