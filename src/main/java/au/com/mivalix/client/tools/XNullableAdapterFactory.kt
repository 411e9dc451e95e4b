/*
 * Lets Moshi properties marked XNullable carry JSON null in both directions. For any request whose
 * annotations include XNullable, create returns a wrapper adapter; otherwise it returns null, so
 * Moshi moves on to later factories. The wrapper handles null itself and passes non-null values to
 * the next adapter in Moshi's chain for the same type. That adapter is requested with XNullable
 * removed, so this factory does not match it again and loop.
 */
package au.com.mivalix.client.tools

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class XNullableAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return if (annotations.any { it is XNullable }) {
            object : JsonAdapter<Any>() {
                override fun fromJson(reader: JsonReader): Any? {
                    // Peek does not consume the token, so the delegate adapter still reads the
                    // whole value.
                    return if (reader.peek() != JsonReader.Token.NULL) {
                        moshi.nextAdapter<Any>(
                            this@XNullableAdapterFactory, type,
                            removeXNullableAnnotation(annotations)
                        )?.fromJson(reader)
                    } else {
                        reader.nextNull()
                    }
                }

                override fun toJson(writer: JsonWriter, value: Any?) {
                    if (value == null) {
                        // Write an explicit null even when the writer is set to skip nulls
                        val serializeNulls = writer.serializeNulls
                        writer.serializeNulls = true
                        writer.nullValue()
                        // Restores the caller's setting so other values on the same writer still
                        // follow it.
                        writer.serializeNulls = serializeNulls
                    } else {
                        moshi.nextAdapter<Any>(
                            this@XNullableAdapterFactory, type,
                            removeXNullableAnnotation(annotations)
                        )?.toJson(writer, value)
                    }

                }
            }
        } else {
            null
        }
    }

    private fun removeXNullableAnnotation(annotations: MutableSet<out Annotation>): MutableSet<Annotation> {
        // Builds a new set, leaving the annotation set Moshi passed in unchanged.
        return annotations.filterNot { it is XNullable }.toMutableSet()
    }

}
