/*
 * Shows a form draft as a tabbed ViewPager2, one page per form group, plus a closing page and, for
 * attachment drafts, an opening page. The draft is decoded from the navigation arguments, and a
 * ConditionsManager built from its form is kept in the view model. Only active pages reach the
 * pager. The adapter's stable item ids are indexes into the full page list, so pages hidden and
 * reshown by conditions keep their identity. The pager position goes into the view model when the
 * view is destroyed and is restored when the view is recreated.
 */
package org.melravik.eyes.android.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator

import org.melravik.eyes.android.App
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.FormsHolderBinding
import androidx.core.os.bundleOf
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import org.melravik.eyes.android.forms.pages.FormAboutFragment
import org.melravik.eyes.android.forms.pages.FormFinalizeFragment
import org.melravik.eyes.android.forms.pages.FormGroupFragment
import org.melravik.eyes.android.forms.pages.FormPagingHandler
import org.melravik.eyes.forms.FormGroupSerializer
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.forms.FormGroup
import org.melravik.eyes.forms.conditionals.ConditionalUiHandler
import org.melravik.eyes.resources.AttachmentType

class FormFragment : Fragment(), ConditionalUiHandler {
    val args by navArgs<FormFragmentArgs>()
    lateinit var draft: FormDraft
    private val vm by viewModels<FormViewModel>()
    var clickedSubmit = false
    var clickedDelete = false
    /**
     * Built lazily on first use, after onCreate has set pages. A page's index in this list is its
     * adapter item id.
     */
    private val pageIds by lazy {
        pages.map { it.id }
    }
    lateinit var binding: FormsHolderBinding

    /**
     * Filters again on every call, so pager positions always index the current active pages, not
     * the full list.
     */
    fun getActivePages(): ArrayList<FormGroup>
        = ArrayList(pages.filter(FormGroup::isActive))

    lateinit var pages: List<FormGroup>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        draft = App.json.decodeFromString(FormDraft.serializer(), args.draft)
        // This must be set here, because onViewCreated registers handlers on it and may build
        // pages from it.
        vm.conditionsManager = ConditionsManager(draft.form)
        // The attachment page comes first, only for attachment drafts; the end page always comes
        // after the form's groups.
        pages = draft.form.groups + FormGroup.END
        if (draft.type == AttachmentType.ATTACHMENT)
            pages = listOf(FormGroup.START) + pages
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FormsHolderBinding.inflate(inflater, container, false)

        // show the form title and use a light navigation bar
        (activity as? FormsActivity)?.run {
            supportActionBar?.title = draft.form.title
            window.navigationBarColor = getColor(android.R.color.white)
            WindowCompat.getInsetsController(
                window, window.decorView
            ).isAppearanceLightNavigationBars = true
        }
        binding.btnBack.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.outline_cancel_24, 0, 0, 0
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity)?.run {
            WindowCompat.getInsetsController(
                window, window.decorView
            ).isAppearanceLightNavigationBars = false
        }
        // The pager position is saved in the view model so that onViewCreated can restore it when
        // the view is recreated.
        vm.position.value = binding.viewPager.currentItem
    }

    override fun onStateChanged(id: String, inserted: Boolean) {
        // Ids that are not pages here are ignored.
        val normalIndex = pages.map { it.id }.indexOf(id)
        if (normalIndex == -1)
            return

        // account for inactive pages
        var index = normalIndex
        for (page in pages) {
            if (page.id == id)
                break
            if (page.isActive)
                continue
            index--
        }

        // animate the page insertion/deletion
        if (inserted)
            binding.viewPager.adapter?.notifyItemRangeInserted(index, 1)
        else
            binding.viewPager.adapter?.notifyItemRangeRemoved(index, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // register this fragment as UI handler for every group
        draft.form.groups.forEach {
            // Each group id is registered with this fragment as handler, so onStateChanged is
            // called for changes to that group.
            vm.conditionsManager.registerUiHandler(it.id, null, this)
        }

        // handle back navigation
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBack()
        }
        binding.btnBack.setOnClickListener {
            onBack()
        }
        binding.btnNext.setOnClickListener {
            binding.viewPager.currentItem += 1
        }

        // add pages
        binding.viewPager.adapter = FormGroupsAdapter()
        TabLayoutMediator(
            binding.tabs, binding.viewPager
        ) { tab, position ->
            tab.text = getActivePages()[position].title
            tab.setIcon(R.drawable.baseline_radio_button_unchecked_24)
        }.attach()


        binding.viewPager.registerOnPageChangeCallback(
            FormPagingHandler(this)
        )

        // move to position
        if (vm.position.isInitialized) {
            binding.viewPager.currentItem = vm.position.value!!
        }
    }

    fun onBack() {
        // On the first page, going back asks whether to close the form.
        if (binding.viewPager.currentItem == 0)
            showCloseDialog(requireContext())
        binding.viewPager.currentItem -= 1
    }

    private inner class FormGroupsAdapter
        : FragmentStateAdapter(this@FormFragment) {
        // An item id is contained only while its page is active, which lets FragmentStateAdapter
        // discard fragments of pages that are hidden.
        override fun containsItem(itemId: Long): Boolean
                = getActivePages().any {
            it.id == pageIds[itemId.toInt()]
        }

        // Maps a position among active pages back to that page's index in the full list. With
        // pages [START, g1 inactive, g2, END], position 1 is g2, so its id is 2.
        override fun getItemId(position: Int): Long =
            pageIds.indexOf(getActivePages()[position].id).toLong()

        override fun getItemCount(): Int = getActivePages().size
        override fun createFragment(position: Int): Fragment =
            getActivePages()[position].run {
                when (id) {
                    FormGroup.START.id -> FormAboutFragment()
                    FormGroup.END.id -> FormFinalizeFragment()
                    else -> FormGroupFragment().also {
                        // Each group fragment receives its position, the serialized group, and the
                        // draft's saved data for that group as JSON text, or JSON null when the
                        // draft holds none.
                        it.arguments = bundleOf("position" to position, "group" to App.json.encodeToString(FormGroupSerializer, this@run),
                            "restoreData" to (draft.data[id]?.let(::JsonObject) ?: JsonNull).toString())
                    }
                }
            }
    }
}
