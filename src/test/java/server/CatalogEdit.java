package server;

import com.google.gson.JsonParser;

/**
 * Lets a test give the started stand-in server its own catalog entry (e.g. an empty list).
 */
public class CatalogEdit {
    public static void put(String key, String json) {
        StubServer.catalog.add(key, JsonParser.parseString(json));
    }
}
