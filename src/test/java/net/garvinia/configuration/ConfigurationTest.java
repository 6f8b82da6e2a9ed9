/*
 * JUnit 5 tests for the configuration API: sections built in code and loaded from Gson JSON
 * objects, typed reads, default values, array copying, skipping JSON nulls, converting back to
 * JSON, and value type detection. The load helper turns a JSON string into a root section.
 */
package net.garvinia.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

class ConfigurationTest
{
	/**
	 * The text must be a JSON object at the top level, since Gson's getAsJsonObject throws for any
	 * other element.
	 */
	private static ConfigurationSection load(String json)
	{
		return new ConfigurationSection(JsonParser.parseString(json).getAsJsonObject());
	}

	@Test
	void buildsAndReadsSectionInCode()
	{
		ConfigurationSection root = new ConfigurationSection();
		ConfigurationSection server = root.getSection("server");
		server.addValue("port", 8080);
		root.add("list", new ConfigurationArray(new ConfigurationValue("a")));
		root.addValue("name", "demo");

		// getSection on an existing section key returns that same instance, so the port added
		// through server is visible from root.
		assertSame(server, root.getSection("server"));
		assertEquals(8080, root.getSection("server").getValue("port").getAsInteger());
		assertEquals("a", root.getArray("list").get(0).getAsString());
		// Lookups of a missing key, or of a key holding another kind of element, return null
		// rather than throwing.
		assertNull(root.getArray("missing"));
		assertNull(root.getArray("server"));
		assertNull(root.getValue("missing"));
		assertNull(root.getValue("list"));

		// getSection on a key holding a plain value replaces it with a section, so name stops
		// being a value.
		root.getSection("name");
		assertTrue(root.hasSection("name"));
		assertFalse(root.hasValue("name"));
	}

	@Test
	void addDefaultValueStoresOnlyWhenAbsentNullOrOfAnotherType()
	{
		ConfigurationSection section = new ConfigurationSection();
		section.add("host", null);
		section.getSection("server");

		assertTrue(section.addDefaultValue("port", 8080));
		assertTrue(section.addDefaultValue("host", "localhost"));
		assertEquals("localhost", section.getValue("host").getAsString());
		assertFalse(section.addDefaultValue("port", 9090));
		assertEquals(8080, section.getValue("port").getAsInteger());
		// A default of another type overwrites the existing value: the number 8080 becomes the
		// string auto, while the same-typed 9090 above left 8080 in place.
		assertTrue(section.addDefaultValue("port", "auto"));
		assertEquals("auto", section.getValue("port").getAsString());
		// A section already stored under the key is kept, and the call returns false.
		assertFalse(section.addDefaultValue("server", true));
		assertTrue(section.hasSection("server"));
	}

	@Test
	void readsTypedValuesLoadedFromJson()
	{
		ConfigurationSection section = load("{\"port\":8080,\"ratio\":0.75,\"big\":3000000000,\"debug\":true,\"name\":\"demo\",\"server\":{}}");

		assertEquals(8080, section.get("port").getAsInteger());
		assertFalse(section.get("ratio").isInteger());
		assertEquals(0.75, section.get("ratio").getAsNumber().doubleValue());
		// 3000000000 is above Integer.MAX_VALUE, so its int conversion differs from it and
		// isInteger is false.
		assertFalse(section.get("big").isInteger());
		assertTrue(section.get("debug").getAsBoolean());
		assertThrows(IllegalStateException.class, () -> section.get("name").getAsInteger());
		assertThrows(IllegalStateException.class, () -> section.get("port").getAsString());
		assertThrows(IllegalStateException.class, () -> section.get("server").getAsString());
	}

	@Test
	void arrayCopiesItsListAndGivesCopies()
	{
		List<ConfigurationElement> list = new ArrayList<>(List.of(new ConfigurationValue("a")));
		ConfigurationArray array = new ConfigurationArray(list);
		// Adding to the source list after construction leaves the array at one element, which
		// shows the array copied the list.
		list.add(new ConfigurationValue("b"));
		assertEquals(1, array.size());

		ConfigurationElement[] copy = array.toArray();
		copy[0] = new ConfigurationValue("c");
		assertEquals("a", array.get(0).getAsString());
	}

	@Test
	void loadsNestedJsonAndSkipsNull()
	{
		ConfigurationSection section = load("{\"server\":{\"limits\":{\"max\":5}},\"users\":[\"ann\",null,[1],{\"role\":\"admin\"}],\"empty\":null}");

		assertEquals(5, section.getSection("server").getSection("limits").getValue("max").getAsInteger());
		ConfigurationArray users = section.getArray("users");
		// The JSON null inside users is dropped, so four entries become three and the later
		// indexes shift down by one.
		assertEquals(3, users.size());
		assertEquals("ann", users.get(0).getAsString());
		assertEquals(1, users.get(1).getAsArray().get(0).getAsInteger());
		assertEquals("admin", users.get(2).getAsSection().getValue("role").getAsString());
		assertFalse(section.has("empty"));
	}

	@Test
	void writesLoadedSectionBackToSameJson()
	{
		String json = "{\"server\":{\"port\":8080},\"users\":[\"ann\",[\"x\"],{\"role\":\"admin\"}],\"name\":\"demo\"}";
		// Gson JsonElement equality compares structure, so this checks that the produced tree
		// matches the parsed input.
		assertEquals(JsonParser.parseString(json), load(json).getAsJsonElement());
	}

	@Test
	void valueTypeFollowsTheValue()
	{
		assertEquals(ConfigurationValueType.BOOLEAN, new ConfigurationValue(true).getValueType());
		assertEquals(ConfigurationValueType.CHARACTER, new ConfigurationValue('c').getValueType());
		assertEquals(ConfigurationValueType.NUMBER, new ConfigurationValue(1.5).getValueType());
		assertEquals(ConfigurationValueType.STRING, new ConfigurationValue("s").getValueType());
		assertNull(new ConfigurationValue((String) null).getValueType());
		assertFalse(new ConfigurationValue('c').isString());
	}
}
