package unnamed;

/** A view that takes part in the SDK's widget callbacks. */
public interface WidgetListener {
}
