/**
 * Stand-in server (stubserver): the server's state, held in memory as named lists of JSON objects.
 * Seeded at start from every stubs/data/<area>.json, each an object whose members are lists:
 * {"users": [{...}, ...], "tokens": []}. Lists and objects handed out are live: change them in place.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Store {

    /** The accounts (user.json). */
    public static final String USERS = "users";
    /** Login sessions: {token, userId, loginTime, expireAt}. */
    public static final String TOKENS = "tokens";

    private final Map<String, List<JsonObject>> mLists = new HashMap<>();
    private long mLastId;

    /** Reads every *.json of the folder; a missing folder gives an empty store. */
    static Store load(File dir) {
        Store store = new Store();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            return store;
        }
        Arrays.sort(files);
        for (File f : files) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    List<JsonObject> list = store.list(e.getKey());
                    for (JsonElement item : e.getValue().getAsJsonArray()) {
                        JsonObject o = item.getAsJsonObject();
                        list.add(o);
                        if (o.has("id") && o.get("id").isJsonPrimitive() && o.get("id").getAsJsonPrimitive().isNumber()) {
                            store.mLastId = Math.max(store.mLastId, o.get("id").getAsLong());
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad seed file " + f, e);
            }
        }
        return store;
    }

    /** The named list (created empty when new). */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> list = mLists.get(name);
        if (list == null) {
            list = new ArrayList<>();
            mLists.put(name, list);
        }
        return list;
    }

    /** Appends obj to the named list with a new unique "id" and returns it. */
    public synchronized JsonObject add(String name, JsonObject obj) {
        obj.addProperty("id", nextId());
        list(name).add(obj);
        return obj;
    }

    /** The first object of the list whose field equals value (compared as text, so 5 finds "5"), or null. */
    public synchronized JsonObject find(String name, String field, Object value) {
        for (JsonObject o : list(name)) {
            if (matches(o, field, value)) {
                return o;
            }
        }
        return null;
    }

    /** Every object of the list whose field equals value (compared as text), in list order. */
    public synchronized List<JsonObject> findAll(String name, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (matches(o, field, value)) {
                found.add(o);
            }
        }
        return found;
    }

    /** Removes every object of the list whose field equals value; tells whether any was there. */
    public synchronized boolean remove(String name, String field, Object value) {
        boolean removed = false;
        for (Iterator<JsonObject> it = list(name).iterator(); it.hasNext(); ) {
            if (matches(it.next(), field, value)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** A number no object of the store has had as its id. */
    public synchronized long nextId() {
        return ++mLastId;
    }

    /**
     * The page (counted from 1) of a list in the form BasePageEntity reads:
     * {"results": [...], "totalRecord": <size of the whole list>}.
     */
    public JsonObject page(List<JsonObject> list, int page, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        int from = Math.max(page - 1, 0) * size;
        JsonArray results = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) {
            results.add(list.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("totalRecord", list.size());
        return o;
    }

    private static boolean matches(JsonObject o, String field, Object value) {
        JsonElement v = o.get(field);
        if (v == null || v.isJsonNull()) {
            return value == null;
        }
        if (value == null || !v.isJsonPrimitive()) {
            return false;
        }
        String text = String.valueOf(value);
        if (v.getAsJsonPrimitive().isNumber() && value instanceof Number) {
            return v.getAsBigDecimal().compareTo(new java.math.BigDecimal(text)) == 0;
        }
        return v.getAsString().equals(text);
    }
}
