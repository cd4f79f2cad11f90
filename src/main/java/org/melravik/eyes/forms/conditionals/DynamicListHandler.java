/*
 * Keeps a separate set of conditional form elements for each row of a dynamic list field. The
 * sender's element id is the key into triggeredElementsCache. Each entry is built from
 * getTriggeredElementsByField the first time that key is used. Child changes and id lookups are
 * both resolved against the sender's own entry, so siblings are searched only within that row. A
 * call with a null sender does nothing and returns null. removeWithIdentifier drops an entry, and
 * the next access rebuilds it fresh.
 */
package org.melravik.eyes.forms.conditionals;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.List;

import org.melravik.eyes.android.forms.ConditionsManager;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import org.melravik.eyes.forms.FormContainer;
import org.melravik.eyes.forms.fields.DynamicListField;

public final class DynamicListHandler extends ContainerConditionHandler {
    public final DynamicListField container;
    /** Per list row (keyed by the row id): the row's triggered elements by field. */
    public final Map<String, Map<String, List<ConditionalFormElement>>> triggeredElementsCache = new LinkedHashMap<>();

    public DynamicListHandler(ConditionsManager manager, DynamicListField container, ContainerConditionHandler parent) {
        super(manager, parent);
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
    }

    @Override
    public final FormContainer getContainer() {
        return this.container;
    }

    @Override
    public final void removeWithIdentifier(String elementID) {
        // Dropping the entry discards that row's element state, and a later change or lookup with
        // the same id builds a new map.
        this.triggeredElementsCache.remove(elementID);
    }

    @Override
    public final void onChildChanged(String elementID, JsonElement newData, String senderElementID) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        // Without a sender id there is no row to scope the notification to, so the change is
        // ignored.
        if (senderElementID == null) {
            return;
        }
        this.notifySiblings(elementID, newData, rowElements(senderElementID), senderElementID);
    }

    @Override
    public final ConditionalFormElement getCfeById(String eId, String senderElementID) {
        Intrinsics.checkNotNullParameter(eId, "eId");
        // With no sender there is no row to search, so the lookup yields null.
        if (senderElementID == null) {
            return null;
        }
        return ContainerConditionHandler.getCfeById(eId, rowElements(senderElementID));
    }

    private Map<String, List<ConditionalFormElement>> rowElements(String rowId) {
        // computeIfAbsent builds the row's map only once per key; later calls get the same map, so
        // state set by earlier notifications in that row is kept.
        return this.triggeredElementsCache.computeIfAbsent(rowId, k -> getTriggeredElementsByField());
    }
}
