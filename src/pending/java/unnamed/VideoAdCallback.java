/*
 * Extends BaseAdInterface with a single setter for a ContextNodeVisitor listener.
 */
package unnamed;

public interface VideoAdCallback extends BaseAdInterface {
    void setListener(ContextNodeVisitor listener);
}
