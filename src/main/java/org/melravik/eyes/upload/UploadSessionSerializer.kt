/*
 * Reads and writes UploadSession through five elements by index: queue is required, while done,
 * the two states and id are optional. deserialize records in a bit mask which indices arrived and
 * gives each absent one the same default the constructor uses. serialize leaves out done and the
 * two states when they hold their defaults, unless the format asks for defaults. It always writes
 * id.
 */
package org.melravik.eyes.upload

import kotlinx.datetime.Clock
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UploadSessionSerializer : GeneratedSerializer<UploadSession> {
    /**
     * One list serializer serves both queue and done, in the descriptor and in childSerializers.
     */
    private val stringListSerializer = ListSerializer(String.serializer())

    /**
     * The order of elements here fixes indices 0 to 4, which deserialize and serialize use
     * directly, so any reordering must be made in all three places.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("org.melravik.eyes.upload.UploadSession") {
            element("queue", stringListSerializer.descriptor)
            element("done", stringListSerializer.descriptor, isOptional = true)
            element("imgUploadState", ImageUploadState.Companion.serializer().descriptor, isOptional = true)
            element("msgUploadState", MsgUploadState.Companion.serializer().descriptor, isOptional = true)
            element("id", String.serializer().descriptor, isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries follow the descriptor's index order; the two states are wrapped as nullable because
     * either may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            stringListSerializer,
            stringListSerializer,
            ImageUploadState.Companion.serializer().nullable,
            MsgUploadState.Companion.serializer().nullable,
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): UploadSession =
        decoder.decodeStructure(descriptor) {
            // bit n is set once element n has been read
            var seenMask = 0
            // Each value stays null until its element is read, and it is passed back as the
            // previous value so a format can merge or replace a repeated key.
            var dec_queue: List<String>? = null
            var dec_done: List<String>? = null
            var dec_imgUploadState: ImageUploadState? = null
            var dec_msgUploadState: MsgUploadState? = null
            var dec_id: String? = null

            // Elements arrive in whatever order the format yields them; the loop ends only on
            // DECODE_DONE.
            loop@ while (true) {
                val idx = decodeElementIndex(descriptor)
                when (idx) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        dec_queue = decodeSerializableElement(descriptor, 0, stringListSerializer, dec_queue)
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        dec_done = decodeSerializableElement(descriptor, 1, stringListSerializer, dec_done)
                        seenMask = seenMask or (1 shl 1)
                    }
                    2 -> {
                        dec_imgUploadState = decodeNullableSerializableElement(descriptor, 2, ImageUploadState.Companion.serializer(), dec_imgUploadState)
                        seenMask = seenMask or (1 shl 2)
                    }
                    3 -> {
                        dec_msgUploadState = decodeNullableSerializableElement(descriptor, 3, MsgUploadState.Companion.serializer(), dec_msgUploadState)
                        seenMask = seenMask or (1 shl 3)
                    }
                    4 -> {
                        // No previous value is passed here, so if id appears twice the last one
                        // wins.
                        dec_id = decodeStringElement(descriptor, 4)
                        seenMask = seenMask or (1 shl 4)
                    }
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
            // Bit 0 is queue. For example, input holding only done gives seenMask 2, and 2 and 1
            // is 0, so a missing-field error is thrown.
            if ((seenMask and 1) != 1) {
                throwMissingFieldException(seenMask, 1, descriptor)
            }
            // Bit 0 was checked above, so dec_queue is non-null. A missing id (bit 4, value 16,
            // clear) takes the current epoch second, so two reads of the same id-less data may
            // yield different ids.
            UploadSession(
                queue = dec_queue!!.toMutableList(),
                done = (seenMask and (1 shl 1)).let { if (it == 0) ArrayList() else dec_done!!.toMutableList() },
                imgUploadState = (seenMask and (1 shl 2)).let { if (it == 0) null else dec_imgUploadState },
                msgUploadState = (seenMask and (1 shl 3)).let { if (it == 0) null else dec_msgUploadState },
                id = (seenMask and (1 shl 4)).let { if (it == 0) Clock.System.now().epochSeconds.toString() else dec_id!! },
            )
        }

    override fun serialize(encoder: Encoder, value: UploadSession) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, stringListSerializer, value.queue)
            // The comparison is by content, so an empty done is skipped unless defaults are
            // requested; a read then rebuilds it as an empty list.
            if (shouldEncodeElementDefault(descriptor, 1) || value.done != ArrayList<String>()) {
                encodeSerializableElement(descriptor, 1, stringListSerializer, value.done)
            }
            // A null state is left out, and on read its absent bit restores null, so both states
            // round-trip.
            if (shouldEncodeElementDefault(descriptor, 2) || value.imgUploadState != null) {
                encodeNullableSerializableElement(descriptor, 2, ImageUploadState.Companion.serializer(), value.imgUploadState)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.msgUploadState != null) {
                encodeNullableSerializableElement(descriptor, 3, MsgUploadState.Companion.serializer(), value.msgUploadState)
            }
            // The id is always written: its default is the second the session was made, which a
            // read cannot make again.
            encodeStringElement(descriptor, 4, value.id)
        }
    }
}
