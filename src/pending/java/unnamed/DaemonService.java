package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public abstract class DaemonService {
    private final String serviceName;

    private final ConfigStore.ConfigFactory<ServiceConfig> daemonFactory;

    private boolean enabled;

    private boolean authorized;

    /**
     * @param cfgName
     *            name of the service; "git-" is put in front if missing.
     * @param defEnabled
     *            key of this service in the "daemon" configuration section.
     */
    public DaemonService(String cfgName, String defEnabled) {
        if (!cfgName.startsWith("git-")) { //$NON-NLS-1$
            cfgName = "git-" + cfgName; //$NON-NLS-1$
        }
        this.serviceName = cfgName;
        this.daemonFactory = config -> newConfig(defEnabled, config);
        this.enabled = true;
    }

    private boolean checkAccess(final Connection2 conn) {
        if (isEnabled())
            return conn.getConfig().get(daemonFactory).daemonEnabled;
        return isAuthorized();
    }

    private ServiceConfig newConfig(String defEnabled, ConfigStore config) {
        return new ServiceConfig(this, config, defEnabled);
    }

    /**
     * Determine if the service will handle the supplied command.
     *
     * @param commandName
     *            the command name from the connection preamble.
     */
    public boolean matchesService(String commandName) {
        return serviceName.length() + 1 < commandName.length()
                && commandName.charAt(serviceName.length()) == ' '
                && commandName.startsWith(serviceName);
    }

    /**
     * Set whether access is read from the configuration of the connection.
     *
     * @param on true to read the configuration; false to use
     *           {@link #isAuthorized()} alone.
     */
    public void setEnabled(boolean on) {
        this.enabled = on;
    }

    /**
     * Whether access is read from the configuration of the connection.
     *
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Get the name this service can be invoked by.
     *
     * @return name the client will invoke this service with.
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @return access used when the configuration is not read, and its default
     *         value otherwise
     */
    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * Set the access used when the configuration is not read, and its default
     * value otherwise.
     */
    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    /**
     * Settings of a service in the "daemon" configuration section.
     */
    public static class ServiceConfig {
        public final boolean daemonEnabled;

        public ServiceConfig(DaemonService srv, ConfigStore config, String defEnabled) {
            daemonEnabled = config.getBoolean("daemon", defEnabled, srv.isAuthorized()); //$NON-NLS-1$
        }
    }

    /**
     * Handles a command line for this service.
     *
     * @param srvRequestHandler
     *            the client connection.
     * @param matchedPrefix
     *            the command line, which matched the
     *            {@link #matchesService(String)} test.
     * @param requestedVersion
     *            extra parameters sent by the client.
     * @throws IOException
     *             I/O error or error thrown by the service.
     * @throws ServiceNotEnabledException
     * @throws ServiceNotAuthorizedException
     */
    public void handleRequest(ServiceRequestHandler srvRequestHandler,
                              final String matchedPrefix, @Nullable final Collection<String> requestedVersion)
            throws IOException, ServiceNotEnabledException, ServiceNotAuthorizedException {
        String commandLine = matchedPrefix.substring(1 + serviceName.length());
        try (Connection2 conn = srvRequestHandler.getServer().openConnection(srvRequestHandler, commandLine)) {
            if (checkAccess(conn)) {
                serve(srvRequestHandler, conn, requestedVersion);
            }
        } catch (ServiceMayNotContinueException e) {
            // Send the refusal to the client as an error line.
            new PacketWriter(srvRequestHandler.getOutputStream()).writeString("ERR " + e.getMessage() + "\n");
        }
    }

    /**
     * Serves the client once access is granted.
     *
     * @param srvRequestHandler
     *            the client connection.
     * @param conn
     *            the connection opened for the command line.
     * @param requestedVersion
     *            extra parameters sent by the client.
     * @throws IOException
     *             any I/O error in the service.
     * @throws ServiceNotEnabledException
     * @throws ServiceNotAuthorizedException
     */
    public abstract void serve(ServiceRequestHandler srvRequestHandler,
                               Connection2 conn, @Nullable Collection<String> requestedVersion)
            throws IOException, ServiceNotEnabledException, ServiceNotAuthorizedException;
}
