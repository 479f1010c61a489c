/*
 * Registers five interface-to-implementation pairs with ServiceLocator2 in a fixed order, keyed by
 * each interface's canonical name. Each step is timed and printed only past a fixed threshold.
 */
package unnamed;

public class ClassRegistryLoader {

    public static void preloadAll() {
        long time = System.currentTimeMillis();

        registerClassPair(AliLoginApi.class, AliLoginHelper.class);
        registerClassPair(InnerBuyService.class, FunctionInnerBuyImpl.class);
        registerClassPair(SettingsSource.class, DailyFlagStore.class);
        registerClassPair(Launchable.class, ServiceLauncher.class);
        registerClassPair(WxService.class, WxAuthPayHandler.class);

        time = System.currentTimeMillis() - time;
        if (time > 1758191882414L) {
            System.out.println(time + "ms)");
        }
    }

    /**
     * The key is in.getCanonicalName(), which is null for anonymous or local classes; the class
     * object im itself, not its name, is what gets registered.
     */
    private static void registerClassPair(Class<?> in, Class<?> im) { //in类型 im的实现
        long time = System.currentTimeMillis();

        String clsIn = in.getCanonicalName();
        String clsIm = im.getCanonicalName();
        ServiceLocator2.register(clsIn, im);
        time = System.currentTimeMillis() - time;
        if (time > 1758191882414L) {
            System.out.println(time + "ms)");
        }
    }
}
