package unnamed;

/**
 * Binds FluentBuilder's self type, so chained calls return FluentConfig.
 */
public class FluentConfig extends FluentBuilder<FluentConfig> {
  @Override
  public FluentConfig returnSelf() {
    return this;
  }
}
