/*
 * Declares one resolve operation taking Oo0O0u3007u3007obbzf and returning u30078Oo88bbzf.
 */
package unnamed;

public interface FrameResolver {
    u30078Oo88bbzf resolve(Oo0O0u3007u3007obbzf source);
}
