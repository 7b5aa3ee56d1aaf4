/*
 * JobNode is an abstract list node bound to the Y_2 stored in d, and subclasses implement k to
 * receive a Throwable cause. b detaches the node without locks. If the job's state is this node
 * alone, b swaps the state to u_2.i. If the state is a J_2 with a non-null d(), b marks the node's
 * next link as removed. d must be assigned before j, b or toString runs.
 */
package L2

abstract class JobNode : P2.j_2(), C_2, J_2, B2.l_2<Throwable?, Unit> {

    @JvmField
    var d: Y_2? = null

    abstract fun k(cause: Throwable?)

    /**
     * Returns d, or calls C2.i_2.h("job") and throws NullPointerException when d was never set.
     */
    fun j(): Y_2 {
        val d = this.d
        if (d == null) {
            C2.i_2.h("job")
            throw NullPointerException()
        }
        return d
    }

    // Detaches this node: resets the job's state when it holds only this node, else unlinks it from the list.
    final override fun b() {
        val job = j()
        while (true) {
            val state = job.x()
            if (state !is JobNode) {
                if (state is J_2 && state.d() != null) {
                    while (true) { // remove node from the list
                        val next = g()
                        if (next is P2.p_2) return // already removed
                        if (next === this) return
                        next as P2.j_2
                        val removedRef = P2.j_2.c
                        // The P2.p_2 wrapping next is cached in P2.j_2.c, so later removals reuse
                        // it instead of allocating again.
                        var removed = removedRef.get(next) as P2.p_2?
                        if (removed == null) {
                            removed = P2.p_2(next)
                            removedRef.set(next, removed)
                        }
                        do {
                            val nextUpdater = P2.j_2.a
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                next.e()
                                return
                            }
                        } while (nextUpdater.get(this) === next) // otherwise re-read next
                    }
                }
                return
            }
            // Another JobNode as the state means this node is not the sole one, so the method
            // returns without change.
            if (state !== this) break
            val empty = u_2.i
            do {
                val stateUpdater = Y_2.a
                // If the CAS fails and the state has moved on, the outer loop re-reads it and
                // decides again.
                if (stateUpdater.compareAndSet(job, state, empty)) return
            } while (stateUpdater.get(job) === state)
        }
    }

    final override fun d(): Z_2? = null
    final override val isActive: Boolean get() = true

    final override fun toString(): String = "${javaClass.simpleName}@${u_2.d(this)}[job@${u_2.d(j())}]"
}
