/*
 * Shows the gallery list: onCreate inflates the layout, sets the toolbar and builds a
 * GalleryAdapter seeded with an action index. The adapter's selection and that index are written
 * to the saved-state bundle and read back when the activity is recreated.
 */
package org.melravik.eyes.android.gallery

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import org.melravik.eyes.android.databinding.GalleryActivityBinding

/**
 * Displays the current images.
 */
class GalleryActivity : AppCompatActivity() {
	lateinit var binding : GalleryActivityBinding
	private lateinit var adapter : GalleryAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
			binding = GalleryActivityBinding.inflate(getLayoutInflater())

			setContentView(binding.rootView)
			setSupportActionBar(binding.toolbar as Toolbar)

		// On a first launch the bundle is null, so the index starts at 0.
		val actionIndex = savedInstanceState?.getInt("gallery_action_index") ?: 0
		adapter = GalleryAdapter(this, actionIndex)

		(binding.recyclerView as RecyclerView).apply {
			setAdapter(this@GalleryActivity.adapter)
		}
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		// The adapter already exists here because Android calls onCreate before this callback.
		adapter.selectionTracker.onRestoreInstanceState(savedInstanceState)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		adapter.selectionTracker.onSaveInstanceState(outState)
		// This key must match the one onCreate reads.
		outState.putInt("gallery_action_index",  adapter.actionWorker.actions.previousIndex())
	}
}
