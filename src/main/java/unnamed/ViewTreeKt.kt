/*
 * findAncestor tests this node, then each node reached through previous links, returning the first
 * match or null.
 */
package unnamed

fun ValueNodeBase.findAncestor(predicate:(node:ValueNodeBase)->Boolean): ValueNodeBase?{
    var currentNode: ValueNodeBase? = this
    while (currentNode != null){
        if(predicate.invoke(currentNode)){
            return currentNode
        }
        currentNode = currentNode.previous
    }
    return null
}

/**
 * Calls action at most once, and only when this node is a T.
 */
inline fun <reified T> ValueNodeBase.forEachOfType(action: (viewNode: T) -> Unit) {
    if(this is T){
        action.invoke(this)
    }
}
