/*
 * Nodes form a tree, and each lifecycle call recurses depth-first through the children, so a node
 * with an empty list ends that path.
 */
package app.bridge

import startup.Starter

// Forwards each lifecycle call to all child nodes.
class TaskNode {
    /**
     * Must be assigned before any lifecycle call, or the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var children: ArrayList<TaskNode>

    fun dispose() {
        for (i in children) {
            i.dispose()
        }
    }

    fun pause() {
        for (i in children) {
            i.pause()
        }
    }

    fun resume() {
        for (i in children) {
            i.resume()
        }
    }

    fun start(starter: Starter) {
        for (i in children) {
            i.start(starter)
        }
    }

    fun stop() {
        for (i in children) {
            i.stop()
        }
    }
}
