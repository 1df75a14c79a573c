package logging;

import java.util.ArrayList;
import java.util.List;

/** Keeps the trace entries of the current section until it is flushed. */
public final class Logger {
  private static final List<String> entries = new ArrayList<>();
  private static long start;

  /** Logs an entry with the given {@code message} as it is. */
  public static void log(String message) {
    if (entries.isEmpty()) {
      start = System.nanoTime();
    }
    entries.add(message);
  }

  /** Logs an entry "message (count)". */
  public static void logCounted(String message, int count) {
    log(message + " (" + count + ")");
  }

  /** Logs an entry "message (count) N ms", N ms after the section's first entry. */
  public static void logTimed(String message, int count) {
    long ms = entries.isEmpty() ? 0 : (System.nanoTime() - start) / 1_000_000;
    log(message + " (" + count + ") " + ms + " ms");
  }

  /** Prints the section's entries to standard output, one line each, and starts a new section. */
  public static void flush() {
    entries.forEach(System.out::println);
    entries.clear();
  }
}
