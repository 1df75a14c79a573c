/*
 * Tests TraceSection by capturing standard output and matching what flush prints: a section whose
 * body throws, cut long messages, and counted and timed formats.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import logging.Logger;
import org.junit.Test;

public class TraceSectionTest {
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();

  {
    // Each test instance sends standard output into out, so what flush prints can be compared.
    System.setOut(new PrintStream(out));
  }

  @Test public void closeAndFlushEndTheSectionAlsoWhenTheBodyThrows() {
    try (TraceSection section = TraceSection.open("open")) {
      TraceSection.log("body");
      assertEquals("", out.toString());
      throw new RuntimeException();
    } catch (RuntimeException expected) {
    }
    TraceSection.flush();
    assertEquals("open\nbody\n", out.toString());
  }

  @Test public void longMessagesAreCutButNotByTheLogger() {
    String longMessage = "a".repeat(130);
    TraceSection.log(longMessage);
    TraceSection.log("b".repeat(123));
    Logger.log(longMessage);
    TraceSection.flush();
    // The 130-character message is expected as 124 characters plus "...", the 123-character one
    // whole, and the Logger.log copy in full.
    assertEquals("a".repeat(124) + "...\n" + "b".repeat(123) + "\n" + longMessage + "\n",
        out.toString());
  }

  @Test public void countedAndTimedEntries() throws Exception {
    TraceSection.logTimed("t", 1);
    Thread.sleep(10);
    TraceSection.logCounted("c", 2);
    TraceSection.logTimed("t", 3);
    TraceSection.flush();
    // The first timed entry must read 0 ms; after the 10 ms sleep the pattern accepts 10 to 9999
    // ms.
    assertTrue(out.toString().matches("t \\(1\\) 0 ms\nc \\(2\\)\nt \\(3\\) [1-9]\\d{1,3} ms\n"));
  }
}
