/*
 * Lists the kinds of configuration value, each tied to a class that isType checks with isInstance,
 * so any Number subclass matches NUMBER.
 */
package net.garvinia.configuration;

public enum ConfigurationValueType
{
	BOOLEAN(Boolean.class), 
	CHARACTER(Character.class), 
	NUMBER(Number.class), 
	STRING(String.class);

	private final Class<? extends Object> typeClass;

	private ConfigurationValueType(Class<? extends Object> typeClass)
	{
		this.typeClass = typeClass;
	}

	public boolean isType(Object value)
	{
		return typeClass.isInstance(value);
	}
}
