/*
 * Parses a fixed JSON string with Gson into a ConfigurationSection and adds a default timeout
 * under server. It then prints the host, port and timeout, and finally the whole configuration
 * converted back to JSON.
 */
import com.google.gson.JsonParser;

import net.garvinia.configuration.ConfigurationSection;

public class Example
{
	public static void main(String[] args)
	{
		String json = "{\"server\":{\"host\":\"localhost\",\"port\":8080}}";
		ConfigurationSection configuration = new ConfigurationSection(JsonParser.parseString(json).getAsJsonObject());
		ConfigurationSection server = configuration.getSection("server");
		server.addDefaultValue("timeout", 30);

		System.out.println("host: " + server.getValue("host").getAsString());
		System.out.println("port: " + server.getValue("port").getAsInteger());
		System.out.println("timeout: " + server.getValue("timeout").getAsInteger());
		System.out.println(configuration.getAsJsonElement());
	}
}
