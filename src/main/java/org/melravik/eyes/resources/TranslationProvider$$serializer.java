/*
 * Serializes TranslationProvider as a bare JSON list of Translation objects, with no wrapping
 * object. The descriptor, reading and writing all delegate to one shared list serializer.
 */
package org.melravik.eyes.resources;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a TranslationProvider as its bare list of translations.
 */
public final class TranslationProvider$$serializer implements KSerializer<TranslationProvider> {
    public static final TranslationProvider$$serializer INSTANCE = new TranslationProvider$$serializer();
    /**
     * Built once and used by all three methods, so the descriptor and the data format always
     * agree.
     */
    private static final KSerializer<List<TranslationProvider.Translation>> list =
            BuiltinSerializersKt.ListSerializer(TranslationProvider.Translation.Companion.serializer());

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    @Override
    public TranslationProvider deserialize(Decoder decoder) {
        // Wraps whatever list was decoded; an empty JSON array gives a provider with an empty
        // list.
        return new TranslationProvider(list.deserialize(decoder));
    }

    @Override
    public void serialize(Encoder encoder, TranslationProvider value) {
        list.serialize(encoder, value.translations);
    }
}
