/*
 * Checked exception carrying only a message, for configuration parse failures.
 */
package net.garvinia.configuration.exception;

public class ConfigurationParseException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ConfigurationParseException(String message)
	{
		super(message);
	}
}
