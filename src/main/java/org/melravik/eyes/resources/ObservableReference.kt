/*
 * Wraps a value starting at 0 and calls onChange with the old and new values on every assignment.
 */
package org.melravik.eyes.resources

import kotlin.properties.Delegates

@Suppress("LocalVariableName")
class ObservableReference (
    onChange: (Any, Any) -> Unit,
) {
    var value: Any by Delegates.observable(0) { _, old, new ->
        onChange(old, new)
    }

}
