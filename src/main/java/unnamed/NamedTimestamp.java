/*
 * Pairs a name with a long timestamp, both fixed at construction and exposed through getters.
 */
package unnamed;

public class NamedTimestamp {

    private String name;

    private long timestamp;

    public NamedTimestamp(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        // The time is measured around a plain field read, and the getter returns timestamp
        // unchanged whatever it measures.
        long startTime = System.currentTimeMillis();
        long result = timestamp;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1758191877892L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }

    public String getName() {
        // Same timing wrapper as getTimestamp, around the read of name.
        long startTime = System.currentTimeMillis();
        String result = name;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1758191877892L) {
            System.out.println(executionTime + "ms)");
        }

        return result;
    }
}
