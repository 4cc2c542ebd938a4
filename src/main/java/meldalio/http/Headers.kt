/*
 * Keeps headers in one flat list where entry 2i is a name and 2i+1 its value, so a name and its
 * value always sit side by side. Builder collects pairs and build() hands Headers a copy of them.
 * newBuilder() seeds a fresh builder with a copy of the pairs, so edits to it never reach the
 * Headers it came from.
 */
package meldalio.http

/**
 * Request headers in the order they were added; names compare case-insensitively.
 */
class Headers private constructor(private val namesAndValues: List<String>) : Iterable<Pair<String, String>> {

    /**
     * Every header takes two entries, so six entries make three headers.
     */
    val size: Int get() = namesAndValues.size / 2

    fun name(index: Int): String = namesAndValues[index * 2]

    fun value(index: Int): String = namesAndValues[index * 2 + 1]

    /** The last value of the header, or null. */
    operator fun get(name: String): String? =
        (size - 1 downTo 0).firstOrNull { name(it).equals(name, ignoreCase = true) }?.let { value(it) }

    fun newBuilder(): Builder = Builder().also { it.namesAndValues += namesAndValues }

    override fun iterator(): Iterator<Pair<String, String>> = List(size) { name(it) to value(it) }.iterator()

    override fun toString(): String = joinToString("\n") { "${it.first}: ${it.second}" }

    class Builder {
        internal val namesAndValues = ArrayList<String>(20)

        fun add(name: String, value: String) = apply {
            require(name.isNotEmpty()) { "name is empty" }
            namesAndValues += name
            namesAndValues += value.trim()
        }

        /** Replaces every value of the header by this one. */
        operator fun set(name: String, value: String) = apply {
            removeAll(name)
            add(name, value)
        }

        fun removeAll(name: String) = apply {
            var i = 0
            while (i < namesAndValues.size) {
                if (name.equals(namesAndValues[i], ignoreCase = true)) {
                    // The second removeAt(i) drops the value that slid into the name's slot. i is
                    // not advanced, so the pair that moves up to i is checked next.
                    namesAndValues.removeAt(i)
                    namesAndValues.removeAt(i)
                } else {
                    i += 2
                }
            }
        }

        fun build(): Headers = Headers(namesAndValues.toList())
    }
}
