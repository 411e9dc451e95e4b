package au.com.mivalix.models

/**
 * Domain side of the server's reply envelope: its message, result flag and untyped payload.
 */
data class Success(val message: String?, val result: Boolean?, val payload: Any?)
