/*
 * Gives ExtraSettings a second type name and declares no members of its own.
 */
package unnamed;

public interface SettingsSource extends ExtraSettings {
}
