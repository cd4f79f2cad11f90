/*
 * Each case decodes a FormField from JSON config text with App.json, the app's own decoder, so the
 * "kind" key also picks the field class. It then asks isDataValid about a list of inputs. Each
 * assertEquals lists one Boolean per input, in the order the inputs are given.
 */
package org.melravik.eyes

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.App
import org.melravik.eyes.forms.fields.FormField
import org.robolectric.RobolectricTestRunner

/** Each field kind's rule for its data, on fields decoded from config text as the app decodes them. */
@RunWith(RobolectricTestRunner::class)
class FieldValidationTest {
    private fun field(json: String) = App.json.decodeFromString(PolymorphicSerializer(FormField::class), json)

    /**
     * The text "null" becomes JsonNull, and any other string is parsed as JSON. A string value
     * must therefore carry its own quotes, as in "\"Pond\"".
     */
    private fun FormField.accepts(vararg data: String): List<Boolean> =
        data.map { isDataValid(if (it == "null") JsonNull else App.json.parseToJsonElement(it) as JsonElement) }

    @Test
    fun aRequiredFieldNeedsAValueUnlessItIsOptionalOrInactive() {
        val required = field("""{"kind": "SingleLine", "id": "name", "title": "Name"}""")
        assertEquals(listOf(false, true), required.accepts("null", "\"Pond\""))
        assertEquals(listOf(true), field("""{"kind": "SingleLine", "id": "name", "title": "Name", "optional": true}""").accepts("null"))
        // This changes the same instance that rejected null above, so only isActive differs
        // between the two checks.
        required.isActive = false
        assertEquals(listOf(true), required.accepts("null"))
    }

    @Test
    fun aDateIsAWholeTimestampFromTheStartOfItsRangesFirstDayToTheEndOfItsLast() {
        val day = 86_400_000L
        // The range runs from 5 s into the first day up to the start of the third day. The
        // expectations widen it to whole days: day passes, day - 1 fails, 4 * day - 1 passes and 4
        // * day fails. Text, a fraction and null are all rejected.
        val date = field("""{"kind": "Date", "id": "seen", "title": "Seen", "properties": {"range": {"gte": ${day + 5000}, "lt": ${3 * day}}}}""")
        assertEquals(listOf(true, false, true, false, false, false, false),
            date.accepts("$day", "${day - 1}", "${4 * day - 1}", "${4 * day}", "\"Monday\"", "1.5", "null"))
    }

    @Test
    fun aMultiselectNeedsAtLeastOneChoice() {
        val birds = field("""{"kind": "Multiselect", "id": "birds", "title": "Birds", "properties": {"options": [{"value": "owl", "title": "Owl"}]}}""")
        assertEquals(listOf(false, true, false), birds.accepts("[]", "[\"owl\"]", "\"owl\""))
    }

    @Test
    fun aPhotoCollectionHoldsAsManyPhotosAsItsRangeAllows() {
        // With gte 2 and lt 4, two or three photos pass, so one to four photos give false, true,
        // true, false. A bare string with no photos object is rejected.
        val photos = field("""{"kind": "GpsPhotoCollection", "id": "details", "title": "Details", "properties": {"range": {"gte": 2, "lt": 4}}}""")
        assertEquals(listOf(false, true, true, false, false),
            photos.accepts("""{"photos": ["a"]}""", """{"photos": ["a", "b"]}""", """{"photos": ["a", "b", "c"]}""", """{"photos": ["a", "b", "c", "d"]}""", "\"a\""))
    }
}
