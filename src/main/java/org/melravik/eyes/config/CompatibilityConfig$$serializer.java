/*
 * Converts CompatibilityConfig to and from the two keys "required" and "warn", both marked
 * optional in the descriptor. Decoding reads elements in whatever order the input gives and
 * records each one in a bit mask. It then passes the mask to the config's mask constructor, which
 * fills in defaults and computes the warning. Encoding skips a field equal to its default unless
 * the encoder asks for defaults, so a default config is written as an empty structure.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.melravik.eyes.resources.VersionName;
import org.melravik.eyes.resources.VersionName$$serializer;

public final class CompatibilityConfig$$serializer implements GeneratedSerializer {
	public static final CompatibilityConfig$$serializer INSTANCE = new CompatibilityConfig$$serializer();
	public static final PluginGeneratedSerialDescriptor descriptor;

	static {
		// The order of the addElement calls fixes the indexes used below: 0 is required, 1 is
		// warn.
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.config.CompatibilityConfig",
				INSTANCE, 2);
		serialDescriptor.addElement("required", true);
		serialDescriptor.addElement("warn", true);
		descriptor = serialDescriptor;
	}

	@Override
	public final KSerializer[] childSerializers() {
		var warnSerializer = CompatibilityConfig.$childSerializers[1];
		return new KSerializer[] { VersionName$$serializer.INSTANCE, warnSerializer };
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		PluginGeneratedSerialDescriptor pluginDescriptor = CompatibilityConfig$$serializer.descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(pluginDescriptor);
		KSerializer[] serializers = CompatibilityConfig.$childSerializers;
		boolean reading = true;
		int seenFields = 0;
		String required = null;
		Map warn = null;
		while (reading) {
			// An index of -1 means the structure has no more elements. Any index other than 0 or 1
			// fails with UnknownFieldException.
			int index = compositeDecoder.decodeElementIndex(pluginDescriptor);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					if (index != 1) {
						throw new UnknownFieldException(index);
					}
					// The previous value is passed in so the decoder can merge a repeated key. The
					// value 2 in the mask marks warn as present.
					warn = compositeDecoder.decodeSerializableElement(pluginDescriptor, 1, serializers[1], warn);
					seenFields |= 2;
					continue;
				}
				// The earlier string is wrapped back into a VersionName for the same merge, and
				// the result is unwrapped to its string afterwards.
				VersionName name = compositeDecoder.decodeSerializableElement(pluginDescriptor, 0,
						VersionName$$serializer.INSTANCE, required != null ? new VersionName(required) : null);
				if (name != null) {
					required = name.name;
				} else {
					required = null;
				}
				seenFields |= 1;
				continue;
			}
			reading = false;
		}
		compositeDecoder.endStructure(pluginDescriptor);
		// Fields never seen leave their mask bits clear, so the constructor substitutes "" and an
		// empty map for the nulls held here.
		return new CompatibilityConfig(seenFields, required, warn);
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		CompatibilityConfig config = (CompatibilityConfig) value;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(config, "value");
		PluginGeneratedSerialDescriptor pluginDescriptor = CompatibilityConfig$$serializer.descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
		CompatibilityConfig$Companion companion = CompatibilityConfig.Companion;
		boolean encodeRequired = compositeEncoder.shouldEncodeElementDefault(pluginDescriptor, 0);
		String required = config.required;
		// A non-empty required is always written; an empty one is written only when defaults are
		// requested.
		if (encodeRequired || !Intrinsics.areEqual(required, "")) {
			compositeEncoder.encodeSerializableElement(pluginDescriptor, 0, VersionName$$serializer.INSTANCE,
					new VersionName(required));
		}
		boolean encodeWarn = compositeEncoder.shouldEncodeElementDefault(pluginDescriptor, 1);
		Map warn = config.warn;
		// The comparison with the empty map uses equality, so any map with no entries counts as
		// the default and is skipped.
		if (encodeWarn || !Intrinsics.areEqual(warn, MapsKt.emptyMap())) {
			compositeEncoder.encodeSerializableElement(pluginDescriptor, 1, CompatibilityConfig.$childSerializers[1], warn);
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
