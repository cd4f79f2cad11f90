/*
 * Contract for form triggers: an optional flag and resource matching.
 */
package org.melravik.eyes.forms

import org.melravik.eyes.resources.AppResource

interface Trigger {
    val optional: Boolean

    fun contains(res: AppResource): Boolean
}
