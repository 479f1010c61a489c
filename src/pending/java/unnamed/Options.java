/*
 * Holds download settings, each read through a getter that prefers the value set on a `Builder`
 * and otherwise builds a default. `Options` keeps the builder it was given, or null from the
 * no-arg constructor, and reads its public fields on every getter call. So changes to the builder
 * after construction show up in later reads. Defaults are new objects on each call, and only
 * builder-supplied values are sent to `DebugFlags.report`.
 */
package unnamed;

public class Options {

    public static class Builder
    {
        public DownloadConfig builderConfig;

        public FileDownloadHelper.PathOpener fieldConfig;

        public void reset()
        {

        }

        @Override
        public String toString() {


            // Includes five of the fields but leaves out `secondConfig` and `builderConfig`.
            return ProcessChecker.format(
                    StringDecoder.decode(""),
                    firstConfig,
                    intValue,
                    thirdConfig,
                    fieldConfig,
                    nestedConfig
            );
        }

        /**
         * Stores a supplier, not a store; `getEncoder` calls it on every read.
         */
        public Builder setFirstConfig(FileDownloadHelper.ResultSupplier firstConfig) {
            this.firstConfig = firstConfig;
            return this;
        }

        public FileDownloadHelper.ResultSupplier firstConfig;
        public Builder setSecondConfig(FileDownloadHelper.ConflictDetector secondConfig) {
            this.secondConfig = secondConfig;
            return this;
        }


        /**
         * This field is what `getFirstConfig` returns, not `firstConfig`.
         */
        public Builder setNestedConfig(FileDownloadHelper.ConflictChecker nestedConfig) {
            this.nestedConfig = nestedConfig;
            return this;
        }

        /**
         * Zero and negative values are ignored and leave the previous value in place; for example,
         * `setIntValue(-3)` on a fresh builder keeps `intValue` null, so `getIntValue` falls back
         * to `maxRetries`.
         */
        public Builder setIntValue(int intValue) {
            if (intValue > 0) this.intValue = intValue;
            return this;
        }

        public Builder setFieldConfig(FileDownloadHelper.PathOpener fieldConfig) {
            this.fieldConfig = fieldConfig;
            return this;
        }

        /**
         * The field is assigned before the readiness check, and a verifier that is not ready is
         * refused only when verbose logging is off.
         */
        public Builder setThirdConfig(FileDownloadHelper.FileVerifier thirdConfig) {
            this.thirdConfig = thirdConfig;
            if (thirdConfig != null) {
                if (!thirdConfig.isReady()) {
                    if (!AppConfig2.getInstance().verboseLogging) {
                        throw new IllegalArgumentException(

                                StringDecoder.decode(""));
                    }
                }
            }


            return this;
        }

        public Builder setBuilderConfig(DownloadConfig builderConfig) {
            this.builderConfig = builderConfig;
            return this;
        }

        public FileDownloadHelper.ConflictChecker nestedConfig;

        public FileDownloadHelper.FileVerifier thirdConfig;

        public FileDownloadHelper.ConflictDetector secondConfig;

        /**
         * Boxed so that null can mean never set, which `getIntValue` treats as "use the default".
         */
        public Integer intValue;

    }

    /**
     * Null when built with the no-arg constructor; every getter checks this first and then returns
     * its default.
     */
    private final Builder builder;

    public Options()
    {
        builder = null;
    }

    public Options(Builder builder)
    {
        this.builder = builder;
    }

    private FileDownloadHelper.ConflictChecker defaultFieldA()
    {
        return new ConflictCheckerImpl();
    }
    private FileDownloadHelper.PathOpener defaultFieldB() {return new PathOpenerImpl.Default();}

    private FileDownloadHelper.ConflictDetector defaultFieldC()
    {
        return new ConflictDetectorImpl();
    }

    private FileDownloadHelper.FileVerifier defaultFieldD()
    {
        return new FileVerifierImpl.Default();
    }

    private DownloadStore createEmptyOptionsA() {
        return new EmptyDownloadStore();
    }

    /**
     * Read from the shared `AppConfig2` instance on each call rather than cached, so later config
     * changes are picked up.
     */
    private int defaultInt()
    {
        return AppConfig2.getInstance().maxRetries;
    }

    private DownloadConfig defaultBuilderB()
    {
        return new DownloadConfig.Builder()
                .setEnabled(true)
                .build();
    }

    /**
     * Returns the builder's `nestedConfig` when set, otherwise a new `ConflictCheckerImpl` on each
     * call.
     */
    public FileDownloadHelper.ConflictChecker getFirstConfig() {

        if (builder == null )
        {
            FileDownloadHelper.ConflictChecker defaultConfig = defaultFieldA();

           return defaultConfig;

        }

        FileDownloadHelper.ConflictChecker builderConfig =  builder.nestedConfig;

        if (builderConfig != null)
        {
            if (DebugFlags.enabled) DebugFlags.report(this, StringDecoder.decode(""),builderConfig);
            return builderConfig;
        }

        FileDownloadHelper.ConflictChecker defaultConfig = defaultFieldA();

        return defaultConfig;

    }
    public FileDownloadHelper.ConflictDetector getSecondConfig() {

        if (builder == null )
        {
            FileDownloadHelper.ConflictDetector defaultConfig = defaultFieldC();

           return defaultConfig;

        }

        FileDownloadHelper.ConflictDetector builderConfig =  builder.secondConfig;

        if (builderConfig != null)
        {
            if (DebugFlags.enabled) DebugFlags.report(this, StringDecoder.decode(""),builderConfig);

            return builderConfig;
        }

        FileDownloadHelper.ConflictDetector defaultConfig = defaultFieldC();

        return defaultConfig;

    }

    /**
     * A builder value is passed through `AppConfig2.clampRetries`, while the default from
     * `maxRetries` is returned unclamped.
     */
    public int getIntValue() {

        if (builder == null )
        {
            return defaultInt();
        }

         Integer builderConfig =  builder.intValue;

        if (builderConfig != null)
        {
            if (DebugFlags.enabled) DebugFlags.report(this, StringDecoder.decode(""),builderConfig);

            return AppConfig2.clampRetries(builderConfig);
        }

        return defaultInt();

    }

    public FileDownloadHelper.FileVerifier getThirdConfig() {

        if (builder == null )
        {
            return defaultFieldD();
        }

        FileDownloadHelper.FileVerifier builderConfig =  builder.thirdConfig;

        if (builderConfig != null)
        {
            if (DebugFlags.enabled) DebugFlags.report(this, StringDecoder.decode(""),builderConfig);

            return builderConfig;
        }

        return defaultFieldD();

    }

    public DownloadConfig getBuilderConfig()
    {
        if (builder == null )
        {
            return defaultBuilderB();
        }

        DownloadConfig builderConfig =  builder.builderConfig;

        if (builderConfig != null)
        {
            if (DebugFlags.enabled) DebugFlags.report(this, StringDecoder.decode(""),builderConfig);

            return builderConfig;
        }

        return defaultBuilderB();
    }


    /**
     * Falls back to an empty store in three cases: no builder, no supplier, or a supplier that
     * returns null. The supplier is called again on every invocation.
     */
    public DownloadStore getEncoder()
    {

        if (builder == null) return createEmptyOptionsA();

        FileDownloadHelper.ResultSupplier result = builder.firstConfig;

        if (result == null) return createEmptyOptionsA();

        DownloadStore newResult = result.get();

        if (newResult == null) return createEmptyOptionsA();

        if (DebugFlags.enabled) DebugFlags.report(this, StringDecoder.decode(""),newResult);

        return newResult;
    }

    /**
     * Same pattern as the other getters: the builder's opener if set, else a new default opener.
     */
    public FileDownloadHelper.PathOpener getFieldConfig() {
        if (builder == null) return defaultFieldB();
        FileDownloadHelper.PathOpener opener = builder.fieldConfig;

        if (opener != null)
        {
            if (DebugFlags.enabled) DebugFlags.report(this, StringDecoder.decode(""),opener);

            return opener;
        }

        return defaultFieldB();
    }

}
