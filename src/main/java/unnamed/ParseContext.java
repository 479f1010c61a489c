/*
 * A plain holder of public, mutable fields: attribute prototypes, Label arrays, a char buffer,
 * offsets, values and scalar positions. It has no behavior of its own, so the code that fills and
 * reads it defines what each field means.
 */
package unnamed;

import org.objectweb.asm.Attribute;
import org.objectweb.asm.TypePath;

public final class ParseContext {
    public Attribute[] nodes;
    public Label[] elements;
    public String text;
    public int position;
    public int depth;
    public int index;
    public Object[] values;
    public int count;
    public int[] offsets;
    public Label[] tokens;
    public int start;
    public Object[] args;
    public char[] buffer;
    public Label[] labels;
    public int end;
    public int flags;
    public String name;
    public int size;
    public TypePath root;
}
