/*
 * Holds at most one component per concrete class, looked up by that class object. A Builder
 * collects components into a mutable map, and build() copies it into an unmodifiable map, so later
 * Builder changes don't affect registries already built.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
  private final Map<Class<?>, Component> components;
  
  /**
   * Marks components that can be retrieved from the registry.
   */
  public interface Component {
  }
  
  public ComponentRegistry(Builder builder) {
    components = Collections.unmodifiableMap(new HashMap<>(builder.components));
  }
  
  /**
   * Retrieves a registered component.
   */
  @Nullable
  public <T extends Component> T getComponent(Class<T> type) {
    // Lookup uses the exact runtime class as the key, so asking for a supertype misses a subclass
    // instance. Unregistered types give null.
    return (T) components.get(type);
  }
  
  /**
   * Returns true if the specific component has been registered.
   */
  public boolean hasComponent(Class<? extends Component> type) {
    return components.containsKey(type);
  }
  
  public static final class Builder {
    private final Map<Class<?>, Component> components = new HashMap<>();
    
    public Builder addComponent(Component component) {
      components.put(component.getClass(), component);
      return this;
    }
    
    public Builder putComponent(Component component, boolean enabled) {
      if (enabled) {
        addComponent(component);
      } else {
        components.remove(component.getClass());
      }
      
      return this;
    }
    
    public ComponentRegistry build() {
      return new ComponentRegistry(this);
    }
  }
}
