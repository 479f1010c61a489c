/*
 * Wraps android.util.Log for one tag and puts a fixed bracketed prefix, built from the constructor
 * arguments, in front of every message. The constructor works out once the lowest priority the tag
 * is loggable at and stores it in level. debug and verbose check that value through isLoggable,
 * while info, warn, error and the wtf calls go straight to Log. Every message passes through
 * formatMessage, which applies String.format only when format arguments are given and then
 * prepends the prefix.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

/**
 * Wrapper for {@link Log} that no-ops depending on the log level and prefixes messages with
 * fixed details. With this, you can define your own tag for each class
 *
 */
@KeepForSdk
public class TagLogger {

  /**
   * Either empty, when no args were given, or the args joined by commas inside square brackets and
   * followed by a space.
   */
  private final String messagePrefix;
  private final String tag;
  private final GmsLogger tagFormatter;
  private final int level;

  /**
   * Creates a Logger with a default message prefix.
   *
   * @param tag the tag for this logger.
   * @param args additional arguments to inform the logger of more fixed details.
   */
  @KeepForSdk
  public TagLogger(@RecentlyNonNull String tag, @RecentlyNonNull String... args) {
    // For args "a" and "b" the prefix becomes "[a,b] "; with no args it stays empty, so messages
    // pass through unchanged.
    int numArgs = args.length;
    StringBuilder builder = new StringBuilder();
    String messagePrefix;
    if (numArgs == 0) {
      messagePrefix = "";
    } else {
      builder.append('[');
      String currentArg = null;
      for (int i = 0; i < numArgs; i++) {
        currentArg = args[i];
        // A length above 1 means something was appended after the '['. An empty first arg leaves
        // the length at 1, so args "" and "b" give "[b] " with no comma.
        if (builder.length() > 1) {
          builder.append(",");
        }
        builder.append(currentArg);
      }
      builder.append("] ");

      messagePrefix = builder.toString();
    }

    this.messagePrefix = messagePrefix;
    this.tag = tag;
    this.tagFormatter = new GmsLogger(tag);

    // Lowest level the tag is loggable at; 8 if none.
    int i;
    // Priorities 2 to 7 are Log.VERBOSE through Log.ASSERT. The check runs only here, so later
    // changes to the tag's loggable setting are not seen by this logger.
    for (i = 2; i <= 7; i++) {
      if (Log.isLoggable(this.tag, i)) {
        break;
      }
    }

    this.level = i;
  }

  /**
   * Prints a debug message.
   *
   * @param message the message to print.
   */
  @KeepForSdk
  public void debug(@RecentlyNonNull String message, @Nullable Object... args) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, formatMessage(message, args));
    }
  }

  /**
   * Prints a debug message, with exception.
   *
   * @param message the message to print.
   * @param t the throwable that caused this error.
   * @param args the format args if specified.
   */
  @KeepForSdk
  public void debugWithThrowable(
      @RecentlyNonNull String message, @RecentlyNonNull Throwable t, @Nullable Object... args) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, formatMessage(message, args), t);
    }
  }

  /**
   * Prints a verbose message.
   *
   * @param message the message to print.
   */
  @KeepForSdk
  public void verbose(@RecentlyNonNull String message, @Nullable Object... args) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v(tag, formatMessage(message, args));
    }
  }

  /**
   * Prints a verbose message.
   *
   * @param message the message to print.
   * @param t the throwable that caused this error.
   * @param args the format args if specified.
   */
  @KeepForSdk
  public void verboseWithThrowable(
      @RecentlyNonNull String message, @RecentlyNonNull Throwable t, @Nullable Object... args) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v(tag, formatMessage(message, args), t);
    }
  }

  /**
   * Prints an info message.
   *
   * @param message the message to print.
   */
  @KeepForSdk
  public void info(@RecentlyNonNull String message, @Nullable Object... args) {
    Log.i(tag, formatMessage(message, args));
  }

  /**
   * Prints a warning message.
   *
   * @param message the message to print.
   */
  @KeepForSdk
  public void warn(@RecentlyNonNull String message, @Nullable Object... args) {
    Log.w(tag, formatMessage(message, args));
  }

  /**
   * Prints an error message.
   *
   * @param message the message to print.
   */
  @KeepForSdk
  public void error(@RecentlyNonNull String message, @Nullable Object... args) {
    Log.e(tag, formatMessage(message, args));
  }

  /**
   * Prints a wtf error message.
   *
   * @param t the throwable to report.
   */
  @KeepForSdk
  public void wtf(@RecentlyNonNull Throwable t) {
    Log.wtf(tag, t);
  }

  /**
   * Prints a wtf error message, using the given formattable string and formatting in the args.
   * args can be null, in which case no formatting will be used.
   *
   * @param message the format string.
   * @param t the throwable that caused this error.
   * @param args the format args if specified.
   */
  @KeepForSdk
  public void wtfWithThrowable(
      @RecentlyNonNull String message, @RecentlyNonNull Throwable t, @Nullable Object... args) {
    Log.wtf(tag, formatMessage(message, args), t);
  }

  /**
   * Prints an error message, with exception.
   *
   * @param message the message to print.
   * @param t the throwable that caused this error.
   * @param args the format args if specified.
   */
  @KeepForSdk
  public void errorWithThrowable(
      @RecentlyNonNull String message, @RecentlyNonNull Throwable t, @Nullable Object... args) {
    Log.e(tag, formatMessage(message, args), t);
  }

  @RecentlyNonNull
  @KeepForSdk
  public String formatMessage(@RecentlyNonNull String message, @Nullable Object... args) {
    // With null or no args the message is used as is, so a '%' in it is not read as a format
    // specifier. With args, a specifier that doesn't match them makes String.format throw.
    if (args != null && args.length > 0) {
      // Locale.US keeps number formatting the same whatever the device locale.
      message = String.format(Locale.US, message, args);
    }

    // For example, prefix "[a] ", message "n=%d" and arg 5 give "[a] n=5".
    return messagePrefix.concat(message);
  }

  /**
   * Gets the tag of this logger.
   *
   * @return the tag.
   */
  @KeepForSdk
  @RecentlyNonNull
  public String getTag() {
    return this.tag;
  }

  /**
   * With level 3 (Log.DEBUG), isLoggable(Log.VERBOSE) is false and isLoggable(Log.DEBUG) or higher
   * is true. With level 8, every standard priority is false.
   */
  @KeepForSdk
  public boolean isLoggable(int level) {
    return this.level <= level;
  }
}
