/*
 * Base type for the configuration tree, giving type tests and checked casts shared by sections,
 * arrays and values. Each isX test uses instanceof or asks the wrapped value, and the matching
 * getAsX throws IllegalStateException when that test fails, so callers should test first or expect
 * the exception. The scalar tests short-circuit on isValue, so isString or isNumber on a section
 * or array returns false rather than throwing.
 */
package net.garvinia.configuration;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public abstract class ConfigurationElement
{
	public boolean isSection()
	{
		return this instanceof ConfigurationSection;
	}

	public ConfigurationSection getAsSection()
	{
		// The cast is guarded by isSection, so a mismatch surfaces as IllegalStateException naming
		// this element rather than as ClassCastException.
		if (isSection()) return (ConfigurationSection) this;
		else throw new IllegalStateException(this.toString() + " is not a configuration section");
	}

	public boolean isArray()
	{
		return this instanceof ConfigurationArray;
	}

	public ConfigurationArray getAsArray()
	{
		if (isArray()) return (ConfigurationArray) this;
		else throw new IllegalStateException(this.toString() + " is not a configuration array");
	}

	public boolean isValue()
	{
		return this instanceof ConfigurationValue;
	}

	public ConfigurationValue getAsValue()
	{
		if (isValue()) return (ConfigurationValue) this;
		else throw new IllegalStateException(this.toString() + " is not a configuration value");
	}

	public boolean isString()
	{
		if (isValue() && getAsValue().isString()) return true;
		else return false;
	}

	public String getAsString()
	{
		if (isString()) return getAsValue().getAsString();
		else throw new IllegalStateException(this.toString() + " is not a string value");
	}

	public boolean isNumber()
	{
		if (isValue() && getAsValue().isNumber()) return true;
		else return false;
	}

	public Number getAsNumber()
	{
		if (isNumber()) return getAsValue().getAsNumber();
		else throw new IllegalStateException(this.toString() + " is not a number value");
	}

	public boolean isInteger()
	{
		if (isValue() && getAsValue().isInteger()) return true;
		else return false;
	}

	public Integer getAsInteger()
	{
		if (isInteger()) return getAsValue().getAsInteger();
		else throw new IllegalStateException(this.toString() + " is not a integer value");
	}

	public boolean isBoolean()
	{
		if (isValue() && getAsValue().isBoolean()) return true;
		else return false;
	}

	public Boolean getAsBoolean()
	{
		if (isBoolean()) return getAsValue().getAsBoolean();
		else throw new IllegalStateException(this.toString() + " is not a boolean value");
	}

	/**
	 * A section converts to a JSON object and an array to a JSON array. A value that is neither
	 * boolean, number nor string returns null.
	 */
	public JsonElement getAsJsonElement()
	{
		// Sections and arrays are tested before scalars; each branch hands off to the subclass
		// converter, which calls back here for every child.
		if (isSection()) return getAsSection().getAsJsonObject();
		else if (isArray()) return getAsArray().getAsJsonArray();
		else if (isBoolean()) return new JsonPrimitive(getAsBoolean());
		else if (isNumber()) return new JsonPrimitive(getAsNumber());
		else if (isString()) return new JsonPrimitive(getAsString());

		return null;
	}
}
