/*
 * Base for Activity Embedding rules. Equality and hash use only the nullable tag, so any two rules
 * with equal tags are equal, even rules of different subclasses.
 */
package androidx.window.embedding

/**
 * Defines the general behavior of an Activity Embedding rule.
 */
abstract class EmbeddingRule internal constructor(val tag: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EmbeddingRule) {
            return false
        }
        return if (tag != other.tag) false else true
    }

    override fun hashCode(): Int {
        // A null tag hashes to 0, which matches equals treating two null tags as equal.
        return tag?.hashCode() ?: 0
    }

}
