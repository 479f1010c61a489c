/*
 * Contract to adjust Requirements, cancel, and check requirements against a package and class
 * name.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.Requirements;

public interface RequirementsFilter {
    Requirements adjust(Requirements reqs);

    boolean cancel();

    boolean checkRequirements(Requirements reqs, String pkg, String cls);
}
