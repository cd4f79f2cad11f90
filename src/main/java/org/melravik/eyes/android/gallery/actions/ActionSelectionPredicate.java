/*
 * Gates the gallery's multi-selection on the current gallery action. Each request, by position or
 * by key, becomes a string key and goes to that action's canSetStateForKey, so when the worker
 * switches actions, what may be selected changes with it.
 */
package org.melravik.eyes.android.gallery.actions;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

public final class ActionSelectionPredicate extends SelectionTracker.SelectionPredicate<Object>
{
    public final GalleryActionWorker worker;


    public ActionSelectionPredicate(GalleryActionWorker worker)
    {
        this.worker = worker;
    }


    @Override
    public final boolean canSetStateAtPosition(int position, boolean nextState)
    {
        // NO_POSITION marks a spot with no item, so nothing there can be selected, and it has no
        // entry in the adapter's ids.
        if(position == RecyclerView.NO_POSITION)
            return false;

        var key             = (String) worker.adapter.ids.get(position);

        Intrinsics.checkNotNullParameter(key, "key");

        return worker.currentAction.canSetStateForKey(key, true);
    }

    @Override
    public final boolean canSelectMultiple()
    {
        return true;
    }

    @Override
    public final boolean canSetStateForKey(Object selectionKey, boolean nextState)
    {
        var key = (String) selectionKey;
        Intrinsics.checkNotNullParameter(key, "key");

        // nextState is passed through unchanged as the requested selection state.
        return worker.currentAction.canSetStateForKey(key, nextState);
    }
}
