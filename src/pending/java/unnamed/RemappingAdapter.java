package unnamed;

public class RemappingAdapter extends DelegatingVisitor {
    public final StringResolver remapper;

    public RemappingAdapter(DelegatingVisitor nodeVisitor, StringResolver stringResolver) {
        this(458752, nodeVisitor, stringResolver);
    }

    @Override
    public void visitNestMembers(String name, String... members) {
        String[] mappedMembers = new String[members.length];

        for(int i = 0; i < members.length; ++i) {
            mappedMembers[i] = this.remapper.mapName(members[i]);
        }
        String owner = remapper.mapName(name);
        super.visitNestMembers(owner, mappedMembers);
    }

    @Override
    public void visitNestHost(String name) {
        name = remapper.mapName(name);
        super.visitNestHost(name);
    }

    @Override
    public void visitInnerClass(String owner, int access, String outerName) {
        owner = remapper.mapOwner(owner);
        super.visitInnerClass(owner, access, outerName);
    }

    @Override
    public void visitMethodCall(String descriptor , int id, String ... owner) {
        String[] newTypes = null;
        if(owner!= null) {
            newTypes = new String[owner.length];
            for(int i = 0; i < owner.length; ++i) {
                newTypes[i] = remapper.mapOwner(owner[i]);
            }
        }
        descriptor = remapper.mapDescriptor(descriptor);
        super.visitMethodCall(descriptor, id, newTypes);
    }

    @Override
    public void visitDynamicCall(String descriptor, int id, String ... owner) {
        String[] newTypes = null;
        if(owner!= null) {
            newTypes = new String[owner.length];
            for(int i = 0; i < owner.length; ++i) {
                newTypes[i] = remapper.mapOwner(owner[i]);
            }
        }
        descriptor = remapper.mapDescriptor(descriptor);
        super.visitDynamicCall(descriptor, id, newTypes);
    }

    @Override
    public void visitSource(String source) {
        source = remapper.mapDescriptor(source);
        super.visitSource(source);
    }

    @Override
    public void visitModule(String module) {
        module = remapper.mapName(module);
        super.visitModule(module);
    }

    public RemappingAdapter(int api, DelegatingVisitor nestVisitor, StringResolver stringResolver) {
        super(api, nestVisitor);
        this.remapper = stringResolver;
    }
}
