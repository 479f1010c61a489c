package unnamed;

public class EventPoster {


    public static void post(Object msg) {
        long startTime = System.currentTimeMillis();
        EventBus2.getInstance().post(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882172L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void postSticky(Object msg) {
        long startTime = System.currentTimeMillis();
        EventBus2.getInstance().postSticky(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882172L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void postIntEvent(int value) {
        long startTime = System.currentTimeMillis();
        EventBus2.getInstance().dispatch(new IntEvent(value));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882172L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
