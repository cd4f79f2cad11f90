/*
 * Runs once at app startup through androidx.startup, after the two initializers listed in
 * dependencies. It compares the stored previousVersion with 3 and applies each older migration
 * step in order, so a version-0 install runs all three. It then records version 3 both in memory
 * and in storage so later launches return early.
 */
package org.melravik.eyes.upgrade

import android.content.Context

import androidx.startup.Initializer

import com.linecorp.abc.sharedstorage.WorkManagerInitializer

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

import org.melravik.eyes.android.App
import org.melravik.eyes.android.Broadcasts
import org.melravik.eyes.resources.ImageMetadata

class UpgradeInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // ImageRecovery uses this context, so it has to be set before that step runs.
        ImageRecovery.appContext = context.applicationContext

        // Some pain to get this working across both a fresh launch and an update, but it's fine;
        // if it's fresh, then we don't need to do anything but save the value.
        if (UpgradeAssistant.previousVersion == -1) {
            UpgradeAssistant.previousVersion = 3
            App.data.save("previous_version", 3)
            return
        } else if (3 <= UpgradeAssistant.previousVersion) {
            return
        }

        // Rewrites the stored image list as a map keyed by id; if two entries share an id,
        // associateBy keeps the later one.
        if (UpgradeAssistant.previousVersion < 1) {
            val json = App.json
            val resources = json.decodeFromString(
                ListSerializer(ImageMetadata.serializer()),
                App.data["image_metadata", "[]"]
            )
                .associateBy { it.id }

            App.data.save("image_metadata", json.encodeToString(MapSerializer(String.serializer(), ImageMetadata.serializer()), resources))
        }

        // With a previousVersion of 1, this step and ImageRecovery run, but the list-to-map step
        // above does not.
        if (UpgradeAssistant.previousVersion < 2) {
            AppDataUpgrader()
        }

        if (UpgradeAssistant.previousVersion < 3) {
            ImageRecovery()
        }

        UpgradeAssistant.previousVersion = 3
        App.data.save("previous_version", 3)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(WorkManagerInitializer::class.java, Broadcasts.BroadcastInitializer::class.java)
}
