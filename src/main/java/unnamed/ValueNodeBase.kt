package unnamed

// 树中的节点，previous 指向上一级节点
interface ValueNodeBase {
    val previous: ValueNodeBase?
}
