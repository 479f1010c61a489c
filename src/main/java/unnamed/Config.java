/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field below.
 */
package unnamed;

import lombok.Data;

@Data
public class Config {

    private long sequence;

    private long duration;

    private int height;

    private int depth;


    private String label;

    private TaskRecord tag;

    /**
     * Volatile, so a write by one thread is visible to reads on other threads.
     */
    private volatile boolean ready;

    private boolean enabled;

    private boolean visible;

    private int width;

    private boolean reported;

    private boolean autoPreload;

}
