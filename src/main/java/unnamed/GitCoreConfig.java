/*
 * Reads the "core" section of a JGit Config into seven immutable fields and exposes each through a
 * getter. FACTORY is a Config.SectionParser, so a Config can build an instance from itself through
 * the private constructor. That constructor is the only place values are read. Each key that is
 * absent falls back to the default written beside it.
 */
package unnamed;

import org.eclipse.jgit.lib.CoreConfig;
import org.eclipse.jgit.lib.Config;

/**
 * All fields are final and set once in the constructor, so an instance always reflects the config
 * as it was when parsed.
 */
public class GitCoreConfig {

    /** instance factory */
    public static final Config.SectionParser<GitCoreConfig> FACTORY = GitCoreConfig::new;

    // ========== Instance field ==========
    private final boolean fileMode;

    private final CoreConfig.AutoCRLF autoCrlf;

    private final CoreConfig.EOL eol;

    private final CoreConfig.CheckStat checkStat;

    private final CoreConfig.SymLinks symLinks;

    private final CoreConfig.HideDotFiles hideDotFiles;

    private final boolean dirNoGitLinks;

    // ========== Constructor ==========
    private GitCoreConfig(Config config) {
        // 解析 filemode，默认为 true
        this.fileMode = config.getBoolean(
                "core", "filemode", true
        );
        // When autocrlf is absent, FALSE is used, so line endings are not converted.
        this.autoCrlf = config.getEnum(
                "core",
                null,
                "autocrlf",
                CoreConfig.AutoCRLF.FALSE
        );
        // When eol is absent, the default is NATIVE.
        this.eol = config.getEnum(
                "core",
                null,
                "eol",
                CoreConfig.EOL.NATIVE
        );
        // When checkstat is absent, the default is DEFAULT.
        this.checkStat = config.getEnum(
                "core",
                null,
                "checkstat",
                CoreConfig.CheckStat.DEFAULT
        );
        // When symlinks is absent, the default is TRUE.
        this.symLinks = config.getEnum(
                "core",
                null,
                "symlinks",
                CoreConfig.SymLinks.TRUE
        );
        // When hidedotfiles is absent, the default is DOTGITONLY.
        this.hideDotFiles = config.getEnum(
                "core",
                null,
                "hidedotfiles",
                CoreConfig.HideDotFiles.DOTGITONLY
        );
        // Passing a null subsection reads the key straight under "core", as the filemode lookup
        // does; the default is false.
        this.dirNoGitLinks = config.getBoolean(
                "core",
                null,
                "dirNoGitLinks",
                false
        );
    }

    // ========== getter ==========

    public CoreConfig.AutoCRLF getAutoCrlf() {
        return autoCrlf;
    }

    public boolean isDirNoGitLinks() {
        return dirNoGitLinks;
    }

    public CoreConfig.EOL getEol() {
        return eol;
    }

    public boolean isFileMode() {
        return fileMode;
    }

    public CoreConfig.CheckStat getCheckStat() {
        return checkStat;
    }

    public CoreConfig.HideDotFiles getHideDotFiles() {
        return hideDotFiles;
    }

    public CoreConfig.SymLinks getSymLinks() {
        return symLinks;
    }
}
