package org.melravik.eyes.forms.conditionals;

import androidx.core.os.BundleKt;
import androidx.work.impl.OperationImpl;

import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import org.melravik.eyes.forms.FormContainer;
import org.melravik.eyes.forms.fields.DynamicListField;

/**
 * Condition handler for a DynamicListField; triggered elements are looked up by the id of the
 * sending element.
 */
public final class DynamicListHandler extends ContainerConditionHandler {
    public final DynamicListField container;
    public final OperationImpl triggeredElementsCache;

    public DynamicListHandler(RsaSsaPkcs1SignJce manager, DynamicListField container, ContainerConditionHandler parent) {
        super(manager, parent);
        BundleKt.checkNotNullParameter(manager, "manager");
        BundleKt.checkNotNullParameter(container, "container");
        this.container = container;
        // The cache is built from the handler's triggered-elements-by-field map.
        this.triggeredElementsCache = new OperationImpl((Map) triggeredElementsByField$delegate.getValue());
    }

    @Override
    public final FormContainer getContainer() {
        return this.container;
    }

    /**
     * Drops the cached entry keyed by elementID.
     */
    @Override
    public final void removeWithIdentifier(String elementID) {
        ((Map) this.triggeredElementsCache.mOperationFuture).remove(elementID);
    }

    @Override
    public final void onChildChanged(String elementID, JsonElement newData, String senderElementID) {
        BundleKt.checkNotNullParameter(newData, "newData");
        // Without a sender id there is nothing to look up, so the change is ignored.
        if (senderElementID == null) {
            return;
        }
        this.notifySiblings(elementID, newData, this.triggeredElementsCache.get(senderElementID), senderElementID);
    }

    /**
     * Searches only the elements triggered by the sender; returns null when no sender id is given.
     */
    @Override
    public final ConditionalFormElement getCfeById(String eId, String senderElementID) {
        BundleKt.checkNotNullParameter(eId, "eId");
        if (senderElementID == null) {
            return null;
        }
        return ContainerConditionHandler.getCfeById(eId, this.triggeredElementsCache.get(senderElementID));
    }
}
