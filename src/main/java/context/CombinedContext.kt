/*
 * Stores a coroutine context as a chain of nodes, each holding one element and, on its left,
 * everything added before it. Lookup and key removal walk from the newest element leftwards, fold
 * visits the oldest first, and equality ignores order.
 */
package context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A left-leaning persistent list-like data structure for [CoroutineContext.Element]'s.
 * The chain of list items is implemented using [left] and [element] properties.
 */
internal class CombinedContext(
        private val element: Element,
        private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * The first match from the newest element wins, so a newer element hides an older one with the
     * same key.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Returns this unchanged when no element matches, and a lone element instead of a node when
     * nothing else remains.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because this node and the chain's end each hold one element; three nodes
        // give 4.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    // True if every element of [context] is found in this context.
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (get(cur.element.key) != cur.element) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                val last = next as Element
                return get(last.key) == last
            }
        }
    }

    /**
     * Equal sizes plus containment mean both chains hold the same elements, whatever their order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
            "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
