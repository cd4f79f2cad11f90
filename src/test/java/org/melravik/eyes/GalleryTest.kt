/*
 * Runs GalleryActivity over two stored photos, photo-1 with no tag and photo-2 tagged "tree". It
 * starts only after a login and a successful config fetch from the server that startApp returns.
 * btn_next and btn_back step between actions, and the action bar title names the current one.
 * Photos are selected with MotionEvents sent to the RecyclerView, then btn_action runs the action.
 * touch advances the main looper by hand while the finger is down, so the hold length decides
 * whether the gesture is a tap or a long press.
 */
package org.melravik.eyes

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.forms.FormsActivity
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.android.gallery.GalleryActivity
import org.melravik.eyes.net.NetworkApi
import org.melravik.eyes.net.checkSessionAndFetchConfig
import org.melravik.eyes.resources.ImageMetadata
import org.melravik.eyes.resources.images
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

/** The gallery's actions as the config gives them: delete, tag, forms, submit. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private lateinit var server: StandInServer
    private lateinit var gallery: GalleryActivity

    @Before
    fun setUp() {
        server = startApp()
        logIn()
        // The fetched config decides the gallery's actions and forms, so it must succeed before
        // the activity is built.
        assertTrue(runBlocking { NetworkApi().checkSessionAndFetchConfig() })
        storePhoto("photo-1")
        storePhoto("photo-2", listOf("tree"))
        gallery = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() = server.close()

    private fun recycler() = gallery.findViewById<RecyclerView>(R.id.recycler_view)
    private fun item(position: Int) = recycler().getChildAt(position)
    private fun button(id: Int) = gallery.findViewById<Button>(id)
    private fun title() = gallery.supportActionBar!!.title.toString()
    private fun string(id: Int) = gallery.getString(id)

    /** Puts a finger on the view in the list at its centre and holds it there for [holdMs] milliseconds; the function returned lifts it, or the gesture ends with [end]. */
    private fun touch(view: View, holdMs: Long, end: Int = MotionEvent.ACTION_UP): () -> Unit {
        // The events go to the RecyclerView, so the child's bounds are mapped into the recycler's
        // coordinates.
        val rect = Rect().also { view.getDrawingRect(it) }
        recycler().offsetDescendantRectToMyCoords(view, rect)
        val start = SystemClock.uptimeMillis()
        recycler().dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0))
        // Moving the clock forward while the finger is down lets long-press timeouts fire, as with
        // a 1000 ms hold.
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS)
        // The closing event reuses the down time, so it ends the same gesture.
        return { recycler().dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), end, rect.exactCenterX(), rect.exactCenterY(), 0)) }
    }

    /** Touches the view in the list at its centre for [holdMs] milliseconds. */
    private fun press(view: View, holdMs: Long) {
        touch(view, holdMs)()
        // The extra 500 ms lets callbacks posted after the lift run before settle.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        settle()
    }

    @Test
    fun holdingAPhotoSelectsItAndDeleteRemovesIt() {
        assertEquals(string(R.string.gaction_delete_title), title())
        assertEquals(2, recycler().childCount)
        // A 1000 ms hold is a long press and selects item 0, and the back button then offers to
        // clear the selection.
        press(item(0), 1000)
        assertEquals(string(R.string.gallery_clear), button(R.id.btn_back).text.toString())

        button(R.id.btn_action).performClick()
        settle()
        assertEquals(listOf("photo-2"), AppStorage.resources.images.map { it.id })
        // Delete removes both the metadata entry and the file at ImageMetadata.getPath.
        assertFalse(File(ImageMetadata.getPath("photo-1")).exists())
        assertEquals(1, recycler().childCount)
        assertEquals(string(R.string.btn_close), button(R.id.btn_back).text.toString())
    }

    @Test
    fun aTapOnASelectedPhotoUnselectsItAndBackGoesToThePreviousAction() {
        button(R.id.btn_next).performClick()
        settle()
        assertEquals(string(R.string.gaction_tag_title), title())
        press(item(0), 1000)
        // The 10 ms press is a tap that unselects the photo. With nothing selected, back offers
        // the previous action.
        press(item(0), 10)
        assertEquals(string(R.string.back), button(R.id.btn_back).text.toString())
        button(R.id.btn_back).performClick()
        settle()
        assertEquals(string(R.string.gaction_delete_title), title())
    }

    @Test
    fun theTagActionTagsTheSelectedPhotos() {
        button(R.id.btn_next).performClick()
        settle()
        press(item(0), 1000)
        button(R.id.btn_action).performClick()
        settle()
        // Choosing the dialog's first item tags the selected photo. Sorted by id, photo-1 becomes
        // "pond" and photo-2 keeps "tree".
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        settle()
        assertEquals(listOf("pond", "tree"), AppStorage.resources.images.sortedBy { it.id }.map { it.tag })
        // The tag is shown with a "#" prefix.
        assertEquals("#pond", item(0).findViewById<android.widget.TextView>(R.id.tag).text.toString())
    }

    @Test
    fun aPhotoThatTriggersARequiredFormIsMarkedAndATapOpensItsForms() {
        repeat(2) { button(R.id.btn_next).performClick(); settle() }
        assertEquals(string(R.string.gaction_forms_title), title())
        // photo-1 shows no mark. photo-2, tagged "tree", shows a red mark until a submitted "tree"
        // draft exists for it.
        assertEquals(View.GONE, item(0).findViewById<ImageView>(R.id.icon_action).visibility)
        val marked = item(1).findViewById<ImageView>(R.id.icon_action)
        assertEquals(View.VISIBLE, marked.visibility)
        assertTrue("red while the required form is missing", marked.colorFilter != null)

        press(item(1), 10)
        val started = shadowOf(gallery).nextStartedActivity
        assertEquals(FormsActivity::class.java.name, started.component!!.className)
        assertEquals("photo-2", started.getStringExtra("attachmentOwner"))

        // The submitted draft is saved first. The RESULT_OK result is then expected to make the
        // gallery redraw its marks.
        AppStorage.saveToStorage(FormDraft.createNew("tree", "photo-2").copy(isSubmitted = true))
        shadowOf(gallery).receiveResult(started, Activity.RESULT_OK, null)
        settle()
        assertEquals("the submitted form clears the mark", null, item(1).findViewById<ImageView>(R.id.icon_action).colorFilter)
    }

    @Test
    fun holdingAPhotoUnderFormsCountsItsForms() {
        repeat(2) { button(R.id.btn_next).performClick(); settle() }
        // The finger is never lifted, so the popup stays open while its text is read.
        touch(item(1), 300)
        val text = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as TextView).text.toString()
        assertEquals("Drafts attached: 0\nForms for this photo: 1\nRequired drafts attached: 0\nForms it can have: 1", text)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun holdingTheEnlargeButtonShowsThePhotoUntilReleased() {
        // NATIVE graphics lets a real 4×4 PNG be written, which gives the enlarge popup a bitmap
        // to show.
        File(ImageMetadata.getPath("photo-1")).outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val lift = touch(item(0).findViewById(R.id.btn_enlarge), 300)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        lift()
        assertFalse(popup.isShowing)

        // Calling the returned function at once ends the gesture with ACTION_CANCEL instead of
        // ACTION_UP.
        touch(item(0).findViewById(R.id.btn_enlarge), 300, MotionEvent.ACTION_CANCEL)()
        assertFalse("a cancelled gesture closes it too", shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun submitSchedulesTheUploadAndClosesTheGallery() {
        repeat(3) { button(R.id.btn_next).performClick(); settle() }
        assertEquals(string(R.string.gaction_submit_title), title())
        button(R.id.btn_action).performClick()
        settle()
        assertTrue(gallery.isFinishing)
        // The upload is enqueued as unique work named "batchImageUpload", and exactly one entry is
        // expected.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("batchImageUpload").get()
        assertEquals(1, work.size)
    }
}
