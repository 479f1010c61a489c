/*
 * Adds a named remote to the repository configuration. Callers set the name and URI through the
 * chained setters, then call once. The call writes a remote section with a forced fetch refspec
 * and the URI, saves the config and returns the RemoteConfig.
 */
package unnamed;

import java.io.IOException;
import java.net.URISyntaxException;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.transport.RefSpec;
import org.eclipse.jgit.transport.RemoteConfig;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.api.GitCommand;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;

public class RemoteAddCommand extends GitCommand<RemoteConfig> {
    private String remoteName;
    private URIish uri;

    public RemoteAddCommand(Repository repository) {
        super(repository);
    }

    @Override
    public RemoteConfig call() throws GitAPIException {
        checkCallable();
        try {
            StoredConfig config = this.repo.getConfig();
            RemoteConfig remoteConfig = new RemoteConfig(config, this.remoteName);
            RefSpec refSpec = new RefSpec();
            remoteConfig.addFetchRefSpec(refSpec.setForceUpdate(true).setSourceDestination("refs/heads/*", "refs/remotes/" + this.remoteName + "/*"));
            remoteConfig.addURI(this.uri);
            remoteConfig.update(config);
            // update only changes the in-memory config, and save writes it to storage.
            config.save();
            return remoteConfig;
        } catch (IOException | URISyntaxException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
    }

    public RemoteAddCommand setRemoteName(String str) {
        this.remoteName = str;
        return this;
    }

    public RemoteAddCommand setUri(URIish uRIish) {
        this.uri = uRIish;
        return this;
    }
}
