/*
 * Converts FormsConfig to and from two optional elements, "forms" and "allow_editing". "forms"
 * carries unfilteredForms as string keys mapped to Form values. The filtered map is never read or
 * written; the mask constructor rebuilds it after decoding. Decoding collects elements in any
 * order into a two-bit mask, and encoding omits each element that equals its default unless the
 * encoder asks for defaults.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FormsConfig$$serializer implements GeneratedSerializer {
	public static final FormsConfig$$serializer INSTANCE = new FormsConfig$$serializer();
	public static final PluginGeneratedSerialDescriptor descriptor;

	static {
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.config.FormsConfig",
				INSTANCE, 2);
		// The order of these calls fixes the indexes: 0 is forms, 1 is allow_editing. Renaming a
		// key here changes the wire format without touching the field names.
		serialDescriptor.addElement("forms", true);
		serialDescriptor.addElement("allow_editing", true);
		descriptor = serialDescriptor;
	}

	@Override
	public final KSerializer[] childSerializers() {
		return new KSerializer[]{FormsConfig.$childSerializers[0], BooleanSerializer.INSTANCE};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		PluginGeneratedSerialDescriptor pluginDescriptor = FormsConfig$$serializer.descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(pluginDescriptor);
		KSerializer[] serializers = FormsConfig.$childSerializers;
		Map forms = null;
		boolean reading = true;
		int seenFields = 0;
		boolean allowEditing = false;
		while (reading) {
			// A value of -1 ends the structure, and any index above 1 fails with
			// UnknownFieldException.
			int index = compositeDecoder.decodeElementIndex(pluginDescriptor);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					if (index != 1) {
						throw new UnknownFieldException(index);
					}
					allowEditing = compositeDecoder.decodeBooleanElement(pluginDescriptor, 1);
					seenFields |= 2;
					continue;
				}
				// The earlier map is passed back in so the decoder can merge a repeated key. The
				// value 1 in the mask records the element as seen.
				forms = compositeDecoder.decodeSerializableElement(pluginDescriptor, 0, serializers[0], forms);
				seenFields |= 1;
				continue;
			}
			reading = false;
		}
		compositeDecoder.endStructure(pluginDescriptor);
		// A missing forms element leaves null here, which the constructor replaces with an empty
		// map before filtering.
		return new FormsConfig(seenFields, forms, allowEditing);
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		FormsConfig config = (FormsConfig) value;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(config, "value");
		PluginGeneratedSerialDescriptor pluginDescriptor = FormsConfig$$serializer.descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
		FormsConfig$Companion companion = FormsConfig.Companion;
		boolean encodeForms = compositeEncoder.shouldEncodeElementDefault(pluginDescriptor, 0);
		Map unfilteredForms = config.unfilteredForms;
		// An empty map is skipped under default settings and decodes back to empty, so the
		// filtered map is empty either way.
		if (encodeForms || !Intrinsics.areEqual(unfilteredForms, MapsKt.emptyMap())) {
			compositeEncoder.encodeSerializableElement(pluginDescriptor, 0, FormsConfig.$childSerializers[0], unfilteredForms);
		}
		boolean encodeAllowEditing = compositeEncoder.shouldEncodeElementDefault(pluginDescriptor, 1);
		boolean allowEditing = config.allowEditing;
		if (encodeAllowEditing || allowEditing) {
			compositeEncoder.encodeBooleanElement(pluginDescriptor, 1, allowEditing);
		}
		compositeEncoder.endStructure(pluginDescriptor);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}
}
