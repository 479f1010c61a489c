package unnamed;

public class ContextNodeVisitor extends TypeBinderBase<VideoAdCallback> {

    private final NodeContext nodeContext;

    public ContextNodeVisitor(NodeContext nodeContext) {
        this.nodeContext = nodeContext;
    }

    @Override
    public Class<VideoAdCallback> getItemClass() {
        return VideoAdCallback.class;
    }

    @Override
    public void visit(VideoAdCallback field) {
        field.setListener(this);
    }

    public NodeContext getNodeContext() {
        return this.nodeContext;
    }
}
