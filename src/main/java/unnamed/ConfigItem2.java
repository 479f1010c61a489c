/*
 * One fetched ref's record, which a ConfigNode keeps unless it is excluded (jgit's FetchHeadRecord
 * is package-private).
 */
package unnamed;

public class ConfigItem2 {
    public boolean excluded;
}
