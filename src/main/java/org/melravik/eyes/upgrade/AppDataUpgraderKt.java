package org.melravik.eyes.upgrade;

import kotlin.collections.EmptyList;

import kotlinx.serialization.json.JsonArray;

public abstract class AppDataUpgraderKt {
    /**
     * Shared immutable empty JSON array, so each caller does not build its own.
     */
    public static final JsonArray emptyArray = new JsonArray(EmptyList.INSTANCE);
}
