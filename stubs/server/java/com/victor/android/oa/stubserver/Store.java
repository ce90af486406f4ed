// Stand-in for the office server's database: records kept in memory, starting from oa-seed.json.
package com.victor.android.oa.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the office server's database: an in-memory store of JSON records, one list per
 * collection (customers, contracts, records, ...), plus the uploaded files. It starts from
 * oa-seed.json on the class path; everything else is created through the app's requests.
 */
public class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, JsonElement> settings = new LinkedHashMap<>();

    /**
     * Loads the seed file: every array at the top level is a collection, every other value a
     * setting (e.g. "config", "record_types").
     */
    public synchronized void loadSeed(String resource) {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("seed not found on class path: " + resource);
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getKey().startsWith("_")) {
                continue; // comments
            }
            if (entry.getKey().equals("settings")) {
                for (Map.Entry<String, JsonElement> s : entry.getValue().getAsJsonObject().entrySet()) {
                    settings.put(s.getKey(), s.getValue());
                }
                continue;
            }
            JsonArray array = entry.getValue().getAsJsonArray();
            for (JsonElement element : array) {
                add(entry.getKey(), element.getAsJsonObject());
            }
        }
    }

    /** The records of a collection, in the order they were stored (a live list). */
    public synchronized List<JsonObject> list(String collection) {
        List<JsonObject> list = collections.get(collection);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(collection, list);
        }
        return list;
    }

    /** Stores a record; gives it the next id of its collection when it has none. */
    public synchronized JsonObject add(String collection, JsonObject record) {
        int last = lastIds.containsKey(collection) ? lastIds.get(collection) : 0;
        if (!record.has("id") || record.get("id").isJsonNull() || record.get("id").getAsString().isEmpty()) {
            last++;
            record.addProperty("id", String.valueOf(last));
        } else {
            try {
                last = Math.max(last, Integer.parseInt(record.get("id").getAsString()));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not move the counter
            }
        }
        lastIds.put(collection, last);
        list(collection).add(record);
        return record;
    }

    /** The record whose key equals value, or null. */
    public synchronized JsonObject find(String collection, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject record : list(collection)) {
            if (record.has(key) && !record.get(key).isJsonNull() && value.equals(Json.str(record, key))) {
                return record;
            }
        }
        return null;
    }

    public JsonObject byId(String collection, String id) {
        return find(collection, "id", id);
    }

    public synchronized boolean remove(String collection, JsonObject record) {
        return list(collection).remove(record);
    }

    public synchronized JsonElement setting(String name) {
        return settings.get(name);
    }

    public synchronized void putFile(String name, byte[] content) {
        files.put(name, content);
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }
}
