package au.com.mivalix.network

import org.json.JSONObject
import retrofit2.HttpException

/**
 * Turns a failed call into the text shown to the user.
 */
object ErrorHandler {
    /**
     * The "message" of the server's JSON error body when there is one, else the throwable's own.
     */
    fun getApiErrorMessage(t: Throwable): String? {
        if (t is HttpException) {
            val body = try {
                t.response()?.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            val message = try {
                body?.let { JSONObject(it).optString("message") }
            } catch (e: Exception) {
                null
            }
            if (!message.isNullOrEmpty()) return message
        }
        return t.message
    }
}
