/*
 * Converts FormElementCondition to and from a two-element structure, "values" and "expression",
 * for kotlinx.serialization. deserialize records which elements arrived in a bitmask and hands
 * that mask and the raw values to the FormElementCondition serialization constructor. That
 * constructor enforces the required field and fills in the default expression. serialize always
 * writes the values map. It writes the expression only when the encoder asks for defaults or when
 * the expression differs from the one the constructor would derive, so decoding the output
 * rebuilds an equal object.
 */
package org.melravik.eyes.forms.conditionals;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.Map;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class FormElementCondition$$serializer implements GeneratedSerializer {
    public static final FormElementCondition$$serializer INSTANCE = new FormElementCondition$$serializer();
    /**
     * Built once in the static block. Element 0 "values" is required and element 1 "expression" is
     * optional, and these indices must match the ones used in deserialize, serialize and the
     * constructor's bitmask.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.conditionals.FormElementCondition", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("values", false);
        pluginGeneratedSerialDescriptor.addElement("expression", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Element order matches the descriptor: the map serializer shared with
        // FormElementCondition for "values", and JsonObjectSerializer directly for "expression",
        // because the shared array leaves that slot null.
        return new KSerializer[]{FormElementCondition.$childSerializers[0], JsonObjectSerializer.INSTANCE};
    }

    @Override  // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = FormElementCondition.$childSerializers;
        Map map = null;
        boolean decoding = true;
        JsonObject jsonObject = null;
        // Bitmask of the elements decoded so far, with bit 0 for "values" and bit 1 for
        // "expression". The constructor throws when bit 0 is missing and derives the expression
        // when bit 1 is missing.
        int seen = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The previous value is passed back so that a repeated element can be decoded with
                // the earlier result available.
                map = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], map);
                seen |= 1;
            } else if (decodeElementIndex != 1) {
                // Any index other than 0, 1 or DECODE_DONE means the decoder reported an element
                // the descriptor does not define.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                jsonObject = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, JsonObjectSerializer.INSTANCE, jsonObject);
                seen |= 2;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Elements that were not decoded are passed as null and left to the constructor, which
        // checks seen before using them.
        return new FormElementCondition(seen, map, jsonObject);
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        LinkedHashMap linkedHashMap;
        FormElementCondition formElementCondition = (FormElementCondition) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(formElementCondition, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, FormElementCondition.$childSerializers[0], formElementCondition.params);
        // When the encoder is configured to encode defaults, the expression is always written,
        // even if it matches the derived one.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1)) {
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, JsonObjectSerializer.INSTANCE, formElementCondition.expression);
        } else {
            // The expression is skipped when it equals the default derived from the values
            if (formElementCondition.params.isEmpty()) {
                linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("constant", JsonElementKt.JsonPrimitive(Boolean.TRUE));
            } else {
                linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("field", JsonElementKt.JsonPrimitive(CollectionsKt.first(formElementCondition.params.keySet())));
            }
            // Example: values with keys "a" then "b" and expression {"field":"a"} match the
            // derived default, so nothing is written and decoding rebuilds the same expression
            // from the first key. The expression {"not":{"field":"a"}} differs, so it is written.
            if (!Intrinsics.areEqual(formElementCondition.expression, new JsonObject(linkedHashMap))) {
                beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, JsonObjectSerializer.INSTANCE, formElementCondition.expression);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override  // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
