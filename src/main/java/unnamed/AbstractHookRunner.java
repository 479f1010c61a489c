package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.eclipse.jgit.api.errors.AbortedByHookException;
import org.eclipse.jgit.util.ProcessResult;
import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.lib.Repository;

/**
 * Base implementation for hook commands.
 *
 * @param <T>
 *            the return type of this command
 */
public abstract class AbstractHookRunner<T> implements Callable<T> {

	/**
	 * The repository on which the hook is called.
	 */
	private final Repository repository;

	/**
	 * Constructor without a custom error stream.
	 * 
	 * @param repo
	 *            the repository on which to call the hook
	 * @param outputStream
	 *            the stream on which to print the hook standard output
	 */
	public AbstractHookRunner(Repository repo, PrintStream outputStream) {
		this(repo, outputStream, null);
	}

	/**
	 * Get the repository that built this command.
	 *
	 * @return the repository associated with this command.
	 */
	public Repository getRepository() {
		return repository;
	}

	/**
	 * Executes the hook; its error output is written to the error stream and
	 * also collected for the exception message.
	 *
	 * @throws AbortedByHookException
	 *             when the hook ends with an error.
	 */
	public void execute() throws AbortedByHookException {
		final ByteArrayOutputStream errByteArray = new ByteArrayOutputStream();
		final TeeOutputStream teeError = new TeeOutputStream(errByteArray,
				getErrorStream());
		PrintStream teeErrorStream = null;
		try {
			teeErrorStream = new PrintStream(teeError, false,
					StandardCharsets.UTF_8.name());
		} catch (UnsupportedEncodingException ignored) {
			// UTF-8 encoding always exists
		}

		final Repository repo = getRepository();
		FS hookRunner = repo.getFS();

		if (hookRunner == null) {
			hookRunner = FS.DETECTED;
		}

		ProcessResult result = hookRunner.runHookIfPresent(repo, getHookName(),
				getArguments(), getOutputStream(), teeErrorStream,
				getInputText());

		if (result.isExecutedWithError()) {
			final String stdErr = new String(errByteArray.toByteArray(),
					StandardCharsets.UTF_8);
			throw new AbortedByHookException(stdErr, getHookName(),
					result.getExitCode());
		}
	}

	/**
	 * Get the error stream for this hook (internal use).
	 *
	 * @return the error stream as a print stream.
	 */
	public PrintStream getErrorStream() {
		return errorStream == null ? System.err : errorStream;
	}

	/**
	 * Get the output stream for this hook (internal use).
	 *
	 * @return the output stream as a print stream.
	 */
	public PrintStream getOutputStream() {
		return outputStream == null ? System.out : outputStream;
	}

	/**
	 * Does this repository have hook of this type
	 * 
	 * @return whether this hook is installed and may be triggered
	 */
	public boolean hasHook() {
		FS hookRunner = getRepository().getFS();
		if (hookRunner == null) {
			hookRunner = FS.DETECTED;
		}
		return hookRunner.findHook(getRepository(),
				getHookName()) != null;
	}

	/**
	 * Get the std input text for this hook (internal use).
	 * 
	 * @return the value to be passed to the hook through std.in
	 */
	public String getInputText() {
		return null;
	}

	/**
	 * Get the hook name for this hook (internal use).
	 * 
	 * @return the hook name
	 */
	public abstract String getHookName();

	/**
	 * Get the arguments to be passed with this hook (internal use).
	 * 
	 * @return the arguments to pass to the hook
	 */
	public String[] getArguments() {
		return new String[0];
	}

	/**
	 * Constructor which takes an error stream.
	 *
	 * @param repository
	 *            the repository on which to call the hook
	 * @param outputStream
	 *            the {@link java.io.PrintStream} on which to print the hook
	 *            standard output
	 * @param errorStream
	 *            the {@link java.io.PrintStream} on which to print the hook
	 *            error output
	 */
	public AbstractHookRunner(Repository repository, PrintStream outputStream,
			PrintStream errorStream) {
		this.repository = repository;
		this.outputStream = outputStream;
		this.errorStream = errorStream;
	}

	@Override
	abstract public T call() throws IOException, AbortedByHookException;

	/**
	 * Custom error stream for the hook output, may be null
	 */
	public final PrintStream errorStream;
	/**
	 * Custom output stream for the hook output, may be null
	 */
	public final PrintStream outputStream;

}
