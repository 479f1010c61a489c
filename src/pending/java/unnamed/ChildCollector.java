/*
 * Runs the inherited LabelUnion processing, then gathers the tree state's children into a fresh
 * nested group that is added as a member.
 */
package unnamed;

/**
 * 处理后将子节点收集到新的组中
 */
public final class ChildCollector extends LabelUnion {

    public ChildCollector(Label innerLabel) {
        super(innerLabel);
    }

    @Override
    public void process(int currentFlow, int bufSize, CacheKey2 cacheKey2, TreeState treeState) {
        super.process(currentFlow, bufSize, cacheKey2, treeState);
        LabelUnion subGroup = new LabelUnion(null);
        collectChildren(treeState, subGroup, 0);
        addMember(subGroup);
    }
}
