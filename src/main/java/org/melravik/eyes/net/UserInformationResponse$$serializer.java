/*
 * Converts UserInformationResponse to and from the serialization element stream; its shared
 * descriptor has a single optional element, error, at index 0. Decoding loops over element
 * indices, stores the error and sets bit 1 of a mask when the error appears, then builds the
 * response from that mask. Encoding writes the error only when it is non-null or defaults are
 * requested.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserInformationResponse$$serializer implements GeneratedSerializer {
	public static final UserInformationResponse$$serializer INSTANCE;
	public static final PluginGeneratedSerialDescriptor descriptor;

	public final KSerializer[] childSerializers() {
		// Holds one entry, a nullable MmsError serializer, matching the descriptor's only element.
		return new KSerializer[]{BuiltinSerializersKt.getNullable(MmsError$$serializer.INSTANCE)};
	}

	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		SerialDescriptor serialDescriptor = descriptor;
		int index;
		boolean reading = true;
		CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
		int presentMask = 0;
		MmsError error = null;

		while (reading) {
			index = structure.decodeElementIndex(serialDescriptor);
			if (index != CompositeDecoder.DECODE_DONE) {
				// With only one element, any index that is neither 0 nor DECODE_DONE counts as an
				// unknown field and stops decoding with an exception.
				if (index != 0) {
					throw new UnknownFieldException(index);
				}

				error = structure.decodeNullableSerializableElement(serialDescriptor, 0, MmsError$$serializer.INSTANCE, error);
				presentMask |= 1;
			} else {
				reading = false;
			}
		}

		structure.endStructure(serialDescriptor);
		// If the input had no error element, the mask stays 0 and the response gets a null error.
		return new UserInformationResponse(presentMask, error);
	}

	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	public final void serialize(Encoder encoder, Object o) {
		UserInformationResponse value = (UserInformationResponse) o;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor serialDescriptor = descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDescriptor);
		boolean encodeError = output.shouldEncodeElementDefault(serialDescriptor, 0);
		MmsError error = value.error;
		// A response without an error therefore encodes with no elements when defaults are off.
		if (encodeError || error != null) {
			output.encodeNullableSerializableElement(serialDescriptor, 0, MmsError$$serializer.INSTANCE, error);
		}
		output.endStructure(serialDescriptor);
	}

	public final KSerializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	static {
		// The instance is assigned first because the descriptor constructor takes it as its owning
		// serializer.
		UserInformationResponse$$serializer instance = new UserInformationResponse$$serializer();
		INSTANCE = instance;
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.UserInformationResponse", instance, 1);
		serialDescriptor.addElement("error", true);
		descriptor = serialDescriptor;
	}
}
