/*
 * Rewrites names in the events of a DelegatingVisitor through a Remapper before forwarding them to
 * the wrapped visitor. Each override maps only certain arguments and passes the rest unchanged.
 * The Remapper method also differs by event: mapType serves nest members, the nest host and
 * modules, mapModuleName serves inner-class owners and call owners, and mapPackageName serves call
 * descriptors and the source.
 */
package unnamed;

import org.objectweb.asm.commons.Remapper;

public class RemappingAdapter extends DelegatingVisitor {
    public final Remapper remapper;

    public RemappingAdapter(DelegatingVisitor nodeVisitor, Remapper stringResolver) {
        // Supplies a fixed API value to the main constructor.
        this(458752, nodeVisitor, stringResolver);
    }

    @Override
    public void visitNestMembers(String name, String... members) {
        // Maps each member into a new array of the same length, leaving the caller's array
        // untouched, and then maps the owner name separately.
        String[] mappedMembers = new String[members.length];

        for(int i = 0; i < members.length; ++i) {
            mappedMembers[i] = this.remapper.mapType(members[i]);
        }
        String owner = remapper.mapType(name);
        super.visitNestMembers(owner, mappedMembers);
    }

    @Override
    public void visitNestHost(String name) {
        name = remapper.mapType(name);
        super.visitNestHost(name);
    }

    @Override
    public void visitInnerClass(String owner, int access, String outerName) {
        // Only the owner is remapped; the access value and outerName are forwarded as given.
        owner = remapper.mapModuleName(owner);
        super.visitInnerClass(owner, access, outerName);
    }

    @Override
    public void visitMethodCall(String descriptor , int id, String ... owner) {
        String[] newTypes = null;
        // A null owner array is forwarded as null rather than as an empty array. The descriptor is
        // mapped in both cases, and id passes through.
        if(owner!= null) {
            newTypes = new String[owner.length];
            for(int i = 0; i < owner.length; ++i) {
                newTypes[i] = remapper.mapModuleName(owner[i]);
            }
        }
        descriptor = remapper.mapPackageName(descriptor);
        super.visitMethodCall(descriptor, id, newTypes);
    }

    @Override
    public void visitDynamicCall(String descriptor, int id, String ... owner) {
        String[] newTypes = null;
        // Follows the same null handling and mapping as visitMethodCall.
        if(owner!= null) {
            newTypes = new String[owner.length];
            for(int i = 0; i < owner.length; ++i) {
                newTypes[i] = remapper.mapModuleName(owner[i]);
            }
        }
        descriptor = remapper.mapPackageName(descriptor);
        super.visitDynamicCall(descriptor, id, newTypes);
    }

    @Override
    public void visitSource(String source) {
        source = remapper.mapPackageName(source);
        super.visitSource(source);
    }

    @Override
    public void visitModule(String module) {
        module = remapper.mapType(module);
        super.visitModule(module);
    }

    public RemappingAdapter(int api, DelegatingVisitor nestVisitor, Remapper stringResolver) {
        super(api, nestVisitor);
        // Kept public and final, so the remapper is fixed for the adapter's lifetime.
        this.remapper = stringResolver;
    }
}
