/*
 * Its sole constructor is private and empty, so no outside code can create one.
 */
package unnamed;

/**
 * Class without members that cannot be instantiated.
 */
public final class UtilityHolder {

    private UtilityHolder() {
        // prevent instantiation
    }

}
