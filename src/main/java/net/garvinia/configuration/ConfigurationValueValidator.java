/*
 * Callback deciding whether a configuration value is acceptable; true accepts it.
 */
package net.garvinia.configuration;

public interface ConfigurationValueValidator
{
	boolean accept(ConfigurationValue value);
}
