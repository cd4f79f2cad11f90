/*
 * Converts UploadRequestResponse to and from the kotlinx.serialization element stream through one
 * shared descriptor, which lists three optional elements: request_id, media and error, at indices
 * 0, 1 and 2. Decoding reads elements in whatever order the decoder yields them and records each
 * index it sees as a bit in a mask. It then passes that mask to the response's mask-taking
 * constructor, which nulls any field that was not seen. Encoding writes a field only when it is
 * non-null or the format asks for defaults. Both directions take the media serializer from slot 1
 * of UploadRequestResponse.$childSerializers.
 */
package org.melravik.eyes.net;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UploadRequestResponse$$serializer implements GeneratedSerializer {
	public static final UploadRequestResponse$$serializer INSTANCE;
	public static final PluginGeneratedSerialDescriptor descriptor;

	/**
	 * Serializers are listed in element-index order, and each is wrapped as nullable to match the
	 * nullable fields; slot 1 is taken from the response class, so the list serializer is shared
	 * rather than rebuilt.
	 */
	public final KSerializer[] childSerializers() {
		KSerializer[] serializers = UploadRequestResponse.$childSerializers;
		return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[1]), BuiltinSerializersKt.getNullable(MmsError$$serializer.INSTANCE)};
	}

	public final Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		SerialDescriptor serialDescriptor = descriptor;
		CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
		KSerializer[] serializers = UploadRequestResponse.$childSerializers;
		String requestId = null;
		boolean reading = true;
		// Bit n is set once element n is decoded; for example, input carrying only media and error
		// gives 2 | 4 = 6.
		int presentMask = 0;
		MmsError error = null;
		List media = null;

		while (reading) {
			int index;
			index = structure.decodeElementIndex(serialDescriptor);
			// DECODE_DONE ends the loop; an index outside 0 to 2 raises UnknownFieldException
			// instead of being skipped.
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index != 0) {
					if (index != 1) {
						if (index != 2) {
							throw new UnknownFieldException(index);
						}

						// The current value is passed as the previous value, which the library may
						// use if the same element appears again.
						error = structure.decodeNullableSerializableElement(serialDescriptor, 2, MmsError$$serializer.INSTANCE, error);
						presentMask |= 4;
					} else {
						media = structure.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], media);
						presentMask |= 2;
					}
				} else {
					requestId = structure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, requestId);
					presentMask |= 1;
				}
			} else {
				reading = false;
			}
		}

		// Closing the structure lets the decoder finish reading the object before the response is
		// built.
		structure.endStructure(serialDescriptor);
		return new UploadRequestResponse(presentMask, requestId, media, error);
	}

	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	public final void serialize(Encoder encoder, Object o) {
		UploadRequestResponse value = (UploadRequestResponse) o;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
		SerialDescriptor serialDescriptor = descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDescriptor);
		// A null field is omitted unless the format requests defaults; with defaults off, a
		// response holding only an error encodes just the error element.
		boolean encodeRequestId = output.shouldEncodeElementDefault(serialDescriptor, 0);
		String requestId = value.requestId;
		if (encodeRequestId || requestId != null) {
			output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, requestId);
		}
		boolean encodeMedia = output.shouldEncodeElementDefault(serialDescriptor, 1);
		List media = value.media;
		if (encodeMedia || media != null) {
			output.encodeNullableSerializableElement(serialDescriptor, 1, UploadRequestResponse.$childSerializers[1], media);
		}
		boolean encodeError = output.shouldEncodeElementDefault(serialDescriptor, 2);
		MmsError error = value.error;
		if (encodeError || error != null) {
			output.encodeNullableSerializableElement(serialDescriptor, 2, MmsError$$serializer.INSTANCE, error);
		}
		output.endStructure(serialDescriptor);
	}

	public final KSerializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	static {
		// INSTANCE is set before the descriptor is built because the descriptor takes this
		// serializer as its owner; each element is added with the optional flag set, which is why
		// decoding accepts input missing any of them.
		UploadRequestResponse$$serializer instance = new UploadRequestResponse$$serializer();
		INSTANCE = instance;
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("org.melravik.eyes.net.UploadRequestResponse", instance, 3);
		serialDescriptor.addElement("request_id", true);
		serialDescriptor.addElement("media", true);
		serialDescriptor.addElement("error", true);
		descriptor = serialDescriptor;
	}
}
