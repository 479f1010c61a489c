/*
 * Defines one callback that appends label-keyed parameters to a link being built.
 */
package unnamed;

import java.util.Map;

public interface ParamAppender {
    void appendParams(StringBuilder link, Map<Label, String> params);
}
