/*
 * Reads and writes DateField$Properties with kotlinx.serialization. The static block builds a
 * descriptor with one optional element, range. deserialize loops over the element indices the
 * decoder reports, records which ones arrived in a bit mask, and passes the mask and value to the
 * Properties constructor. serialize writes range only when it is non-null or the format asks for
 * defaults. The Companion exposes the shared INSTANCE.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DateField$Properties$$serializer implements GeneratedSerializer
{
    public static final DateField$Properties$$serializer INSTANCE;
    
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    @Override
    public KSerializer[] childSerializers()
    {
        // The range slot accepts null, which matches the nullable element calls used in both
        // directions.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(Range$$serializer.INSTANCE) };
    }
    
    @Override
    public DateField$Properties deserialize(final Decoder decoder)
    {
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean decoding = true;
        int mask = 0;
        Range range = null;
        while(decoding)
        {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is the decoder's signal that no elements remain.
            if(decodeElementIndex == CompositeDecoder.DECODE_DONE)
            {
                decoding = false;
            }
            else
            {
                // Only index 0 exists in the descriptor, so any other index aborts decoding with
                // UnknownFieldException.
                if(decodeElementIndex != 0)
                {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // The previous range is passed back in, so the decoder decides what to do if the
                // key repeats. The bit is set even when the decoded value is null.
                range = beginStructure.decodeNullableSerializableElement(descriptor, 0, Range$$serializer.INSTANCE, range);
                mask |= 0x1;
            }
        }
        beginStructure.endStructure(descriptor);
        return new DateField$Properties(mask, range);
    }
    
    @Override
    public KSerializer[] typeParametersSerializers()
    {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public void serialize(final Encoder encoder, final Object value)
    {
        final DateField$Properties dateFieldProperties = (DateField$Properties) value;
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // A null range is skipped unless the format asks for defaults, so an empty Properties
        // encodes as an empty structure. Decoding that structure gives mask 0 and a null range
        // again.
        if(beginStructure.shouldEncodeElementDefault(descriptor, 0) || dateFieldProperties.range != null)
        {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, (KSerializer) Range$$serializer.INSTANCE, dateFieldProperties.range);
        }
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public SerialDescriptor getDescriptor()
    {
        return DateField$Properties$$serializer.descriptor;
    }
    
    static
    {
        // INSTANCE must exist before the descriptor, because the descriptor is constructed with a
        // reference to it.
        INSTANCE = new DateField$Properties$$serializer();
        PluginGeneratedSerialDescriptor descriptor1 = new PluginGeneratedSerialDescriptor("org.melravik.eyes.forms.fields.DateField.Properties", (GeneratedSerializer)DateField$Properties$$serializer.INSTANCE, 1);
        descriptor1.addElement("range", true);
        descriptor = descriptor1;
    }
}
