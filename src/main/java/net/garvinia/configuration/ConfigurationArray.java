/*
 * Holds an ordered list of configuration elements and converts it to and from a Gson JSON array.
 * Reading a JSON array builds a section for each nested object, a nested array recursively, and a
 * value for each boolean, number or string primitive. JSON nulls match none of these branches and
 * are dropped, so indexes can shift relative to the source. Writing asks each member for its own
 * JSON form, so a round trip recurses through sections and arrays in the same way.
 */
package net.garvinia.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class ConfigurationArray extends ConfigurationElement implements Iterable<ConfigurationElement>
{
	protected final List<ConfigurationElement> members = new ArrayList<>();

	public ConfigurationArray()
	{

	}

	/**
	 * Adds the given list's elements to a separate list, so later changes to the caller's list do
	 * not affect this array; null yields an empty array.
	 */
	public ConfigurationArray(List<ConfigurationElement> configurationElements)
	{
		if (configurationElements != null) members.addAll(configurationElements);
	}

	public ConfigurationArray(ConfigurationElement... configurationElements)
	{
		if (configurationElements != null) Collections.addAll(members, configurationElements);
	}

	protected ConfigurationArray(JsonArray jsonArray)
	{
		for (JsonElement jsonElement : jsonArray)
		{
			if (jsonElement.isJsonObject())
			{
				members.add(new ConfigurationSection(jsonElement.getAsJsonObject()));
			}
			else if (jsonElement.isJsonArray())
			{
				members.add(new ConfigurationArray(jsonElement.getAsJsonArray()));
			}
			else if (jsonElement.isJsonPrimitive())
			{
				JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
				if (jsonPrimitive.isBoolean())
				{
					members.add(new ConfigurationValue(jsonElement.getAsBoolean()));
				}
				else if (jsonPrimitive.isNumber())
				{
					members.add(new ConfigurationValue(jsonPrimitive.getAsNumber()));
				}
				else if (jsonPrimitive.isString())
				{
					members.add(new ConfigurationValue(jsonPrimitive.getAsString()));
				}
			}
		}
	}

	public boolean add(ConfigurationElement value)
	{
		return members.add(value);
	}

	public void set(int index, ConfigurationElement value)
	{
		members.set(index, value);
	}

	public ConfigurationElement get(int index)
	{
		return members.get(index);
	}

	public boolean isEmpty()
	{
		return members.isEmpty();
	}

	public int size()
	{
		return members.size();
	}

	/**
	 * Returns a new array holding the same member references; writing into it does not change this
	 * list.
	 */
	public ConfigurationElement[] toArray()
	{
		ConfigurationElement[] configurationElements = new ConfigurationElement[members.size()];
		for (int i = 0; i < members.size(); i++)
		{
			configurationElements[i] = members.get(i);
		}
		return configurationElements;
	}

	protected JsonArray getAsJsonArray()
	{
		JsonArray jsonArray = new JsonArray();

		for (ConfigurationElement member : members)
		{
			jsonArray.add(member.getAsJsonElement());
		}

		return jsonArray;
	}

	@Override
	public Iterator<ConfigurationElement> iterator()
	{
		return members.iterator();
	}
}
