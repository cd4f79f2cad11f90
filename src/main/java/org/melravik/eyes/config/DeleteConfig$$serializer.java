/*
 * Converts DeleteConfig to and from a structure with one optional boolean element. The descriptor
 * registers the element as "enableInGallery" and attaches a JSON alternate-name annotation, so
 * JSON input may also use "enable_in_gallery". Decoding sets a one-bit mask when the element
 * appears and hands that mask to the mask constructor. Encoding writes the flag only when it is
 * true or when the encoder asks for defaults.
 */
package org.melravik.eyes.config;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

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

import org.melravik.eyes.net.JsonNamesAnnotation;

public final class DeleteConfig$$serializer implements GeneratedSerializer {
	public static final DeleteConfig$$serializer INSTANCE = new DeleteConfig$$serializer();
	public static final PluginGeneratedSerialDescriptor descriptor;

	static {
		// The element count of 1 must match the number of addElement calls that follow.
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.config.DeleteConfig",
				INSTANCE, 1);
		serialDescriptor.addElement("enableInGallery", true);
		// Also accept the snake_case key when decoding JSON
		serialDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"enable_in_gallery"},
				1));
		descriptor = serialDescriptor;
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		PluginGeneratedSerialDescriptor pluginDescriptor = DeleteConfig$$serializer.descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(pluginDescriptor);
		boolean reading = true;
		int seenFields = 0;
		boolean enableInGallery = false;
		while (reading) {
			// A value of -1 ends the loop. Only index 0 exists, so any other index fails with
			// UnknownFieldException.
			int index = compositeDecoder.decodeElementIndex(pluginDescriptor);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					throw new UnknownFieldException(index);
				}
				enableInGallery = compositeDecoder.decodeBooleanElement(pluginDescriptor, 0);
				// Plain assignment is enough here because bit 0 is the only one in use.
				seenFields = 1;
				continue;
			}
			reading = false;
		}
		compositeDecoder.endStructure(pluginDescriptor);
		return new DeleteConfig(seenFields, enableInGallery);
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		DeleteConfig config = (DeleteConfig) value;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(config, "value");
		PluginGeneratedSerialDescriptor pluginDescriptor = DeleteConfig$$serializer.descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
		boolean shouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(pluginDescriptor, 0);
		boolean enableInGallery = config.enableInGallery;
		// With defaults off, a false flag is omitted entirely and decodes back to false, so the
		// value still round-trips.
		if (shouldEncodeElementDefault || enableInGallery) {
			compositeEncoder.encodeBooleanElement(pluginDescriptor, 0, enableInGallery);
		}
		compositeEncoder.endStructure(pluginDescriptor);
	}

	@Override
	public final KSerializer[] childSerializers() {
		return new KSerializer[]{BooleanSerializer.INSTANCE};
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
