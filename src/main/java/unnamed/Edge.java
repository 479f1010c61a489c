/*
 * The edges of one block form a singly linked list through info, and each edge carries its
 * successor and a stack size.
 */
package unnamed;

/**
 * 控制流图中的一条边：指向后继基本块，并串起同一基本块的下一条出边
 */
public class Edge {

    public final int stackSize;

    public final Label successorBlock;

    public Edge info;

    public Edge(int stackSize, Label successorBlock, Edge info) {
        this.stackSize = stackSize;
        this.successorBlock = successorBlock;
        this.info = info;
    }

}
