/*
 * Implements a coroutine context as a left-leaning chain of nodes. Each node holds one element
 * plus the context to its left, so the oldest element sits at the far left. Lookup, removal and
 * equality walk from the newest element leftward, while fold and toString visit elements oldest
 * first.
 */
package h4

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

@PublishedApi
internal class d_2(
    val element: Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {
    /**
     * Returns the first match walking from the newest element. The loop avoids recursion for long
     * chains, and a left end that is not a node is queried directly.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is d_2) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Recursing into left first makes the leftmost element the first one combined with initial.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing changed lets callers detect a no-op removal by identity.
            // An empty remainder collapses the node to its lone element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> d_2(element, newLeft)
        }
    }

    // Number of elements, counted along the chain of nested left contexts
    fun a(): Int {
        var cur = this
        // Counting starts at 2 because the last node's left end is itself one element. For
        // example, two nodes ending in an element give 3.
        var size = 2
        while (true) {
            cur = cur.left as? d_2 ?: return size
            size++
        }
    }

    /**
     * Summing down the chain totals the element hash codes, which ignores order just as equals
     * does.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checking the size first means that, once every element here is found in other, other
        // holds nothing extra.
        if (other !is d_2 || other.a() != a()) return false
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is d_2) {
                cur = next
            } else {
                next as Element
                return other[next.key] == next
            }
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc: String, element: Element ->
            if (acc.isEmpty()) element.toString() else acc + ", " + element
        } + "]"

    override infix fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else
            context.fold<CoroutineContext>(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // Each incoming element is placed newest after its key is removed. For example,
                // [A, B] plus A' removes A and yields [B, A'].
                if (removed === EmptyCoroutineContext) element else d_2(element, removed)
            }
}
