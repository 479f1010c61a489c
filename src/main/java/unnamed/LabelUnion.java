/*
 * Plain holder; callers read and reassign the public sentinel directly.
 */
package unnamed;

/**
 * 指向同一位置的一组标签：其中的规范标签为 sentinel。
 */
public class LabelUnion {

    public Label sentinel;
}
