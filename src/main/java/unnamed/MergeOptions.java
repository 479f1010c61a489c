package unnamed;

import java.io.IOException;

import org.eclipse.jgit.api.MergeCommand;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Repository;

    /**
     * Config for merge options
     */
    public class MergeOptions {

        public static class MergeOptionsLoader implements Config.SectionParser<MergeOptions> {
            private final String branchName;

            public MergeOptionsLoader(String branchName) {
                this.branchName = branchName;
            }

            @Override
            public boolean equals(Object other) {
                if (other instanceof MergeOptionsLoader) {
                    return branchName.equals(((MergeOptionsLoader) other).branchName);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return branchName.hashCode();
            }

            @Override
            public MergeOptions parse(Config alternative) {
                return new MergeOptions(branchName, alternative);
            }

        }

        public static MergeOptions fromRepository(Repository repository) {
            try {
                String branchName = repository.getBranch();
                if (branchName != null) {
                    return repository.getConfig().get(MergeOptions.loaderFor(branchName));
                }
            } catch (IOException err) {
            }
            return new MergeOptions();
        }

        public static final Config.SectionParser<MergeOptions> loaderFor(String branch) {
            return new MergeOptionsLoader(branch);
        }

        private final boolean squash;
        private final boolean autoCommit;
        private final MergeCommand.FastForwardMode fastForwardMode;

        private MergeOptions(String branch, Config config) {
            String[] mergeopts = readMergeOptions(branch, config);
            fastForwardMode = parseFastForward(config, mergeopts);
            squash = containsOption("--squash", mergeopts);
            autoCommit = !containsOption("--no-commit",mergeopts);
        }

        private MergeOptions() {
            fastForwardMode = MergeCommand.FastForwardMode.FF;
            squash = false;
            autoCommit= true;
        }

        public boolean isSquash() {
            return squash;
        }

        public boolean isAutoCommit() {
            return autoCommit;
        }

        public MergeCommand.FastForwardMode getFastForwardMode() {
            return fastForwardMode;
        }

        private static boolean containsOption(String option, String[] mergeopts) {
            for (String mergeopt : mergeopts) {
                if (option.equals(mergeopt)) {
                    return true;
                }
            }
            return false;
        }

        private static String[] readMergeOptions(String branch, Config config) {
            String s = config.getString("branch", branch, "mergeoptions");
            return s != null ? s.split("\\s") : new String[0];
        }

        private static MergeCommand.FastForwardMode parseFastForward(Config config, String[] mergeopts) {
            for (String option : mergeopts) {
                for (MergeCommand.FastForwardMode mode : MergeCommand.FastForwardMode.values()) {
                    if (mode.matchConfigValue(option)) {
                        return mode;
                    }
                }
            }

            // fall back to merge.ff from the configuration
            return MergeCommand.FastForwardMode.valueOf(config.getEnum("merge", null, "ff",
                    MergeCommand.FastForwardMode.Merge.TRUE));
        }
    }
