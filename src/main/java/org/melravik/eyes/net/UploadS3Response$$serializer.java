/*
 * Converts UploadS3Response to and from the serialization element stream through one shared
 * descriptor with two optional elements: successful at index 0 and error at index 1. Decoding
 * collects elements into locals, plus a bit mask of which indices appeared, and passes both to the
 * response's mask constructor. Encoding skips an element that equals its default (false or null)
 * unless the format requests defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UploadS3Response$$serializer implements GeneratedSerializer {
	public static final UploadS3Response$$serializer INSTANCE;
	public static final PluginGeneratedSerialDescriptor descriptor;

	public final KSerializer[] childSerializers() {
		// Unlike the error slot, the boolean serializer is not wrapped as nullable, because the
		// field is a primitive.
		return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(MmsError$$serializer.INSTANCE)};
	}

	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		SerialDescriptor serialDescriptor = descriptor;
		// Starts at false, so a missing successful element matches the default that the response
		// constructor applies anyway.
		boolean successful = false;
		CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
		MmsError error = null;
		int index;
		boolean reading = true;
		int presentMask = 0;

		while (reading) {
			index = structure.decodeElementIndex(serialDescriptor);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					if (index != 1) {
						// Any index other than 0, 1 or DECODE_DONE is rejected rather than
						// skipped.
						throw new UnknownFieldException(index);
					}

					error = structure.decodeNullableSerializableElement(serialDescriptor, 1, MmsError$$serializer.INSTANCE, error);
					presentMask |= 2;
				} else {
					// The boolean is decoded directly with no previous value, so a repeated
					// successful element overwrites the earlier one.
					successful = structure.decodeBooleanElement(serialDescriptor, 0);
					presentMask |= 1;
				}
			} else {
				reading = false;
			}
		}

		structure.endStructure(serialDescriptor);
		return new UploadS3Response(presentMask, successful, error);
	}

	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	public final void serialize(Encoder encoder, Object o) {
		UploadS3Response value = (UploadS3Response) o;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor serialDescriptor = descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDescriptor);
		boolean encodeSuccessful = output.shouldEncodeElementDefault(serialDescriptor, 0);
		boolean successful = value.successful;
		// A false flag is left out when defaults are not requested, so a failed result with no
		// error encodes with no elements and decodes back to successful=false.
		if (encodeSuccessful || successful) {
			output.encodeBooleanElement(serialDescriptor, 0, successful);
		}
		boolean encodeError = output.shouldEncodeElementDefault(serialDescriptor, 1);
		MmsError error = value.error;
		if (encodeError || error != null) {
			output.encodeNullableSerializableElement(serialDescriptor, 1, MmsError$$serializer.INSTANCE, error);
		}
		output.endStructure(serialDescriptor);
	}

	public final KSerializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	static {
		// Both elements are added as optional, which lets decoding accept input that lacks either
		// one.
		UploadS3Response$$serializer instance = new UploadS3Response$$serializer();
		INSTANCE = instance;
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.UploadS3Response", instance, 2);
		serialDescriptor.addElement("successful", true);
		serialDescriptor.addElement("error", true);
		descriptor = serialDescriptor;
	}
}
