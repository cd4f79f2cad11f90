/*
 * Sets up the one Json instance that stores and reads the app's polymorphic data, and wraps
 * SharedStorage as a small key/value store. Each value of a "kind" property picks a concrete
 * subclass of FormField, Trigger, ComponentLauncher, ComponentOptions or AppResource. For the
 * first three hierarchies, an unlisted kind decodes to an Unknown subclass instead of failing. The
 * language list is a plain mutable property that other code assigns.
 */
package org.melravik.eyes.android

import com.linecorp.abc.sharedstorage.SharedStorage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import org.melravik.eyes.forms.FormDraft
import org.melravik.eyes.forms.Trigger
import org.melravik.eyes.forms.UnknownTrigger
import org.melravik.eyes.forms.PhotoTrigger
import org.melravik.eyes.forms.fields.*
import org.melravik.eyes.forms.ManualTrigger
import org.melravik.eyes.launchers.*
import org.melravik.eyes.forms.fields.UnknownField
import org.melravik.eyes.launchers.ComponentLauncher
import org.melravik.eyes.launchers.UnknownLauncher
import org.melravik.eyes.resources.AppResource
import org.melravik.eyes.resources.ImageMetadata

/**
 * Silences the unchecked-cast warnings raised by the `as KSerializer<...>` casts below.
 */
@Suppress("UNCHECKED_CAST")
object App {
    @OptIn(ExperimentalSerializationApi::class)
    @JvmField
    val json = Json {
        // Keys in the JSON that the classes do not declare are skipped instead of raising an
        // error.
        ignoreUnknownKeys = true
        // Enum values match whatever their letter case, so a lower-case name still decodes to its
        // constant.
        decodeEnumsCaseInsensitive = true
        // A null or unknown enum value for a property that is not nullable and has a default takes
        // that default instead of failing.
        coerceInputValues = true
        // Each polymorphic object names its subclass in a "kind" property instead of the library's
        // default "type".
        classDiscriminator = "kind"
        serializersModule = SerializersModule {
            polymorphic(FormField::class) {
                subclass(DateField::class, DateField.Companion.serializer() as KSerializer<DateField>)
                subclass(DetailsField::class, DetailsField.Companion.serializer() as KSerializer<DetailsField>)
                subclass(FloatField::class, FloatField.Companion.serializer() as KSerializer<FloatField>)
                subclass(IntegerField::class, IntegerField.Companion.serializer() as KSerializer<IntegerField>)
                subclass(MultiLineField::class, MultiLineField.Companion.serializer() as KSerializer<MultiLineField>)
                subclass(MultiSelectField::class, MultiSelectField.Companion.serializer() as KSerializer<MultiSelectField>)
                subclass(PhotoField::class, PhotoField.Companion.serializer() as KSerializer<PhotoField>)
                subclass(PhotoCollectionField::class, PhotoCollectionField.Companion.serializer() as KSerializer<PhotoCollectionField>)
                subclass(BooleanField::class)
                subclass(SingleLineField::class)
                subclass(SelectField::class)
                subclass(DynamicListField::class)
                // The unknown kinds are registered too, so that a config holding them can be stored again.
                subclass(UnknownField::class, UnknownField.Companion.serializer() as KSerializer<UnknownField>)
                // Any kind not listed above decodes as UnknownField, so one new field type does
                // not make the whole config unreadable.
                defaultDeserializer { UnknownField.Companion.serializer() as KSerializer<UnknownField> }
            }
            polymorphic(Trigger::class) {
                subclass(ManualTrigger::class)
                subclass(PhotoTrigger::class, PhotoTrigger.Companion.serializer() as KSerializer<PhotoTrigger>)
                subclass(UnknownTrigger::class, UnknownTrigger.Companion.serializer() as KSerializer<UnknownTrigger>)
                // Unlisted trigger kinds fall back to UnknownTrigger in the same way.
                defaultDeserializer { UnknownTrigger.Companion.serializer() as KSerializer<UnknownTrigger> }
            }
            polymorphic(ComponentLauncher::class) {
                subclass(GalleryLauncher::class)
                subclass(FormsLauncher::class)
                subclass(CameraLauncher::class, CameraLauncher.Companion.serializer() as KSerializer<CameraLauncher>)
                subclass(UnknownLauncher::class, UnknownLauncher.Companion.serializer() as KSerializer<UnknownLauncher>)
                // Unlisted launcher kinds fall back to UnknownLauncher.
                defaultDeserializer { UnknownLauncher.Companion.serializer() as KSerializer<UnknownLauncher> }
            }
            // No default is set here, so an options object whose kind is not one of these four
            // makes decoding throw.
            polymorphic(ComponentOptions::class) {
                subclass(CameraOptions::class)
                subclass(FormsOptions::class)
                subclass(UnknownOptions::class)
                subclass(GalleryOptions::class, GalleryOptions.Companion.serializer() as KSerializer<GalleryOptions>)
            }
            polymorphic(AppResource::class) {
                // The serial name in each serializer's descriptor is the kind value written for
                // that class.
                subclass(ImageMetadata.serializer())
                subclass(FormDraft.serializer())
            }
        }
    }

    /** Language codes of the device's locales, most preferred first. */
    /** The raw key/value store that AppStorage keeps its values in; a null value removes the key. */
    val data = Data

    /**
     * Reads and writes go straight to SharedStorage with no caching. The key comes first here,
     * while SharedStorage.save takes the value first.
     */
    object Data {
        operator fun get(key: String, default: String) = SharedStorage.load(key, default)

        fun save(key: String, value: String?) = SharedStorage.save(value, key)

        fun save(key: String, value: Int) = SharedStorage.save(value, key)
    }

    /**
     * Starts empty and holds whatever list was last assigned; nothing here fills it from the
     * device.
     */
    var preferredLanguages: List<String> = listOf()
}
