/*
 * A plain mutable value holder: sixteen private fields are read and written only through getters
 * and setters, and equals, hashCode and toString all walk those same fields in a fixed order. Two
 * instances compare equal when the other is also an AdContext, accepts this one through canEqual,
 * and every field matches. copy() makes a shallow duplicate, so the nested Envelope is shared
 * between an instance and its copies, and its counter, bumped by the synchronized increment(),
 * feeds into both classes' equality and hash. Every method also reads System.currentTimeMillis
 * before and after its work and prints the difference only when it exceeds a fixed constant; the
 * value returned never depends on that check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * There is no declared constructor, so a new instance starts with every int at 0, both booleans
 * false and every reference null. Callers fill it in through the setters, and nothing here
 * validates the values they pass.
 */
public class AdContext {
    /**
     * Compared through AdPositionLoader's own equals() in equals(), so that type decides what
     * counts as a matching profile.
     */
    private AdPositionLoader profile;
    private int port;
    private String name;
    private String path;
    /**
     * May stay null. equals() and hashCode() treat null as a value of its own: two nulls match,
     * and a null hashes to 43.
     */
    @Nullable
    private AdErrorListener listener;
    private Context context;
    private AdSlotState transport;
    private String description;
    private int mode;
    private String host;
    private boolean active;
    private String token;
    private int timeout;
    private boolean verified;
    private int retries;
    /**
     * Takes part in equals() and hashCode() through Envelope's own methods, which read its
     * counter, so increment() on this envelope changes how this AdContext compares and hashes.
     */
    private Envelope state;

    /**
     * Like every method here, this brackets the real work with two System.currentTimeMillis reads
     * and prints the difference to standard output only when it is above the fixed constant. The
     * stored value is the same either way.
     */
    public void setPort(int port) {
        long a = System.currentTimeMillis();
        this.port = port;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    /**
     * Lets equals() ask the other object whether it accepts this one. Since the test is instanceof
     * AdContext, it returns true for subclasses as well and false for null.
     */
    public boolean canEqual(Object other) {
        long a = System.currentTimeMillis();
        boolean ret = other instanceof AdContext;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public Context getContext() {
        long a = System.currentTimeMillis();
        Context ret = this.context;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public AdSlotState getTransport() {
        long a = System.currentTimeMillis();
        AdSlotState ret = this.transport;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public void setActive(boolean active) {
        long a = System.currentTimeMillis();
        this.active = active;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public String getHost() {
        long a = System.currentTimeMillis();
        String ret = this.host;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public void setToken(String token) {
        long a = System.currentTimeMillis();
        this.token = token;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public int getPort() {
        long a = System.currentTimeMillis();
        int ret = this.port;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    /**
     * No range check: zero or negative timeouts are stored as given and take part in equals and
     * hashCode unchanged; setRetries and setMode behave the same way.
     */
    public void setTimeout(int timeout) {
        long a = System.currentTimeMillis();
        this.timeout = timeout;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public void setListener(@Nullable AdErrorListener listener) {
        long a = System.currentTimeMillis();
        this.listener = listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public AdPositionLoader getProfile() {
        long a = System.currentTimeMillis();
        AdPositionLoader ret = this.profile;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public void setDescription(String description) {
        long a = System.currentTimeMillis();
        this.description = description;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public boolean isActive() {
        long a = System.currentTimeMillis();
        boolean ret = this.active;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    /**
     * Returns false at the first mismatch. It checks identity, then type and canEqual, then the
     * six primitive fields (port, mode, active, timeout, verified, retries), then the ten
     * reference fields in declaration order. The primitive checks need no null handling.
     */
    @Override
    public boolean equals(Object o) {
        long a = System.currentTimeMillis();
        // Same reference: equal without reading any field.
        if (o == this) {
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877812L) {
                System.out.println(b + "");
            }
            return true;
        } else if (!(o instanceof AdContext)) {
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877812L) {
                System.out.println(b + "");
            }
            return false;
        } else {
            AdContext other = (AdContext)o;
            // Asks the other side rather than this one, so a subclass that narrows canEqual can
            // refuse to match a plain AdContext and keep equality symmetric.
            if (!other.canEqual(this)) {
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return false;
            } else if (this.getPort() != other.getPort()) {
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return false;
            } else if (this.getMode() != other.getMode()) {
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return false;
            } else if (this.isActive() != other.isActive()) {
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return false;
            } else if (this.getTimeout() != other.getTimeout()) {
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return false;
            } else if (this.isVerified() != other.isVerified()) {
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return false;
            } else if (this.getRetries() != other.getRetries()) {
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return false;
            } else {
                // Each labeled block breaks out when the pair matches (both null, or equals()
                // true) and otherwise falls through to return false. For example, a null profile
                // here against a non-null one on the other side gives false, and so does a
                // non-null profile here against a null one. Reference fields delegate to their own
                // equals(), so the outcome for listener, context and transport depends on how
                // those types define equality.
                checkProfile: {
                    Object this$profile = this.getProfile();
                    Object other$profile = other.getProfile();
                    if (this$profile == null) {
                        if (other$profile == null) {
                            break checkProfile;
                        }
                    } else if (this$profile.equals(other$profile)) {
                        break checkProfile;
                    }

                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                checkName: {
                    Object this$name = this.getName();
                    Object other$name = other.getName();
                    if (this$name == null) {
                        if (other$name == null) {
                            break checkName;
                        }
                    } else if (this$name.equals(other$name)) {
                        break checkName;
                    }

                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                checkPath: {
                    Object this$path = this.getPath();
                    Object other$path = other.getPath();
                    if (this$path == null) {
                        if (other$path == null) {
                            break checkPath;
                        }
                    } else if (this$path.equals(other$path)) {
                        break checkPath;
                    }

                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                checkListener: {
                    Object this$listener = this.getListener();
                    Object other$listener = other.getListener();
                    if (this$listener == null) {
                        if (other$listener == null) {
                            break checkListener;
                        }
                    } else if (this$listener.equals(other$listener)) {
                        break checkListener;
                    }

                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                checkContext: {
                    Object this$context = this.getContext();
                    Object other$context = other.getContext();
                    if (this$context == null) {
                        if (other$context == null) {
                            break checkContext;
                        }
                    } else if (this$context.equals(other$context)) {
                        break checkContext;
                    }

                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                checkTransport: {
                    Object this$transport = this.getTransport();
                    Object other$transport = other.getTransport();
                    if (this$transport == null) {
                        if (other$transport == null) {
                            break checkTransport;
                        }
                    } else if (this$transport.equals(other$transport)) {
                        break checkTransport;
                    }

                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                // From here the same null-safe rule is written as explicit ifs: a mismatch in
                // either null-ness or equals() returns false at once.
                Object this$description = this.getDescription();
                Object other$description = other.getDescription();
                if (this$description == null) {
                    if (other$description != null) {
                        long b = System.currentTimeMillis() - a;
                        if (b > 1758191877812L) {
                            System.out.println(b + "");
                        }
                        return false;
                    }
                } else if (!this$description.equals(other$description)) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                Object this$host = this.getHost();
                Object other$host = other.getHost();
                if (this$host == null) {
                    if (other$host != null) {
                        long b = System.currentTimeMillis() - a;
                        if (b > 1758191877812L) {
                            System.out.println(b + "");
                        }
                        return false;
                    }
                } else if (!this$host.equals(other$host)) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                Object this$token = this.getToken();
                Object other$token = other.getToken();
                if (this$token == null) {
                    if (other$token != null) {
                        long b = System.currentTimeMillis() - a;
                        if (b > 1758191877812L) {
                            System.out.println(b + "");
                        }
                        return false;
                    }
                } else if (!this$token.equals(other$token)) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                // The last check delegates to Envelope.equals, which includes the live counter.
                // Two contexts that were equal stop being equal after an increment on an envelope
                // they do not share.
                Object this$state = this.getState();
                Object other$state = other.getState();
                if (this$state == null) {
                    if (other$state != null) {
                        long b = System.currentTimeMillis() - a;
                        if (b > 1758191877812L) {
                            System.out.println(b + "");
                        }
                        return false;
                    }
                } else if (!this$state.equals(other$state)) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                }

                // Reached only when all sixteen fields matched.
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return true;
            }
        }
    }

    /**
     * Mixes the same sixteen fields as equals(), in the same order, so equal instances always hash
     * alike. Each step is ret = ret * 59 + fieldHash, and int overflow wraps silently. For a fresh
     * instance: 1 becomes 59 (port 0), then 3481 (mode 0), then 3481*59+97 = 205476 (active
     * false), and so on. Every field is mutable, so changing any of them after the object is used
     * as a hash key loses it in that map or set.
     */
    @Override
    public int hashCode() {
        long a = System.currentTimeMillis();
        int ret = 1;
        ret = ret * 59 + this.getPort();
        ret = ret * 59 + this.getMode();
        // Booleans contribute 79 for true and 97 for false, so flipping a flag always shifts the
        // hash.
        ret = ret * 59 + (this.isActive() ? 79 : 97);
        ret = ret * 59 + this.getTimeout();
        ret = ret * 59 + (this.isVerified() ? 79 : 97);
        ret = ret * 59 + this.getRetries();
        Object $profile = this.getProfile();
        // A null reference contributes 43, so a null field and an object whose hashCode is 0 still
        // add different amounts.
        ret = ret * 59 + ($profile == null ? 43 : $profile.hashCode());
        Object $name = this.getName();
        ret = ret * 59 + ($name == null ? 43 : $name.hashCode());
        Object $path = this.getPath();
        ret = ret * 59 + ($path == null ? 43 : $path.hashCode());
        Object $listener = this.getListener();
        ret = ret * 59 + ($listener == null ? 43 : $listener.hashCode());
        Object $context = this.getContext();
        ret = ret * 59 + ($context == null ? 43 : $context.hashCode());
        Object $transport = this.getTransport();
        ret = ret * 59 + ($transport == null ? 43 : $transport.hashCode());
        Object $description = this.getDescription();
        ret = ret * 59 + ($description == null ? 43 : $description.hashCode());
        Object $host = this.getHost();
        ret = ret * 59 + ($host == null ? 43 : $host.hashCode());
        Object $token = this.getToken();
        ret = ret * 59 + ($token == null ? 43 : $token.hashCode());
        Object $state = this.getState();
        ret = ret * 59 + ($state == null ? 43 : $state.hashCode());
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877813L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public String getDescription() {
        long a = System.currentTimeMillis();
        String ret = this.description;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public void setName(String name) {
        long a = System.currentTimeMillis();
        this.name = name;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    @Nullable
    public AdErrorListener getListener() {
        long a = System.currentTimeMillis();
        AdErrorListener ret = this.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public void setTransport(AdSlotState transport) {
        long a = System.currentTimeMillis();
        this.transport = transport;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    /**
     * Builds one string by alternating StringDecoder.decode results with each field's value, in
     * declaration order from profile to state. String concatenation prints a null field as null
     * instead of throwing, and nested objects such as the envelope print through their own
     * toString.
     */
    @Override
    public String toString() {
        long a = System.currentTimeMillis();
        String ret = StringDecoder.decode("") + this.getProfile() + StringDecoder.decode("") + this.getPort() + StringDecoder.decode("") + this.getName() + StringDecoder.decode("") + this.getPath() + StringDecoder.decode("") + this.getListener() + StringDecoder.decode("") + this.getContext() + StringDecoder.decode("") + this.getTransport() + StringDecoder.decode("") + this.getDescription() + StringDecoder.decode("") + this.getMode() + StringDecoder.decode("") + this.getHost() + StringDecoder.decode("") + this.isActive() + StringDecoder.decode("") + this.getToken() + StringDecoder.decode("") + this.getTimeout() + StringDecoder.decode("") + this.isVerified() + StringDecoder.decode("") + this.getRetries() + StringDecoder.decode("") + this.getState() + StringDecoder.decode("");
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877813L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public int getRetries() {
        long a = System.currentTimeMillis();
        int ret = this.retries;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    /**
     * The reference is kept for the lifetime of this object and of every copy made from it, since
     * copy() passes it along.
     */
    public void setContext(Context context) {
        long a = System.currentTimeMillis();
        this.context = context;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public boolean isVerified() {
        long a = System.currentTimeMillis();
        boolean ret = this.verified;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public void setHost(String host) {
        long a = System.currentTimeMillis();
        this.host = host;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public void setPath(String path) {
        long a = System.currentTimeMillis();
        this.path = path;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public String getPath() {
        long a = System.currentTimeMillis();
        String ret = this.path;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public void setProfile(AdPositionLoader profile) {
        long a = System.currentTimeMillis();
        this.profile = profile;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public String getToken() {
        long a = System.currentTimeMillis();
        String ret = this.token;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    /**
     * Makes a field-by-field shallow duplicate. Primitives are copied by value, Strings share
     * immutable references, and profile, listener, context, transport and state point to the same
     * objects as the source. The copy starts out equal to the original with the same hashCode, and
     * afterwards the two stay linked only through those shared objects.
     */
    public AdContext copy() {
        long a = System.currentTimeMillis();
        AdContext value = new AdContext();
        value.profile = this.profile;
        value.port = this.port;
        value.name = this.name;
        value.path = this.path;
        value.listener = this.listener;
        value.context = this.context;
        value.transport = this.transport;
        value.description = this.description;
        value.mode = this.mode;
        value.host = this.host;
        value.active = this.active;
        value.token = this.token;
        value.timeout = this.timeout;
        value.verified = this.verified;
        value.retries = this.retries;
        // The copy shares this Envelope, so an increment() through either instance is seen by
        // both, and they still match each other on this field.
        value.state = this.state;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return value;
    }

    public void setVerified(boolean verified) {
        long a = System.currentTimeMillis();
        this.verified = verified;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    /**
     * Replaces only this instance's reference; a context copied earlier keeps pointing at the old
     * envelope.
     */
    public void setState(Envelope state) {
        long a = System.currentTimeMillis();
        this.state = state;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public int getMode() {
        long a = System.currentTimeMillis();
        int ret = this.mode;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public void setRetries(int retries) {
        long a = System.currentTimeMillis();
        this.retries = retries;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public void setMode(int mode) {
        long a = System.currentTimeMillis();
        this.mode = mode;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
    }

    public String getName() {
        long a = System.currentTimeMillis();
        String ret = this.name;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    public int getTimeout() {
        long a = System.currentTimeMillis();
        int ret = this.timeout;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    /**
     * Returns the live envelope, not a snapshot, so a caller can increment() it and thereby change
     * this object's equality and hash.
     */
    public Envelope getState() {
        long a = System.currentTimeMillis();
        Envelope ret = this.state;
        long b = System.currentTimeMillis() - a;
        if (b > 1758191877812L) {
            System.out.println(b + "");
        }
        return ret;
    }

    /**
     * Small holder of a counter, an int code, a TokenHolder payload and a long stamp, with
     * value-style equals, hashCode and toString over all four. The counter is the only field with
     * concurrency handling: it is volatile and changed through the synchronized increment(). Code,
     * payload and stamp are plain fields with unsynchronized setters.
     */
    public static class Envelope {
        /**
         * Volatile, so getCount() sees the latest written value without taking the lock that
         * increment() holds.
         */
        private volatile int count = 0;
        private int code;
        private TokenHolder payload;
        private long stamp;

        /**
         * Private, so code outside this class can move the counter only through increment(). It
         * writes the volatile field directly without taking the instance lock.
         */
        private void setCount(int count) {
            long a = System.currentTimeMillis();
            this.count = count;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877812L) {
                System.out.println(b + "");
            }
        }

        public boolean canEqual(Object other) {
            long a = System.currentTimeMillis();
            boolean ret = other instanceof Envelope;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877812L) {
                System.out.println(b + "");
            }
            return ret;
        }

        /**
         * ++ on a volatile field is a separate read and write. The synchronized modifier keeps two
         * threads calling increment() at once from losing an update: two concurrent calls starting
         * from 5 end at 7.
         */
        public synchronized void increment() {
            long a = System.currentTimeMillis();
            ++this.count;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877811L) {
                System.out.println(b + "");
            }
        }

        /**
         * Follows the outer equals(): identity, type and canEqual, then count, code and stamp, and
         * finally a null-safe comparison of payload.
         */
        @Override
        public boolean equals(Object o) {
            long a = System.currentTimeMillis();
            if (o == this) {
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return true;
            } else if (!(o instanceof Envelope)) {
                long b = System.currentTimeMillis() - a;
                if (b > 1758191877812L) {
                    System.out.println(b + "");
                }
                return false;
            } else {
                Envelope other = (Envelope)o;
                if (!other.canEqual(this)) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                } else if (this.getCount() != other.getCount()) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                } else if (this.getCode() != other.getCode()) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                } else if (this.getStamp() != other.getStamp()) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return false;
                } else {
                    Object this$payload = this.getPayload();
                    Object other$payload = other.getPayload();
                    if (this$payload == null) {
                        if (other$payload != null) {
                            long b = System.currentTimeMillis() - a;
                            if (b > 1758191877812L) {
                                System.out.println(b + "");
                            }
                            return false;
                        }
                    } else if (!this$payload.equals(other$payload)) {
                        long b = System.currentTimeMillis() - a;
                        if (b > 1758191877812L) {
                            System.out.println(b + "");
                        }
                        return false;
                    }

                    long b = System.currentTimeMillis() - a;
                    if (b > 1758191877812L) {
                        System.out.println(b + "");
                    }
                    return true;
                }
            }
        }

        /**
         * Combines the four fields with the same 59-multiplier scheme as the outer class. A fresh
         * envelope (count 0, code 0, stamp 0, payload null) gives 1*59 = 59, then 59*59 = 3481,
         * then 3481*59 = 205379, then 205379*59+43 = 12117404.
         */
        @Override
        public int hashCode() {
            long a = System.currentTimeMillis();
            int ret = 1;
            ret = ret * 59 + this.getCount();
            ret = ret * 59 + this.getCode();
            long $stamp = this.getStamp();
            // Folds the 64-bit stamp into 32 bits by XORing its high word into its low word before
            // the cast. For example, stamp 4294967296 (1 << 32) gives 0x100000001, which casts to
            // 1.
            ret = ret * 59 + (int)($stamp ^ $stamp >>> 32);
            Object $payload = this.getPayload();
            ret = ret * 59 + ($payload == null ? 43 : $payload.hashCode());
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877812L) {
                System.out.println(b + "");
            }
            return ret;
        }

        /**
         * Has the same shape as the outer toString: decoded pieces interleaved with count, code,
         * payload and stamp.
         */
        @Override
        public String toString() {
            long a = System.currentTimeMillis();
            String ret = StringDecoder.decode("") + this.getCount() + StringDecoder.decode("") + this.getCode() + StringDecoder.decode("") + this.getPayload() + StringDecoder.decode("") + this.getStamp() + StringDecoder.decode("");
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877812L) {
                System.out.println(b + "");
            }
            return ret;
        }

        public TokenHolder getPayload() {
            long a = System.currentTimeMillis();
            TokenHolder ret = this.payload;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877811L) {
                System.out.println(b + "");
            }
            return ret;
        }

        public void setStamp(long stamp) {
            long a = System.currentTimeMillis();
            this.stamp = stamp;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877812L) {
                System.out.println(b + "");
            }
        }

        public long getStamp() {
            long a = System.currentTimeMillis();
            long ret = this.stamp;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877811L) {
                System.out.println(b + "");
            }
            return ret;
        }

        public int getCode() {
            long a = System.currentTimeMillis();
            int ret = this.code;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877811L) {
                System.out.println(b + "");
            }
            return ret;
        }

        /**
         * A plain volatile read outside the lock, so the value may already be stale when the
         * caller uses it if increment() runs concurrently.
         */
        public int getCount() {
            long a = System.currentTimeMillis();
            int ret = this.count;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877811L) {
                System.out.println(b + "");
            }
            return ret;
        }

        /**
         * Keeps the caller's reference rather than a copy, so each later equals, hashCode or
         * toString call evaluates the payload in its current state.
         */
        public void setPayload(TokenHolder payload) {
            long a = System.currentTimeMillis();
            this.payload = payload;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877811L) {
                System.out.println(b + "");
            }
        }

        public void setCode(int code) {
            long a = System.currentTimeMillis();
            this.code = code;
            long b = System.currentTimeMillis() - a;
            if (b > 1758191877811L) {
                System.out.println(b + "");
            }
        }
    }
}
