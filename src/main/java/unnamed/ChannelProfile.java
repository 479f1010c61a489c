/*
 * Holds a channel record in six nullable string fields. Equality, hashing and the string form all
 * walk the fields in one order: code, kind, type, region, channel, label. equals uses the canEqual
 * pattern, so both objects must accept the comparison, and hashCode folds the same fields so that
 * equal objects hash alike. Every field has a setter, so equality and hash change whenever a field
 * does.
 */
package unnamed;

/**
 * 渠道实体类
 */
public class ChannelProfile {

    /**
     * 国家编码
     */
    private String code;

    /**
     * 地区
     */
    private String region;

    /**
     * 渠道号
     */
    private String channel;

    /**
     * Compared and hashed third, after code and kind. May be null.
     */
    private String type;

    /**
     * 渠道名称
     */
    private String label;

    /**
     * Compared and hashed second, right after code. May be null.
     */
    private String kind;


    /**
     * Fields are checked one at a time and the first mismatch returns false, so fields placed
     * earlier in the order end unequal comparisons sooner.
     */
    @Override
    public boolean equals(final Object o) {
        long startTime = System.currentTimeMillis();
        // Identity shortcut: an object equals itself without reading any field.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877895L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // Also rejects null, since null is not an instance of any class.
        if (!(o instanceof ChannelProfile)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877895L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        final ChannelProfile other = (ChannelProfile) o;
        // Asks the other object as well, so a subclass that narrows canEqual to its own type keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877895L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        // Null-safe comparison: two nulls count as equal, a null against a value is unequal, and
        // otherwise String.equals decides. The same three-way check repeats for each field below.
        if (this$code == null) {
            if (other$code != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877895L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }
        else if (!this$code.equals(other$code)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877895L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // kind is second here, matching its position in hashCode and toString.
        final Object this$kind = this.getKind();
        final Object other$kind = other.getKind();
        if (this$kind == null) {
            if (other$kind != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877895L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }
        else if (!this$kind.equals(other$kind)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877895L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null) {
            if (other$type != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877895L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }
        else if (!this$type.equals(other$type)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877895L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null) {
            if (other$region != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877895L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }
        else if (!this$region.equals(other$region)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877895L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        if (this$channel == null) {
            if (other$channel != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877895L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }
        else if (!this$channel.equals(other$channel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877895L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // label is the last field checked. Reaching the final return means all six fields matched.
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null) {
            if (other$label != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877895L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }
        else if (!this$label.equals(other$label)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877895L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * True for any ChannelProfile, including subclass instances, and false for null.
     */
    public boolean canEqual(final Object other) {
        long startTime = System.currentTimeMillis();
        final boolean b = other instanceof ChannelProfile;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    /**
     * Polynomial hash with multiplier 59 over the same six fields equals uses, so equal objects
     * get equal hashes. A null field contributes 43.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        final Object $code = this.getCode();
        // Each step computes result = result * 59 + part, starting from 1. With all six fields
        // null this gives 102, 6061, 357642, 21100921 and 1244954382, then 437864549 after the
        // sixth step wraps past the int range.
        result = result * 59 + (($code == null) ? 43 : $code.hashCode());
        final Object $kind = this.getKind();
        result = result * 59 + (($kind == null) ? 43 : $kind.hashCode());
        final Object $type = this.getType();
        result = result * 59 + (($type == null) ? 43 : $type.hashCode());
        final Object $region = this.getRegion();
        result = result * 59 + (($region == null) ? 43 : $region.hashCode());
        final Object $channel = this.getChannel();
        result = result * 59 + (($channel == null) ? 43 : $channel.hashCode());
        final Object $label = this.getLabel();
        result = result * 59 + (($label == null) ? 43 : $label.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Joins decoded literals with the six field values in the equals order. A null field prints as
     * the text null, and values are not escaped.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        final String string = StringDecoder.decode("") + this.getCode() + StringDecoder.decode("") +
                this.getKind() + StringDecoder.decode("") + this.getType() + StringDecoder.decode("") +
                this.getRegion() + StringDecoder.decode("") + this.getChannel() +
                StringDecoder.decode("") + this.getLabel() + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return string;
    }

    /**
     * Setters do no validation and accept null. Changing any field changes equals and hashCode, so
     * do not change an instance while it is in a HashSet or is a HashMap key.
     */
    public void setCode(final String code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * label counts toward equality and hashing like every other field, so two profiles that differ
     * only in label are unequal.
     */
    public void setLabel(final String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * equals, hashCode and toString read fields through these getters rather than directly, so a
     * subclass that overrides a getter changes all three.
     */
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        final String region = this.region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return region;
    }

    /**
     * type is compared third. Null is allowed and equals only another null type.
     */
    public void setType(final String type) {
        long startTime = System.currentTimeMillis();
        this.type = type;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read first by equals, hashCode and toString, so a code mismatch ends equals before any other
     * field is read.
     */
    public String getCode() {
        long startTime = System.currentTimeMillis();
        final String code = this.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return code;
    }

    /**
     * region is fourth in the comparison and hash order.
     */
    public void setRegion(final String region) {
        long startTime = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * equals calls this on both objects, so an override in a subclass affects comparisons in
     * either direction.
     */
    public String getKind() {
        long startTime = System.currentTimeMillis();
        final String kind = this.kind;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return kind;
    }

    /**
     * Returns the stored reference unchanged, or null if setType was never called.
     */
    public String getType() {
        long startTime = System.currentTimeMillis();
        final String type = this.type;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Like every setter, this does no normalisation, so values that differ only in case or
     * whitespace make two profiles unequal.
     */
    public void setKind(final String kind) {
        long startTime = System.currentTimeMillis();
        this.kind = kind;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * channel is fifth in equals and hashCode.
     */
    public void setChannel(final String channel) {
        long startTime = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null until setLabel is called, since the fields have no default value.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        final String label = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return label;
    }

    /**
     * Fifth part of the hash, so its hash is multiplied by 59 once more by label's step.
     */
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        final String channel = this.channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877895L) {
            System.out.println(elapsed + "");
        }
        return channel;
    }
}
