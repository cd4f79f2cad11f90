package org.slf4j.helpers

import java.util.HashMap

// Gives each child thread its own copy of the parent's MDC map.
class `BasicMDCAdapter$1` : InheritableThreadLocal<Map<String, String?>?>() {

    public override fun childValue(parentValue: Map<String, String?>?): Map<String, String?>? {
        // A null parent map stays null, and a non-null one is copied so later puts in either
        // thread never reach the other.
        return if (parentValue == null) null else HashMap(parentValue)
    }
}
