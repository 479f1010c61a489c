/*
 * JUnit 3 decorator that runs the wrapped test count times against one TestResult. It reports
 * count times the wrapped test's case count.
 */
package unnamed;

import junit.extensions.TestDecorator;
import junit.framework.Test;
import junit.framework.TestResult;

/**
 * Rule repeating other rules.
 * 
 */
public class RepeatRule extends TestDecorator {
    private int count;
    
    public RepeatRule(Test rule, int count) {
        super(rule);

        // Zero is allowed: run then does nothing and countTestCases returns 0.
        if (count < 0)
            throw new IllegalArgumentException("Repetition count must be >= 0");
        
        this.count = count;
    }

    @Override
    public void run(TestResult context) {
        for (int i = 0; i < count; i++) {
            // Checked before each repetition, so a stop request prevents the next run from
            // starting.
            if (context.shouldStop())
                return;
            
            super.run(context);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "(repeated)";
    }
    
    @Override
    public int countTestCases() {
        return super.countTestCases() * count;
    }
}
