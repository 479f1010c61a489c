/*
 * An immutable value that pairs an int tag with an owner, a name, a descriptor and an interface
 * flag. All five fields are set once in the constructor and take part in equals, hashCode and
 * toString, so two handles are interchangeable exactly when every field matches.
 */
package unnamed;

public final class Handle {
    private final int tag;
    private final String owner;
    private final String name;
    private final String desc;
    private final boolean isInterface;

    @Deprecated
    public Handle(int tag, String owner, String name, String desc) {
        // Infers the interface flag from the tag alone: true only when the tag equals 9.
        this(tag, owner, name, desc, tag == 9);
    }

    public String getDesc() {
        return this.desc;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Handle)) {
            return false;
        } else {
            Handle that = (Handle)o;
            // The fields are compared directly, so a handle with a null owner, name or descriptor
            // throws here and in hashCode.
            return this.tag == that.tag && this.isInterface == that.isInterface && this.owner.equals(that.owner) && this.name.equals(that.name) && this.desc.equals(that.desc);
        }
    }

    @Override
    public int hashCode() {
        // Equal fields always give an equal hash. The interface flag adds 64, and the three string
        // hashes are multiplied together, so the product can overflow and wrap as int arithmetic
        // does.
        return this.tag + (this.isInterface ? 64 : 0) + this.owner.hashCode() * this.name.hashCode() * this.desc.hashCode();
    }

    @Override
    public String toString() {
        // For example, owner "a/B", name "m", descriptor "()V", tag 5 and no interface flag give
        // "a/B.m()V (5)". With the flag set, this becomes "a/B.m()V (5 itf)".
        return this.owner + '.' + this.name + this.desc + " (" + this.tag + (this.isInterface ? " itf" : "") + ')';
    }

    public String getOwner() {
        return this.owner;
    }

    public String getName() {
        return this.name;
    }

    public int getTag() {
        return this.tag;
    }

    public boolean isInterface() {
        return this.isInterface;
    }

    public Handle(int tag, String owner, String name, String desc, boolean isInterface) {
        this.tag = tag;
        this.owner = owner;
        this.name = name;
        this.desc = desc;
        this.isInterface = isInterface;
    }
}
