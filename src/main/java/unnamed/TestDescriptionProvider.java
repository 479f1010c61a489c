package unnamed;

import org.junit.runner.Description;

public interface TestDescriptionProvider {
    /**
     * @return The description of the test class to be run
     */
    Description getDescription();
}
