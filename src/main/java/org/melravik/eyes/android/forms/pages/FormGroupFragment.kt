/*
 * Shows one form group as a page. The group, its position and any saved answers arrive as JSON
 * strings in the arguments; a field layout is built for each field and filled with saved data, and
 * the answers are written back when the view is torn down. State lives in a view model scoped to
 * the parent fragment and keyed by group id, so answers entered in this view outlive it and win
 * over the argument data when the view is rebuilt. onViewCreated must run before getMyState or
 * getActualData, since both need the group or the built layouts.
 */
package org.melravik.eyes.android.forms.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import org.melravik.eyes.android.App
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.GpsMainBinding
import org.melravik.eyes.android.forms.FormViewModel
import org.melravik.eyes.android.forms.fields.FieldLayout
import org.melravik.eyes.forms.FormGroup
import org.melravik.eyes.forms.FormGroupSerializer

class FormGroupFragment : Fragment() {
    lateinit var binding: GpsMainBinding
    lateinit var group: FormGroup
    var restoreData: Map<String, JsonElement>? = null
    /**
     * Scoped to the parent fragment, so state kept here outlives this fragment's view.
     */
    private val vm: FormViewModel by viewModels({ requireParentFragment() })
    var position: Int = -1
    
    val layouts = ArrayList<FieldLayout>()

    /**
     * Fields whose layout returns JsonNull are left out; for example, a→"x" and b→JsonNull gives
     * {a="x"}.
     */
    fun getActualData(): Map<String, JsonElement> {
        return layouts.mapNotNull { 
            val data = it.getData()
            
            if (data == JsonNull) null
            else it.field.id.to(data)
        }.toMap()
    }
    
    /**
     * The first call for a group id stores a fresh, uninitialized LiveData, so isInitialized stays
     * false until a value is set.
     */
    fun getMyState() = vm.groupState.getOrPut(group.id) { MutableLiveData() }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.forms_group, container, false)
        // Required views are looked up by hand; a missing one fails with its resource name in the
        // message.
        val fieldsList = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fields_list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fields_list))
        val groupDescription = ViewBindings.findChildViewById<TextView>(view, R.id.group_description)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.group_description))
        binding = GpsMainBinding(view as ScrollView, fieldsList, groupDescription)
        
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            position = it.getInt("position", -1)
            group = App.json.decodeFromString(FormGroupSerializer, it.getString("group")!!)
            // A missing restoreData argument falls back to the JSON text null, which decodes to a
            // null map.
            restoreData = App.json.decodeFromString<HashMap<String, JsonElement>?>(it.getString("restoreData", "null"))
        }
        
        if (!group.description.isNullOrEmpty()) {
            (binding.gpsMsg as TextView).apply {
                visibility = View.VISIBLE
                text = group.description
            }
        }
        
        // State saved by an earlier view of this fragment takes precedence over the argument data.
        val dataToRestore = if (getMyState().isInitialized) getMyState().value else restoreData
        
        // Layouts are created on the IO dispatcher; adding each to the view and restoring its data
        // is switched to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            for (field in group.fields) {
                val layout = FieldLayout.newInstance(requireContext(), field)
                withContext(Dispatchers.Main) {
                    binding.rootView.addView(layout)
    
                    dataToRestore?.get(field.id)?.let { data ->
                        layout.restoreData(data)
                    }
                }
                
                layouts += layout
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        
        // Saving here lets the next onViewCreated restore what the user entered.
        getMyState().value = getActualData()
    }
}
