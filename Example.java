import app.trace.TraceSection;
import logging.Logger;

/** Logs each kind of entry from the arguments MESSAGE COUNT into one section. */
public final class Example {
  /** Runs the example. */
  public static void main(String[] args) {
    int count = Integer.parseInt(args[1]);
    try (TraceSection section = TraceSection.open("Example")) {
      TraceSection.log(args[0]);
      TraceSection.logCounted(args[0], count);
      TraceSection.logTimed(args[0], count);
      Logger.log(args[0]);
    }
  }
}
