/*
 * Moshi qualifier for fields and parameters whose JSON null XNullableAdapterFactory must read and
 * write explicitly.
 */
package au.com.mivalix.client.tools

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class XNullable
