package org.melravik.eyes.resources

import kotlinx.serialization.Serializable

// A plain class (not a value class) so that the Java serializers and configs can build and read it.
@Serializable(with = `VersionName$$serializer`::class)
class VersionName(@JvmField val name: String) : Comparable<VersionName> {
    override fun equals(other: Any?) = other is VersionName && name == other.name
    override fun hashCode() = name.hashCode()

    companion object {
        @JvmStatic
        fun describe(name: String?) = VersionName(name ?: "null").toString()

        @JvmStatic
        fun compare(name: String, other: String) = VersionName(name).compareTo(VersionName(other))
    }

    // keeps only digits and dots; parts that are not numbers count as 0
    private fun parseVersion(): List<Int> {
        // Letters are dropped before splitting, so "1.2b" reads as [1, 2] and an empty part like
        // "1..3" reads as 0.
        return name.filter { it.isDigit() || it == '.' }.split('.')
            .map { it.toIntOrNull() ?: 0 }
    }

    override fun toString(): String {
        return "VersionName(name=$name)"
    }

    override fun compareTo(other: VersionName): Int {
        val parsedVersion1 = this.parseVersion()
        val parsedVersion2 = other.parseVersion()
        val maxLength = maxOf(parsedVersion1.size, parsedVersion2.size)

        // Missing trailing parts count as 0, so "1.2" equals "1.2.0" but "1.10" is greater than
        // "1.9".
        for (i in 0 until maxLength) {
            val value1 = parsedVersion1.getOrNull(i) ?: 0
            val value2 = parsedVersion2.getOrNull(i) ?: 0

            if (value1 != value2) {
                return value1.compareTo(value2)
            }
        }
        return 0 // versions are equal
    }
}
