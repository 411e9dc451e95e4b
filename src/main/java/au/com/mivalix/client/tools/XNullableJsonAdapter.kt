/*
 * Base for adapters that read a JSON string into T: a null token is consumed and returned as null,
 * and any other value goes to fromNonNullString.
 */
package au.com.mivalix.client.tools

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

abstract class XNullableJsonAdapter<T>:JsonAdapter<T>() {
    abstract fun fromNonNullString(nextString: String): T

    override fun fromJson(reader: JsonReader): T? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            fromNonNullString(reader.nextString())
        } else {
            reader.nextNull()
        }
    }
}
