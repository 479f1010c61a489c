/*
 * Base of the config holders SdkConfig2 and SdkConfig3, whose values are public fields.
 */
package unnamed;

public abstract class BaseConfig {
}
