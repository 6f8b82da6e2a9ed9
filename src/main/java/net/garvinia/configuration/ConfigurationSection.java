/*
 * Holds named configuration elements in a hash map and converts them to and from a Gson JSON
 * object. Loading walks each JSON entry, building nested sections and arrays recursively and
 * storing booleans, numbers and strings through addValue; JSON nulls are skipped. Getters for
 * arrays and values return null when the key is missing or holds another kind, while getSection
 * instead creates and stores an empty section. The addDefaultValue overloads fill in or correct
 * values without touching sections or arrays.
 */
package net.garvinia.configuration;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class ConfigurationSection extends ConfigurationElement
{
	private Map<String, ConfigurationElement> members = new HashMap<>();

	public ConfigurationSection()
	{

	}

	public ConfigurationSection(JsonObject jsonObject)
	{
		load(jsonObject);
	}

	/**
	 * Entries are put on top of the existing members, so a key already present is overwritten and
	 * other keys stay.
	 */
	protected void load(JsonObject jsonObject)
	{
		for (Entry<String, JsonElement> entry : jsonObject.entrySet())
		{
			JsonElement element = entry.getValue();

			if (element.isJsonObject())
			{
				ConfigurationSection section = new ConfigurationSection();
				section.load(element.getAsJsonObject());
				members.put(entry.getKey(), section);
			}
			else if (element.isJsonArray())
			{
				members.put(entry.getKey(), new ConfigurationArray(element.getAsJsonArray()));
			}
			else if (element.isJsonPrimitive())
			{
				JsonPrimitive primitive = element.getAsJsonPrimitive();
				if (primitive.isBoolean())
				{
					addValue(entry.getKey(), primitive.getAsBoolean());
				}
				else if (primitive.isNumber())
				{
					addValue(entry.getKey(), primitive.getAsNumber());
				}
				else if (primitive.isString())
				{
					addValue(entry.getKey(), primitive.getAsString());
				}
			}
		}
	}

	public boolean has(String key)
	{
		return members.containsKey(key);
	}

	public void add(String key, ConfigurationElement value)
	{
		members.put(key, value);
	}

	public ConfigurationElement get(String key)
	{
		return members.get(key);
	}

	public ConfigurationElement getOrDefault(String key, ConfigurationElement defaultValue)
	{
		return members.getOrDefault(key, defaultValue);
	}

	public boolean hasSection(String name)
	{
		if (has(name) && members.get(name).isSection()) return true;
		else return false;
	}

	/**
	 * If the key is missing or holds an array or value, that member is replaced by a new empty
	 * section, so the result is always a section stored under the name.
	 */
	public ConfigurationSection getSection(String name)
	{
		if (hasSection(name)) return members.get(name).getAsSection();
		else
		{
			ConfigurationSection section = new ConfigurationSection();
			members.put(name, section);
			return section;
		}
	}

	public boolean hasArray(String key)
	{
		if (has(key) && members.get(key).isArray()) return true;
		else return false;
	}

	public ConfigurationArray getArray(String key)
	{
		if (hasArray(key)) return members.get(key).getAsArray();
		else return null;
	}

	public boolean hasValue(String key)
	{
		if (has(key) && members.get(key).isValue()) return true;
		else return false;
	}

	public ConfigurationValue getValue(String key)
	{
		if (hasValue(key)) return members.get(key).getAsValue();
		else return null;
	}

	public void addValue(String key, Boolean value)
	{
		members.put(key, new ConfigurationValue(value));
	}

	public void addValue(String key, Character value)
	{
		members.put(key, new ConfigurationValue(value));
	}

	public void addValue(String key, Number value)
	{
		members.put(key, new ConfigurationValue(value));
	}

	public void addValue(String key, String value)
	{
		members.put(key, new ConfigurationValue(value));
	}

	public boolean addDefaultValue(String key, Boolean value)
	{
		return addDefaultValue(key, new ConfigurationValue(value));
	}

	public boolean addDefaultValue(String key, Character value)
	{
		return addDefaultValue(key, new ConfigurationValue(value));
	}

	public boolean addDefaultValue(String key, Number value)
	{
		return addDefaultValue(key, new ConfigurationValue(value));
	}

	public boolean addDefaultValue(String key, String value)
	{
		return addDefaultValue(key, new ConfigurationValue(value));
	}

	/**
	 * Stores the default when the key is absent, or when it holds a value whose getValueType
	 * differs from the default's; for example, if "port" holds a value of another type than a
	 * default of 8080, the default replaces it and true is returned. A section, an array or a
	 * value of the same type is left alone and yields false.
	 */
	private boolean addDefaultValue(String key, ConfigurationValue defaultValue)
	{
		ConfigurationElement configurationElement = members.get(key);
		if (configurationElement == null)
		{
			members.put(key, defaultValue);
			return true;
		}
		else
		{
			if (configurationElement.isValue() && configurationElement.getAsValue().getValueType() != defaultValue.getValueType())
			{
				members.put(key, defaultValue);
				return true;
			}
		}

		return false;
	}

	protected JsonObject getAsJsonObject()
	{
		JsonObject jsonObject = new JsonObject();

		// HashMap iteration order is unspecified, so the written JSON object's key order need not
		// match the order keys were loaded or added.
		for (Entry<String, ConfigurationElement> entry : members.entrySet())
		{
			jsonObject.add(entry.getKey(), entry.getValue().getAsJsonElement());
		}

		return jsonObject;
	}
}
