/*
 * Combines several credential providers into one and asks them in the order given. The combined
 * provider is interactive, or supports a request, when any member does. Filling tries each
 * supporting member in turn until one fills every item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

/**
 * CredentialsProvider that provides a list of CredentialProvider in a composite
 * way.
 */
public class CompositeCredentialsProvider extends CredentialProvider {
	private List<CredentialProvider> providers;

	public CompositeCredentialsProvider(CredentialProvider... providers) {
		// The varargs array is copied into a list. With no providers, every query returns false.
		this.providers = new ArrayList<>(Arrays.asList(providers));
	}

	@Override
	public boolean isInteractive() {
		for (CredentialProvider provider : providers) {
			if (provider.isInteractive()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean supports(ClearableValue... items) {
		for (CredentialProvider provider : providers) {
			if (provider.supports(items)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean fillItems(URIish uri, ClearableValue... items)
			throws UnsupportedCredentialItem {
		for (CredentialProvider provider : providers) {
			if (provider.supports(items)) {
				if (provider.fillItems(uri, items)) {
					// A member that reports success still lets the search go on if any item is
					// null afterwards, so a later member may fill what it left.
					if (!CredentialProvider.hasNullItem(items)) {
						return true;
					}
				} else if (provider.isInteractive()) {
					// A failing interactive member ends the whole search with false. A failing
					// non-interactive member is skipped.
					return false;
				}
			}
		}
		return false;
	}
}
