package org.melravik.eyes.android

import java.util.Locale
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.forms.Trigger
import org.melravik.eyes.forms.UnknownTrigger
import org.melravik.eyes.forms.fields.FormField
import org.melravik.eyes.forms.fields.UnknownField
import org.melravik.eyes.launchers.ComponentLauncher
import org.melravik.eyes.launchers.UnknownLauncher
import org.melravik.eyes.resources.AppResource
import org.melravik.eyes.resources.ImageMetadata

object App {
    @OptIn(ExperimentalSerializationApi::class)
    val json = Json {
        // Unknown keys, case-mismatched enum names and invalid values are tolerated, so payloads
        // with extra or unexpected content still decode.
        ignoreUnknownKeys = true
        decodeEnumsCaseInsensitive = true
        coerceInputValues = true
        classDiscriminator = "kind"
        // Unrecognised "kind" values decode as the Unknown types instead of throwing, so one new
        // kind cannot fail a whole list.
        serializersModule = SerializersModule {
            polymorphic(FormField::class) {
                defaultDeserializer { UnknownField.serializer() }
            }
            polymorphic(Trigger::class) {
                defaultDeserializer { UnknownTrigger.serializer() }
            }
            polymorphic(ComponentLauncher::class) {
                defaultDeserializer { UnknownLauncher.serializer() }
            }
            // Only these two subclasses can be stored as resources; any other subclass fails to
            // encode.
            polymorphic(AppResource::class) {
                subclass(ImageMetadata.serializer())
                subclass(FormDraft.serializer())
            }
        }
    }

    var preferredLanguages: List<Locale> = listOf()
}
