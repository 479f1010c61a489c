/*
 * Holds a process-wide default credential source in a volatile static field and sets the contract
 * for filling credential items for a URI. getCredentials turns the caller's list into an array and
 * hands it to the subclass's fillItems, so subclasses only implement the varargs form.
 */
package unnamed;

import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

public abstract class CredentialProvider {
    /**
     * Volatile so that a provider set by setDefault on one thread is seen by getDefault on any
     * other thread; it stays null until setDefault is first called.
     */
    private static volatile CredentialProvider instance;

    public static CredentialProvider getDefault() {
        return instance;
    }

    public static void setDefault(CredentialProvider credentialProvider) {
        instance = credentialProvider;
    }

    /**
     * Returns true at the first null argument, so a call with no arguments, or with only non-null
     * items, returns false.
     */
    public static boolean hasNullItem(ClearableValue ... items) {
        for (ClearableValue item : items) {
            if (item != null) continue;
            return true;
        }
        return false;
    }

    public boolean getCredentials(URIish uri, List<ClearableValue> list) throws UnsupportedCredentialItem {
        // Any exception from fillItems passes through unchanged, and the result depends only on
        // the list's contents, not on the list itself.
        return this.fillItems(uri, list.toArray(new ClearableValue[0]));
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void reset(URIish uri) {
    }

    public abstract boolean fillItems(URIish uri, ClearableValue ... items) throws UnsupportedCredentialItem;

    public abstract boolean isInteractive();

    public abstract boolean supports(ClearableValue ... items);
}
