/*
 * Collects int-keyed values into a SparseArray through chained put calls and wraps them, with an
 * optional parent set, in a SparseValueSet that implements PluginValueSet. Each typed getter looks
 * in its own array first and delegates the whole lookup to the parent only when the stored value
 * is null or absent, so own keys shadow the parent's. A stored Supplier is resolved again on every
 * read. A value of the wrong type yields the caller's default rather than a conversion. The
 * builder and every set it builds share one array, so puts made after build() are visible through
 * those sets.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.kk.s.vf_2;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class ValueSetBuilder {
  /**
   * Built from a zero-capacity array with no parent, and the builder is discarded at once, so
   * every getter on it returns its default.
   */
  public static final PluginValueSet EMPTY_VALUES = withCapacity(0).build();
  /**
   * Shared stateless instance; given a SparseArray that carries a Class under key -99999985 it
   * returns a boxed zero or false for the primitive wrapper types, otherwise null.
   */
  public static final Function<SparseArray<Object>, Object> DEFAULT_VALUE_FUNCTION =
      new DefaultValueFunction<>();
  /**
   * Owned by this builder but handed unchanged to every set from build(), never copied.
   */
  private final SparseArray<Object> values;
  /**
   * Set only by fromParent; null means missing keys resolve to defaults.
   */
  private PluginValueSet parent;

  /**
   * Starts with an empty own array, so at first every lookup falls through to the parent.
   */
  public static final ValueSetBuilder fromParent(PluginValueSet parent) {
    return new ValueSetBuilder(new SparseArray(), parent);
  }

  /**
   * Uses the caller's array directly, so the caller's later edits show through built sets; a null
   * array is replaced by a new empty one.
   */
  public static final ValueSetBuilder wrap(SparseArray<Object> array) {
    return new ValueSetBuilder(array);
  }

  /**
   * The capacity is only an allocation hint; the set starts with no keys.
   */
  public static final ValueSetBuilder withCapacity(int capacity) {
    return new ValueSetBuilder(new SparseArray(capacity));
  }

  public static final ValueSetBuilder create() {
    return new ValueSetBuilder(new SparseArray());
  }

  /**
   * Null is replaced here only; the two-argument constructor is always given a fresh array by
   * fromParent.
   */
  private ValueSetBuilder(SparseArray<Object> array) {
    this.values = array == null ? new SparseArray() : array;
  }

  private ValueSetBuilder(SparseArray<Object> array, PluginValueSet parent) {
    this.values = array;
    this.parent = parent;
  }

  /**
   * Each call makes a new set over the same array and parent, so the builder stays usable and its
   * later puts reach earlier sets too.
   */
  public PluginValueSet build() {
    return new ValueSetBuilder.SparseValueSet(this.values, this.parent);
  }

  /**
   * A put replaces any earlier value for the key whatever its type: putInt(5, 1) then putString(5,
   * "a") leaves only "a", and intValue(5) then returns its default.
   */
  public ValueSetBuilder putInt(int key, int value) {
    this.values.put(key, value);
    return this;
  }

  /**
   * The value may be a Supplier, which getters resolve on read. A null value is stored as a
   * mapping, so getters fall back to the parent while containsKey still reports the key as present
   * locally.
   */
  public ValueSetBuilder putObject(int key, Object value) {
    this.values.put(key, value);
    return this;
  }

  /**
   * Boxed as Double, so only doubleValue matches it; floatValue on the same key returns its
   * default.
   */
  public ValueSetBuilder putDouble(int key, double value) {
    this.values.put(key, value);
    return this;
  }

  public ValueSetBuilder putFloat(int key, float value) {
    this.values.put(key, value);
    return this;
  }

  public ValueSetBuilder putString(int key, String value) {
    this.values.put(key, value);
    return this;
  }

  public ValueSetBuilder putBoolean(int key, boolean value) {
    this.values.put(key, value);
    return this;
  }

  public static final class DefaultValueFunction<T, R> implements Function<T, R> {
    public R apply(T t) {
      // Any argument that is not a SparseArray yields null.
      if (t instanceof SparseArray) {
        // The requested value type is stored under this key
        Class type = (Class)((SparseArray)t).get(-99999985);
        // Checks run boolean, int, long, double, then float, each accepting the primitive or
        // wrapper Class; any other type, or no type stored, gives null. Example: Long.TYPE yields
        // 0L.
        if (type != Boolean.class && type != Boolean.TYPE) {
          if (type != Integer.TYPE && type != Integer.class) {
            if (type != Long.TYPE && type != Long.class) {
              if (type != Double.TYPE && type != Double.class) {
                return type != Float.TYPE && type != Float.class ? null : (R) Float.valueOf(0.0F);
              } else {
                return (R) Double.valueOf(0.0D);
              }
            } else {
              return (R) Long.valueOf(0L);
            }
          } else {
            return (R) Integer.valueOf(0);
          }
        } else {
          return (R) Boolean.FALSE;
        }
      } else {
        return null;
      }
    }

    /**
     * Private, so DEFAULT_VALUE_FUNCTION is the only instance made in this file.
     */
    private DefaultValueFunction() {
    }
  }

  public static final class SparseValueSet implements PluginValueSet {

    private final SparseArray<Object> values;
    private PluginValueSet parent;
    /**
     * Minus one means not yet computed; keys() fills it with the merged key count.
     */
    private int cachedSize = -1;

    /**
     * No Supplier unwrapping and no parent fallback once a local value exists. A stored String[]
     * asked for as CharSequence is returned; asked for as Integer, or when the value is not an
     * array, the result is null.
     */
    public <T> T[] arrayValue(int key, Class<T> type) {
      Object value = this.values.get(key);
      if (value == null) {
        PluginValueSet parentSet = this.parent;
        return parentSet != null ? parentSet.arrayValue(key, type) : null;
      } else {
        Class valueClass = value.getClass();
        Object[] result;
        if (!valueClass.isArray()) {
          result = null;
        } else {
          Class componentType = valueClass.getComponentType();
          if (type.isAssignableFrom(componentType)) {
            result = (Object[])value;
          } else {
            result = null;
          }
        }

        return (T[]) result;
      }
    }

    public boolean booleanValue(int key) {
      return this.booleanValue(key, false);
    }

    /**
     * The parent is consulted only when the local value is null. A Supplier is called first, and
     * any result that is not a Boolean, such as Integer 1, returns defaultValue.
     */
    public boolean booleanValue(int key, boolean defaultValue) {
      Object value = this.values.get(key);
      if (value == null) {
        PluginValueSet parentSet = this.parent;
        if (parentSet != null) {
          return parentSet.booleanValue(key, defaultValue);
        }
      }

      if (value instanceof Supplier) {
        value = ((Supplier)value).get();
      }

      if (value instanceof Boolean) {
        defaultValue = (Boolean)value;
      }

      return defaultValue;
    }

    /**
     * A negative index means the key has no local mapping, even a null one.
     */
    public boolean containsKey(int key) {
      int index = this.values.indexOfKey(key);
      if (index < 0) {
        PluginValueSet parentSet = this.parent;
        if (parentSet != null) {
          return parentSet.containsKey(key);
        }
      }

      boolean contains;
      if (index >= 0) {
        contains = true;
      } else {
        contains = false;
      }

      return contains;
    }

    /**
     * There is no overload taking a default, so a missing or non-Double value gives 0.0, and the
     * parent is asked through the same one-argument form.
     */
    public double doubleValue(int key) {
      Object value = this.values.get(key);
      double result = 0.0D;
      if (value == null) {
        PluginValueSet parentSet = this.parent;
        if (parentSet != null) {
          return parentSet.doubleValue(key);
        }
      }

      if (value instanceof Supplier) {
        value = ((Supplier)value).get();
      }

      if (value instanceof Double) {
        result = (Double)value;
      }

      return result;
    }

    public float floatValue(int key) {
      return this.floatValue(key, 0.0F);
    }

    public float floatValue(int key, float defaultValue) {
      Object value = this.values.get(key);
      if (value == null) {
        PluginValueSet parentSet = this.parent;
        if (parentSet != null) {
          return parentSet.floatValue(key, defaultValue);
        }
      }

      if (value instanceof Supplier) {
        value = ((Supplier)value).get();
      }

      if (value instanceof Float) {
        defaultValue = (Float)value;
      }

      return defaultValue;
    }

    public int intValue(int key) {
      return this.intValue(key, 0);
    }

    public int intValue(int key, int defaultValue) {
      Object value = this.values.get(key);
      if (value == null) {
        PluginValueSet parentSet = this.parent;
        if (parentSet != null) {
          return parentSet.intValue(key, defaultValue);
        }
      }

      if (value instanceof Supplier) {
        value = ((Supplier)value).get();
      }

      if (value instanceof Integer) {
        defaultValue = (Integer)value;
      }

      return defaultValue;
    }

    /**
     * Goes through size(), so keys held only by the parent make the set non-empty.
     */
    public boolean isEmpty() {
      boolean empty;
      if (this.size() <= 0) {
        empty = true;
      } else {
        empty = false;
      }

      return empty;
    }

    /**
     * Unions local and parent keys, so duplicates count once: local {1, 2} with parent {2, 3}
     * gives {1, 2, 3} and a cachedSize of 3.
     */
    public Set<Integer> keys() {
      int count = this.values.size();
      HashSet<Integer> keySet = new HashSet<>();

      for(int i = 0; i < count; ++i) {
        keySet.add(this.values.keyAt(i));
      }

      PluginValueSet parentSet = this.parent;
      if (parentSet != null) {
        keySet.addAll(parentSet.keys());
      }

      this.cachedSize = keySet.size();
      return keySet;
    }

    public long longValue(int key) {
      return this.longValue(key, 0L);
    }

    public long longValue(int key, long defaultValue) {
      Object value = this.values.get(key);
      if (value == null) {
        PluginValueSet parentSet = this.parent;
        if (parentSet != null) {
          return parentSet.longValue(key, defaultValue);
        }
      }

      if (value instanceof Supplier) {
        value = ((Supplier)value).get();
      }

      if (value instanceof Long) {
        defaultValue = (Long)value;
      }

      return defaultValue;
    }

    /**
     * Unlike the primitive getters, unwrapping follows isLazyValue, so a Supplier that is also a
     * Function is kept as is and returned only if it is an instance of type. A Supplier returning
     * null yields null.
     */
    public <T> T objectValue(int key, Class<T> type) {
      Object value = this.values.get(key);
      if (value == null) {
        PluginValueSet parentSet = this.parent;
        return (T)(parentSet != null ? parentSet.objectValue(key, type) : null);
      } else {
        Object resolved = value;
        if (this.isLazyValue(value)) {
          resolved = ((Supplier)value).get();
        }

        return (T)(type.isInstance(resolved) ? resolved : null);
      }
    }

    /**
     * Only the local array is changed; a key the parent also holds stays visible through the
     * getters.
     */
    public void remove(int key) {
      this.values.remove(key);
    }

    /**
     * Computed through keys() on the first call and reused until keys() runs again.
     */
    public int size() {
      if (this.cachedSize < 0) {
        this.keys();
      }

      return this.cachedSize;
    }

    public SparseArray<Object> sparseArray() {
      // Below version code 6803, and when either this array or the parent's is a vf_2, the set
      // itself is wrapped in a vf_2 instead of being copied.
      if (VersionInfo.getInstance().getVersionCode() < 6803 && this.isValueSetArrayBacked()) {
        return new vf_2<>(this);
      } else {
        // A fresh array: parent entries go in first, so changes to the result never reach this set
        // or its parent.
        SparseArray merged = new SparseArray();
        PluginValueSet parentSet = this.parent;
        SparseArray source;
        if (parentSet != null) {
          source = parentSet.sparseArray();
          if (source != null && source.size() > 0) {
            for(int i = 0; i < source.size(); ++i) {
              merged.put(source.keyAt(i), source.valueAt(i));
            }
          }
        }

        // Own values override the parent's
        source = this.values;
        if (source != null && source.size() > 0) {
          for(int i = 0; i < this.values.size(); ++i) {
            merged.put(this.values.keyAt(i), this.values.valueAt(i));
          }
        }

        return merged;
      }
    }

    public String stringValue(int key) {
      return this.stringValue(key, (String)null);
    }

    /**
     * Only String values are returned; a Supplier's result is checked the same way, and anything
     * else returns defaultValue, which is null in the one-argument form.
     */
    public String stringValue(int key, String defaultValue) {
      Object value = this.values.get(key);
      if (value == null) {
        PluginValueSet parentSet = this.parent;
        if (parentSet != null) {
          return parentSet.stringValue(key, defaultValue);
        }
      }

      if (value instanceof Supplier) {
        value = ((Supplier)value).get();
      }

      if (value instanceof String) {
        defaultValue = value.toString();
      }

      return defaultValue;
    }

    private SparseValueSet(SparseArray<Object> array, PluginValueSet parent) {
      this.values = array;
      this.parent = parent;
    }

    /**
     * Decides whether objectValue calls a stored Supplier. Example: at version code 6900 a
     * Supplier that is also a ValueSet is returned as the object itself; at 7000 it is called.
     */
    private boolean isLazyValue(Object value) {
      if (this.usesLegacyLazyRule()) {
        boolean lazy;
        if (value instanceof Supplier && !(value instanceof Function) && !(value instanceof ValueSet)) {
          lazy = true;
        } else {
          lazy = false;
        }

        return lazy;
      } else {
        boolean lazy;
        if (value instanceof Supplier && !(value instanceof Function)) {
          lazy = true;
        } else {
          lazy = false;
        }

        return lazy;
      }
    }

    /**
     * True when the own array is a vf_2 or the parent's sparseArray() returns one; asking the
     * parent may itself build a merged copy.
     */
    private boolean isValueSetArrayBacked() {
      PluginValueSet parentSet;
      boolean backed;
      if (!(this.values instanceof vf_2)) {
        parentSet = this.parent;
        if (parentSet == null || !(parentSet.sparseArray() instanceof vf_2)) {
          backed = false;
          return backed;
        }
      }

      backed = true;
      return backed;
    }

    // Versions in [6803, 7000) do not unwrap suppliers that are value sets
    private boolean usesLegacyLazyRule() {
      // Example: 6803 and 6999 give true; 6802 and 7000 give false.
      int versionCode = VersionInfo.getInstance().getVersionCode();
      boolean legacy = true;
      if (versionCode < 6803 || VersionInfo.getInstance().getVersionCode() >= 7000) {
        legacy = false;
      }

      return legacy;
    }
  }
}
