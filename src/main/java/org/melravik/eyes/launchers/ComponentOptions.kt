package org.melravik.eyes.launchers


/**
 * Marker with no members; options types must be registered in App.json to be serialized
 * polymorphically.
 */
interface ComponentOptions
