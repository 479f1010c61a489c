/*
 * Wraps a JUnit Result, either from running a Request through JUnitCore or built from a failure
 * list, and renders it as JUnit's text summary.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class TestRunReport {
   private Result result;

   /**
    * Builds the result from the given failures through ResultCollector.
    */
   public TestRunReport(List<Failure> failures) {
      this(new ResultCollector(failures).getResult());
   }

   private TestRunReport(Result result) {
      this.result = result;
   }

   public static TestRunReport run(Request req) {
      // No listeners are attached, so nothing prints during the run.
      return new TestRunReport(new JUnitCore().run(req));
   }

   public static TestRunReport runClass(Class<?> cls) {
      return run(Request.aClass(cls));
   }

   public int getFailureCount() {
      return result.getFailures().size();
   }

   @Override
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      TextListener printer = new TextListener(new PrintStream(baos));
      // Writes elapsed time, each failure with its trace, and the OK or FAILURES summary into the
      // buffer.
      printer.testRunFinished(result);
      return baos.toString();
   }
}
