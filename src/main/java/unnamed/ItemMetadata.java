/*
 * A changeable holder of descriptive string fields and an extras map; all fields are public and
 * start out null.
 */
package unnamed;

import java.util.Map;

public class ItemMetadata {
    public String name;

    public String title;

    public String description;

    public String category;

    public String type;

    public String label;

    public String url;

    public String summary;

    public String author;

    public Map<String, String> extras;
}
