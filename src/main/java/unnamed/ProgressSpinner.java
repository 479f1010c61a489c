package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class ProgressSpinner {

	/** Are we able to output? */
	private boolean enabled;

	private final OutputStream out;

	private String message;

	private int state;

	private boolean noticeShown;

	private long nextTime;

	public ProgressSpinner(final OutputStream out) {
		this.out = out;
		this.enabled = true;
	}

	/**
	 * Begin a new progress section.
	 * 
	 * @param task
	 *            task that will display for the user.
	 * @param showDelay
	 *            length of time to wait before displaying the task.
	 * @param showDelayUnit
	 *            unit of {@code showDelay}.
	 */
	public void start(final String task, final long showDelay,
			final TimeUnit showDelayUnit) {
		message = task;
		state = 0;
		noticeShown = false;
		final long now = System.currentTimeMillis();
		if (showDelay > 0) {
			// Do not show a message until the specified amount of time has
			// elapsed.
			//
			nextTime = now + showDelayUnit.toMillis(showDelay);

		} else {
			// Do the output right now, the delay is zero.
			//
			showUpdate(now);
		}
	}

	/**
	 * Complete the task line with the given message, if the task has been
	 * displayed.
	 */
	public void printLine(final String msg) {
		if (noticeShown) {
			write(new StringBuilder().append('\r').append(message).append("... ").append(msg).append('\n').toString());
		}
	}

	private void showUpdate(final long now) {
		final StringBuilder m = new StringBuilder(message.length() + 16)
				.append('\r').append(message).append("... (")
				.append(SPINNER[state]).append(")  ");
		noticeShown = true;
		write(m.toString());
		nextTime = now + SPINNER_INTERVAL;
	}

	private void write(final String data) {
		if (enabled) {
			try {
				out.write(data.getBytes(StandardCharsets.UTF_8));
				out.flush();
			} catch (IOException err) {
				enabled = false;
			}
		}
	}

	/**
	 * Show the next spinner state once the display interval has elapsed.
	 */
	public void tick() {
		final long now = System.currentTimeMillis();
		if (now >= nextTime) {
			showUpdate(now);
			state = (state + 1) % SPINNER.length;
		}
	}

	private static final long SPINNER_INTERVAL = 500;
	private static final char SPINNER[] = new char[] { '-', '\\', '|', '/' };
}
