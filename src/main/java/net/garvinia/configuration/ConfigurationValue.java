/*
 * Wraps one scalar configuration value held as an Object. Only the four constructors set it, so it
 * is a Boolean, Character, Number, String or null. Each isX check tests that object's runtime
 * type, and the matching getAsX casts it or throws IllegalStateException naming the value.
 */
package net.garvinia.configuration;

public class ConfigurationValue extends ConfigurationElement
{
	private final Object value;

	public ConfigurationValue(Boolean value)
	{
		this.value = value;
	}

	public ConfigurationValue(Character value)
	{
		this.value = value;
	}

	public ConfigurationValue(Number value)
	{
		this.value = value;
	}

	public ConfigurationValue(String value)
	{
		this.value = value;
	}

	/**
	 * Checks the enum constants in declaration order and returns the first whose isType accepts
	 * the value, or null when none does, as for a null value.
	 */
	public ConfigurationValueType getValueType()
	{
		for (ConfigurationValueType valueType : ConfigurationValueType.values())
		{
			if (valueType.isType(value)) return valueType;
		}
		return null;
	}

	@Override
	public boolean isString()
	{
		return value instanceof String;
	}

	@Override
	public String getAsString()
	{
		if (isString()) return (String) value;
		else throw new IllegalStateException(this.toString() + " is not a string value");
	}

	@Override
	public boolean isNumber()
	{
		return value instanceof Number;
	}

	@Override
	public Number getAsNumber()
	{
		if (isNumber()) return (Number) value;
		else throw new IllegalStateException(this.toString() + " is not a number value");
	}

	@Override
	public boolean isInteger()
	{
		// True when the double and int conversions agree: 8080 passes, but 0.75 gives 0.75 against
		// 0 and fails.
		if (isNumber() && getAsNumber().doubleValue() == getAsNumber().intValue()) return true;
		else return false;
	}

	@Override
	public Integer getAsInteger()
	{
		if (isInteger()) return getAsNumber().intValue();
		else throw new IllegalStateException(this.toString() + " is not a integer value");
	}

	@Override
	public boolean isBoolean()
	{
		return value instanceof Boolean;
	}

	@Override
	public Boolean getAsBoolean()
	{
		if (isBoolean()) return (Boolean) value;
		else throw new IllegalStateException(this.toString() + " is not a boolean value");
	}

	@Override
	public String toString()
	{
		return String.valueOf(value);
	}
}
