package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class TestRunReport {
   private Result result;

   public TestRunReport(List<Failure> failures) {
      this(new ResultCollector(failures).getResult());
   }

   private TestRunReport(Result result) {
      this.result = result;
   }

   public static TestRunReport run(TestRequest req) {
      return new TestRunReport(new RequestRunner().run(req));
   }

   public static TestRunReport runClass(Class<?> cls) {
      return run(TestRequest.forClass(cls));
   }

   public int getFailureCount() {
      return result.getFailures().size();
   }

   @Override
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      TextResultPrinter printer = new TextResultPrinter(new PrintStream(baos));
      printer.printResult(result);
      return baos.toString();
   }
}
