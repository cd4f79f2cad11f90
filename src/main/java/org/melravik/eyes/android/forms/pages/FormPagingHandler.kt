package org.melravik.eyes.android.forms.pages

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.snackbar.Snackbar

import kotlinx.serialization.json.JsonObject

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android.forms.FormFragment
import org.melravik.eyes.android.forms.activePages
import org.melravik.eyes.forms.FormGroup

class FormPagingHandler(
	private val formFragment: FormFragment
) : ViewPager2.OnPageChangeCallback() {

	/**
	 * Page that was selected before the current change; read before being overwritten at the end
	 * of onPageSelected.
	 */
	private var oldPosition: Int = 0
	private var knowsAboutSubmit: Boolean = false
	/**
	 * Page to scroll back to once scrolling goes idle; -1 means no reset is pending.
	 */
	private var resetTo: Int = -1

	override fun onPageScrollStateChanged(state: Int) {
		// scroll page back if the new page is invalid
		if (state == ViewPager2.SCROLL_STATE_IDLE) {
			// Jumping while a scroll is still settling would fight the running animation, so the
			// reset waits for idle.
			if (resetTo != -1) {
				formFragment.binding.viewPager.setCurrentItem(resetTo, true)
			}
		}
	}

	override fun onPageSelected(position: Int) {
		// Set resetTo to the current position if submitting
		if (!knowsAboutSubmit && formFragment.clickedSubmit) {
			// The first page reached after submit is clicked becomes the target, so its errors
			// show when it is selected again.
			resetTo = position
			knowsAboutSubmit = true
		}

		// Show last invalid field if page is equal to the invalid position
		if (resetTo == position) {
			val view = formFragment.binding.viewPager
			Snackbar.make(view, R.string.forms_required_field_empty, Snackbar.LENGTH_SHORT).show()

			val tab = formFragment.binding.tabs.getTabAt(resetTo)

			tab?.setIcon(R.drawable.baseline_error_24)

			val fragment = formFragment.childFragmentManager.fragments
				.filterIsInstance<FormGroupFragment>()
				.firstOrNull { it.position == position }

			fragment?.layouts?.forEach { layout ->
				layout.showErrorIfInvalid()
			}

			// Clearing all three flags lets the next submit start a fresh cycle.
			resetTo = -1
			knowsAboutSubmit = false
			formFragment.clickedSubmit = false
		}

		// Save current page to draft
		formFragment.let {
			// The draft is saved for the page being left, not the one just selected; an inactive
			// group stores an empty object.
			val currentPage = it.activePages[oldPosition] as FormGroup
			if (currentPage != FormGroup.START && currentPage != FormGroup.END) {
				val fragment = it.childFragmentManager.fragments
					.filterIsInstance<FormGroupFragment>()
					.firstOrNull { fragment -> fragment.position == oldPosition }

				if (fragment != null) {
					val pair = (currentPage.id to JsonObject(if (fragment.group.isActive)  fragment.getActualData() else emptyMap()))

					it.draft = it.draft.copy(
						data = it.draft.data + pair
					)
				}
			}
		}

		if (!AppStorage.config.formsConfig.allowEditing) {
			// Only pages passed over by moving forward are checked; the first invalid one becomes
			// the reset target and the loop stops.
			for (index in oldPosition until position) {
				val page = formFragment.activePages[index] as FormGroup

				if (page.isDataValid(formFragment.draft.data[page.id] as Map<String, *>?)) {
					val tab = formFragment.binding.tabs.getTabAt(index)
					if (tab != null) {
						tab.icon = null
					}
				} else {
					resetTo = index
					break
				}
			}
		} else {
			resetTo = -1
		}

		// if the positions "are not the same" (one of them is 0), update the back button
		if ((position == 0) xor (oldPosition == 0)) {
			formFragment.binding.btnBack.apply {
				setText(if (position == 0) R.string.btn_close else R.string.back)
				setCompoundDrawablesRelativeWithIntrinsicBounds(
					if (position == 0) R.drawable.outline_cancel_24 else R.drawable.baseline_arrow_back_24,
					0, 0, 0
				)
			}
		}

		// if the positions "are not the same", update the next button
		val highest = formFragment.activePages.lastIndex
		// Next is hidden on the last page and shown again only when leaving it.
		if ((position == highest) xor (oldPosition == highest)) {
			formFragment.binding.btnNext.visibility = if (position == highest) View.INVISIBLE else View.VISIBLE
		}

		// assign position to the variable
		oldPosition = position
	}
}
