package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.CoreConfig;

/**
 * Configuration layer binding variables defined in other files.
 */
public class IncludedConfig extends ConfigLoader {
	/** Repository these paths enhance. */
	public final Repository context;

	/**
	 * Create a layer to include definitions from other files.
	 *
	 * @param repository
	 *            the repository whose settings should be read.
	 */
	public IncludedConfig(Repository repository) {
		context = repository;
	}

	/**
	 * Load included configurations.
	 *
	 * @return null if no included configurations are defined; otherwise return
	 *         configuration property lists.
	 * @throws IOException
	 */
	public ConfigLoader loadIncludedConfig() throws IOException {
		ConfigLoader loader = new ConfigLoader();

		FS fileSystem = context.getFileSystem();
		String path = context.getConfig().getString(CoreConfig.O8〇oO8〇88bbzf).getValue();
		// a leading "~/" is resolved against the user's home directory
		if (path != null)
			ConfigFormat.CODEC.write(loader,
					path.startsWith("~/") ? fileSystem.resolve(fileSystem.userHome(), path.substring(2)) : fileSystem.resolve(null, path));

		return loader.getEntries().isEmpty() ? null : loader;
	}

}
