/*
 * Abstract source that, for a given parameter signature, supplies the candidate assignments a
 * theory may try.
 */
package unnamed;

import java.util.List;

import org.junit.experimental.theories.ParameterSignature;
import org.junit.experimental.theories.PotentialAssignment;

public abstract class ParameterValueSource {
    public abstract List<PotentialAssignment> getValueSources(ParameterSignature parameterSignature) throws Throwable;
}
