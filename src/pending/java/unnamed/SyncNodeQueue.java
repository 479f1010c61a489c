/*
 * A singly linked FIFO of QueueNode objects shared between threads. Every method holds the queue's
 * monitor, enqueue wakes waiting consumers, and head and tail are either both null or both set.
 */
package unnamed;

/**
 * 同步的  QueueNode 队列
 */
public final class SyncNodeQueue {

    private QueueNode head;
    private QueueNode tail;

    public synchronized void enqueue(QueueNode node){
        if(node == null){
            throw new NullPointerException("null cannot be enqueued");
        }
        if(tail != null){
            tail.next = node;
            tail = node;//后指针
        }else{
            if(head != null){
                throw new IllegalStateException("Head present, but no tail");
            }
            tail = head = node;
        }
        notifyAll();
    }

    /**
     * Waits once, for at most the given milliseconds (0 waits until notified), and can still
     * return null after a timeout or when another consumer took the node first.
     */
    public synchronized QueueNode pollTimeout(int milliseconds) throws InterruptedException{
        if(head == null){
            wait(milliseconds);
        }
        return poll();
    }

    public synchronized QueueNode poll(){
        QueueNode node = head;
        if(node != null){
            head = node.next;
            if(head == null){
                tail = null;//队列里面的元素全部删除后将set尾指向null
            }
        }
        return node;
    }
}
