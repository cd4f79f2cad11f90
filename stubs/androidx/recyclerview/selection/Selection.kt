// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves: the members the
// gallery calls, written from those callers. A long press starts a selection, taps then toggle items, observers
// hear each change, and the predicate can refuse a key.
package androidx.recyclerview.selection

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Maps adapter positions to the stable keys of the items. */
abstract class ItemKeyProvider<K>(private val scope: Int) {
    abstract fun getKey(position: Int): K?

    abstract fun getPosition(key: K): Int

    companion object {
        const val SCOPE_MAPPED = 0
        const val SCOPE_CACHED = 1
    }
}

/** Finds the item under a touch. */
abstract class ItemDetailsLookup<K> {
    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    abstract class ItemDetails<K> {
        abstract fun getPosition(): Int

        abstract fun getSelectionKey(): K?
    }
}

/** How the keys of a selection are kept across a restart of the screen; only string keys are used here. */
abstract class StorageStrategy<K> {
    internal abstract fun save(keys: Collection<K>): ArrayList<String>

    internal abstract fun restore(keys: List<String>): List<K>

    companion object {
        @JvmStatic
        fun createStringStorage(): StorageStrategy<String> = object : StorageStrategy<String>() {
            override fun save(keys: Collection<String>) = ArrayList(keys)
            override fun restore(keys: List<String>) = keys
        }
    }
}

/** The selected keys, in the order they were selected. */
open class Selection<K> internal constructor(internal val keys: LinkedHashSet<K>) : Iterable<K> {
    constructor() : this(LinkedHashSet())

    operator fun contains(key: K?) = key in keys

    fun size() = keys.size

    fun isEmpty() = keys.isEmpty()

    override fun iterator(): Iterator<K> = keys.toList().iterator()
}

/** A selection that its holder may change. */
class MutableSelection<K> : Selection<K>() {
    fun add(key: K) = keys.add(key)

    fun remove(key: K) = keys.remove(key)

    fun clear() = keys.clear()
}

abstract class SelectionTracker<K> {
    abstract fun addObserver(observer: SelectionObserver<K>)

    abstract fun hasSelection(): Boolean

    abstract val selection: Selection<K>

    abstract fun copySelection(dest: MutableSelection<K>)

    abstract fun isSelected(key: K?): Boolean

    abstract fun clearSelection(): Boolean

    abstract fun select(key: K): Boolean

    abstract fun deselect(key: K): Boolean

    abstract fun onSaveInstanceState(state: Bundle)

    abstract fun onRestoreInstanceState(state: Bundle?)

    /** Hears each change of the selection. */
    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}

        open fun onSelectionRefresh() {}

        open fun onSelectionChanged() {}

        open fun onSelectionRestored() {}
    }

    /** Decides which items may be selected. */
    abstract class SelectionPredicate<K> {
        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean

        abstract fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean

        abstract fun canSelectMultiple(): Boolean
    }

    class Builder<K>(
        private val selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        private val storage: StorageStrategy<K>,
    ) {
        private var predicate: SelectionPredicate<K> = object : SelectionPredicate<K>() {
            override fun canSetStateForKey(key: K, nextState: Boolean) = true
            override fun canSetStateAtPosition(position: Int, nextState: Boolean) = true
            override fun canSelectMultiple() = true
        }

        fun withSelectionPredicate(predicate: SelectionPredicate<K>) = apply { this.predicate = predicate }

        fun build(): SelectionTracker<K> =
            DefaultSelectionTracker(selectionId, keyProvider, predicate, storage).also { it.attach(recyclerView, detailsLookup) }
    }
}

/** The tracker: keeps the selected keys and tells the observers about every change. */
class DefaultSelectionTracker<K>(
    private val selectionId: String,
    private val keyProvider: ItemKeyProvider<K>,
    private val predicate: SelectionTracker.SelectionPredicate<K>,
    private val storage: StorageStrategy<K>,
) : SelectionTracker<K>() {
    private val selected = MutableSelection<K>()
    private val observers = mutableListOf<SelectionObserver<K>>()

    override fun addObserver(observer: SelectionObserver<K>) {
        observers += observer
    }

    override fun hasSelection() = !selected.isEmpty()

    override val selection: Selection<K> get() = selected

    override fun copySelection(dest: MutableSelection<K>) {
        dest.clear()
        selected.forEach { dest.add(it) }
    }

    override fun isSelected(key: K?) = key in selected

    override fun select(key: K): Boolean {
        if (key in selected || !predicate.canSetStateForKey(key, true)) return false
        if (!predicate.canSelectMultiple()) clearSelection()
        selected.add(key)
        changed(key, true)
        return true
    }

    override fun deselect(key: K): Boolean {
        if (key !in selected || !predicate.canSetStateForKey(key, false)) return false
        selected.remove(key)
        changed(key, false)
        return true
    }

    override fun clearSelection(): Boolean {
        if (selected.isEmpty()) return false
        selected.toList().forEach {
            selected.remove(it)
            observers.forEach { o -> o.onItemStateChanged(it, false) }
        }
        observers.forEach { it.onSelectionChanged() }
        return true
    }

    private fun changed(key: K, selected: Boolean) {
        observers.forEach { it.onItemStateChanged(key, selected) }
        observers.forEach { it.onSelectionChanged() }
    }

    override fun onSaveInstanceState(state: Bundle) {
        state.putStringArrayList("selection:$selectionId", storage.save(selected.keys))
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        val keys = state?.getStringArrayList("selection:$selectionId") ?: return
        storage.restore(keys).forEach { selected.add(it) }
        observers.forEach { it.onSelectionRestored() }
    }

    /** A long press selects the item under it; while there is a selection, a tap toggles the item. */
    internal fun attach(recyclerView: RecyclerView, lookup: ItemDetailsLookup<K>) {
        fun toggle(e: MotionEvent, longPress: Boolean): Boolean {
            val details = lookup.getItemDetails(e) ?: return false
            val key = details.getSelectionKey() ?: return false
            if (!longPress && !hasSelection()) return false
            if (isSelected(key)) return deselect(key)
            if (!predicate.canSetStateAtPosition(details.getPosition(), true)) return false
            return select(key)
        }
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                toggle(e, true)
            }

            override fun onSingleTapUp(e: MotionEvent) = toggle(e, false)
        })
        // The listener only watches touches and never consumes one. Long press and tap are the
        // only gestures here: there is no dragging after a long press to extend the selection and
        // no mouse band selection, unlike the library's tracker, which offers both.
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                return false
            }
        })
    }
}
