package app.trace;

import logging.Logger;

/**
 * Section of code in a {@code try}-with-resources block.
 */
public final class TraceSection implements AutoCloseable {
  private TraceSection(String message) {
    log(message);
  }

  /**
   * Logs a trace entry with the given {@code message}.
   * A message of 124 or more characters is cut to its first 124 characters followed by "...".
   * To bypass this limit use {@link Logger#log} directly.
   */
  public static void log(String message) {
    Logger.log(truncateMessage(message));
  }

  /**
   * Same as {@link #log}, but provides a custom count.
   */
  public static void logCounted(String message, int count) {
    Logger.logCounted(truncateMessage(message), count);
  }

  private static String truncateMessage(String message) {
    // A 130-character message becomes its first 124 characters plus "...", 127 in all. A message
    // of exactly 124 also gains "..." though nothing is cut. A null message throws here.
    return message.length() >= 124 ? message.substring(0, 124) + "..." : message;
  }

  /**
   * Flush the current section i.e. ends the section.
   */
  public static void flush() {
    Logger.flush();
  }

  /**
   * Same as {@link #logCounted}, but passed to the logger's timed entry.
   */
  public static void logTimed(String message, int count) {
    Logger.logTimed(truncateMessage(message), count);
  }

  /**
   * Opens a new trace section.
   * Since this implements {@link AutoCloseable}, it may be used with try-with-resources to enforce
   * that every section is scoped correctly, i.e. with a start and end, or at the bare minimum it
   * should be flushed explicitly.
   */
  public static TraceSection open(String message) {
    return new TraceSection(message);
  }

  /**
   * Flushing on close ends the section even when a try-with-resources body throws.
   */
  @Override public void close() {
    flush();
  }
}
