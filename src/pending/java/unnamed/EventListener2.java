/*
 * Callback interface that receives a DescriptionComparator through its single onEvent method.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(DescriptionComparator descriptionComparator);
}
