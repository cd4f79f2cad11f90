/*
 * Runs FormsActivity under Robolectric on a "survey" form read from every-field-form.json, which
 * is spliced into the served config before the activity starts. The tests open the form from the
 * list and type into fields through their views. They move between ViewPager2 pages and check the
 * drafts kept in AppStorage.resources. fields() only sees the page shown now, so every click or
 * page change must be followed by settle() before fields are looked up. The photo tests add a
 * camera, and tearDown always shuts it down before closing the server.
 */
package org.melravik.eyes

import android.content.Intent
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.App
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.forms.FormsActivity
import org.melravik.eyes.android.forms.fields.FieldLayout
import org.melravik.eyes.config.RemoteConfig
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.resources.formDrafts
import org.melravik.eyes.resources.images
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class FormsTest {
    private lateinit var server: StandInServer
    private lateinit var activity: FormsActivity

    @Before
    fun setUp() {
        server = startApp()
        val form = File("src/test/resources/every-field-form.json").readText()
        // JsonObject is read-only, so both enclosing objects are rebuilt. Map plus returns a new
        // map, and it would replace an existing "survey" key.
        val config = App.json.parseToJsonElement(server.config).jsonObject.let { config ->
            val formsConfig = config["forms_config"]!!.jsonObject
            val forms = JsonObject(formsConfig["forms"]!!.jsonObject + ("survey" to App.json.parseToJsonElement(form)))
            JsonObject(config + ("forms_config" to JsonObject(formsConfig + ("forms" to forms))))
        }
        // The config is stored before the activity is built, so the form list includes the survey.
        AppStorage.config = App.json.decodeFromString(RemoteConfig.Companion.serializer(), config.toString())
        activity = Robolectric.buildActivity(FormsActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() {
        removeCamera()
        server.close()
    }

    private fun pager() = activity.findViewById<ViewPager2>(R.id.view_pager)

    /** The field layouts of the page shown now. */
    private fun fields(): List<FieldLayout> {
        // The pager's first child is its RecyclerView. It can hold more than one page view, so the
        // one that isShown is chosen.
        val list = (pager().getChildAt(0) as ViewGroup).let { recycler ->
            (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { it.isShown }.findViewById<LinearLayout>(R.id.fields_list)
        }
        // Children of fields_list that are not a FieldLayout are skipped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? FieldLayout }
    }

    private fun field(id: String) = fields().first { it.field.id == id }

    /** Checks the titles of the form list's entries and opens the last one. */
    private fun openLastOf(vararg titles: String) {
        val list = activity.findViewById<LinearLayout>(R.id.container)
        // Only children that have a title view count as entries.
        val items = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.title) != null }
        assertEquals(titles.toList(), items.map { it.findViewById<TextView>(R.id.title).text.toString() })
        items.last().performClick()
        settle()
        // Up to 100 extra short rounds run until 13 fields are shown. The loop ends quietly even
        // if they never appear, and the caller's assertions catch that.
        repeat(100) { if (fields().size < 13) settle(2) }
    }

    private fun openSurvey() = openLastOf("Tree survey", "Site survey")

    /** Answers the first page's required fields, and the depth as 250 cm. */
    private fun fillInFirstPage() {
        field("name").findViewById<EditText>(R.id.text_input).setText("Pond edge")
        field("count").findViewById<EditText>(R.id.text_input).setText("4")
        field("depth").findViewById<EditText>(R.id.text_input).setText("250")
        field("water").findViewById<View>(R.id.btn_negative).performClick()
        (field("soil").findViewById<android.widget.Spinner>(R.id.spinner)).setSelection(2)
        settle()
    }

    /** Goes to the last page and taps [button] there. */
    private fun finishWith(button: Int) {
        // With three pages, for example, itemCount - 1 is 2, the last page, which holds the submit
        // and save buttons.
        pager().currentItem = pager().adapter!!.itemCount - 1
        settle()
        activity.findViewById<View>(button).performClick()
        settle()
    }

    @Test
    fun aFormWithEveryFieldKindIsFilledValidatedAndSubmitted() {
        openSurvey()
        assertEquals(13, fields().size)
        assertEquals(View.GONE, field("sketch").visibility)
        val image = (field("hint").findViewById<TextView>(R.id.description).text as Spanned).getSpans(0, 100, ImageSpan::class.java).single()
        assertEquals("the inline image was loaded: missing, so the warning shows", 1, image.drawable.level)

        finishWith(R.id.btn_submit)
        // A submit with empty required fields leaves no draft marked submitted, and it shows page
        // 0 again with the error on soil.
        assertEquals("the first invalid page is shown", 0, pager().currentItem)
        assertEquals("This field must be filled in.", field("soil").findViewById<TextView>(R.id.txt_error).takeIf { it.isShown }?.text.toString())

        fillInFirstPage()
        finishWith(R.id.btn_submit)

        val draft = AppStorage.resources.formDrafts.single()
        assertTrue(draft.isSubmitted)
        assertEquals("\"Pond edge\"", draft.data["basics"]!!["name"].toString())
        assertEquals("\"clay\"", draft.data["basics"]!!["soil"].toString())
        assertEquals("centimetres, the first unit, are stored in metres", "2.5", draft.data["basics"]!!["depth"].toString())
    }

    @Test
    fun aDecimalIsTypedWithItsSeparatorAndALoneSeparatorIsNoNumber() {
        openSurvey()
        val depth = field("depth").findViewById<EditText>(R.id.text_input)
        // Real key events go through the EditText's key handling character by character, separator
        // included, which setText would bypass.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("2.5".toCharArray()).forEach { depth.dispatchKeyEvent(it) }
        assertEquals("2.5", depth.text.toString())
        // A separator alone is expected to give no number, so the data is JsonNull.
        depth.setText(".")
        assertEquals(JsonNull, field("depth").data)
    }

    @Test
    @Config(qualifiers = "de")
    fun aSavedDraftIsListedAndReopensWithItsValues() {
        openSurvey()
        assertEquals("the first page's button closes the form", activity.getString(R.string.btn_close), activity.findViewById<TextView>(R.id.btn_back).text.toString())
        fillInFirstPage()
        finishWith(R.id.btn_save_draft)
        assertEquals("2.5", AppStorage.resources.formDrafts.single().data["basics"]!!["depth"].toString())

        // The saved draft appears as a second "Site survey" entry, and the last entry is the one
        // opened.
        openLastOf("Tree survey", "Site survey", "Site survey")
        finishWith(R.id.btn_submit)

        // single() shows that submitting the reopened draft updated it rather than adding a second
        // draft.
        val draft = AppStorage.resources.formDrafts.single()
        assertTrue("every value came back, so the form is valid", draft.isSubmitted)
        assertEquals("\"Pond edge\"", draft.data["basics"]!!["name"].toString())
        assertEquals("metres reopen as metres, written 2,5 here", "2.5", draft.data["basics"]!!["depth"].toString())
    }

    @Test
    fun aPhotoWithNoFormsAndNoDraftsShowsTheEmptyList() {
        // This exact text is cut from the served config before decoding. With photo-1 passed as
        // attachmentOwner, the empty-drafts view is expected to show.
        AppStorage.config = App.json.decodeFromString(RemoteConfig.Companion.serializer(), server.config.replace(""", {"kind": "Manual"}""", ""))
        storePhoto("photo-1")
        val list = Robolectric.buildActivity(FormsActivity::class.java, Intent().putExtra("attachmentOwner", "photo-1")).setup().get()
        settle()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.drafts_empty).visibility)
    }

    @Test
    fun aConditionShowsAGroupWhenItsAnswerIsGiven() {
        openSurvey()
        val pages = pager().adapter!!.itemCount
        // Ticking the first birds option adds one page. Unticking it removes the page again.
        field("birds").findViewById<LinearLayout>(R.id.container).let { (it.getChildAt(0) as CheckBox).isChecked = true }
        settle()
        assertEquals(pages + 1, pager().adapter!!.itemCount)

        field("birds").findViewById<LinearLayout>(R.id.container).let { (it.getChildAt(0) as CheckBox).isChecked = false }
        settle()
        assertEquals(pages, pager().adapter!!.itemCount)
        // isActive is read from the shared AppStorage.config, so the condition changes the stored
        // form's group 1 itself.
        assertFalse(AppStorage.config.formsConfig.forms["survey"]!!.groups[1].isActive)
    }

    /** Opens the camera from the photo field [id] and gives it a precise fix. */
    private fun openCameraFor(id: String) {
        field(id).findViewById<View>(R.id.btn_take_photo).performClick()
        settle()
        // fix(4f) first idles the looper for 5 s and then sends a GPS location with 4 m accuracy.
        fix(4f)
    }

    private fun shoot(shutter: Int) {
        activity.findViewById<View>(shutter).performClick()
        settle()
    }

    @Test
    fun aPhotoTakenForAPhotoFieldIsHandedBackToIt() {
        addBackCamera()
        openSurvey()
        openCameraFor("overview")
        // One shutter tap stores one image owned by the field id. The field's data then becomes
        // that image's id as a JSON string.
        shoot(R.id.btn_shutter)
        val photo = AppStorage.resources.images.single()
        assertEquals("overview", photo.attachmentOwner)
        assertEquals("\"${photo.id}\"", field("overview").data.toString())
    }

    @Test
    fun yesAndNoPhotosForACollectionAreHandedBackOnceItIsFull() {
        addBackCamera()
        openSurvey()
        field("birds").findViewById<LinearLayout>(R.id.container).let { (it.getChildAt(0) as CheckBox).isChecked = true }
        settle()
        // The page added by the birds tick makes page 1 available, and pairs is looked up there.
        pager().currentItem = 1
        settle()
        openCameraFor("pairs")
        // The true and false shutters each take one photo. The camera stays open after the first
        // and hands both back after the second.
        shoot(R.id.btn_shutter_true)
        assertTrue("the first of two stays on the camera", activity.findViewById<View>(R.id.btn_shutter_false).isShown)
        shoot(R.id.btn_shutter_false)
        // Sorting by timestamp puts the true photo first, matching the order of the data array.
        val photos = AppStorage.resources.images.sortedBy { it.timestamp }.map { it.id }
        assertEquals(2, photos.size)
        assertEquals(App.json.parseToJsonElement("""{"photos": ["${photos[0]}", "${photos[1]}"], "data": [true, false]}"""), field("pairs").data)
    }
}
