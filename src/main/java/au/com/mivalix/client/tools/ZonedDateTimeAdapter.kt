package au.com.mivalix.client.tools

import com.squareup.moshi.JsonWriter
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ZonedDateTimeAdapter : XNullableJsonAdapter<ZonedDateTime>() {
    private val formatter = DateTimeFormatter.ISO_DATE_TIME

    override fun fromNonNullString(nextString: String): ZonedDateTime {
        // ISO_DATE_TIME makes the offset optional. Without one, ZonedDateTime.parse throws a
        // DateTimeException and the fallback below runs.
        return try {
            ZonedDateTime.parse(nextString, formatter)
        } catch (e: DateTimeException) {
            // No zone in the string: treat it as UTC
            LocalDateTime.parse(nextString, formatter)
                .atZone(ZoneId.of("Z"))
        }
    }


    /**
     * Uses the same formatter, so the output parses back. A region zone adds its id in brackets.
     * A null date is written as JSON null.
     */
    override fun toJson(writer: JsonWriter?, value: ZonedDateTime?) {
        if (value != null && writer != null) {
            writer.value(value.format(formatter))
        } else if (writer != null) {
            writer.nullValue()
        }
    }
}
