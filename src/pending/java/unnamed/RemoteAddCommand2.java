/*
 * Adds a named remote to the repository configuration and returns its RemoteConfig. Set the name
 * with setName or setNameDeprecated first; call then builds the RemoteConfig from the current
 * config, sets the remote entry and saves the config.
 */
package unnamed;

import java.io.IOException;
import java.net.URISyntaxException;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.transport.RemoteConfig;

public class RemoteAddCommand2 extends GitCommand<RemoteConfig> {
    private String name;

    public RemoteAddCommand2(Connection2 connection2sConnection2) {
        super(connection2sConnection2);
    }

    @Deprecated
    public void setNameDeprecated(String value){
        this.name = value;
    }

    /**
     * Returns this so the name can be set in a chain ending in call.
     */
    public RemoteAddCommand2 setName(final String value) {
        this.name = value;
        return this;
    }

    @Override
    public RemoteConfig call() throws GitAPIException {
        checkCallable();

        try {
            final ConfigSection config = repository.getConfig();
            final RemoteConfig remote = new RemoteConfig(config, name);
            config.setString("remote", name);

            config.save();

            return remote;
        } catch (final IOException | URISyntaxException e) {
            throw new JGitInternalException(e.getMessage(), e);
        }
    }
}
