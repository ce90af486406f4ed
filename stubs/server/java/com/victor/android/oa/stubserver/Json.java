// Part of the office server stand-in: JSON helpers for the params the app posts and the stored records.
package com.victor.android.oa.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small JSON helpers for the office server stand-in (reading values of the params the app posts
 * and of the stored records as text, numbers and times).
 */
final class Json {

    private Json() {
    }

    /** The value as text; "" when missing or null; arrays and objects as their JSON. */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean has(JsonObject o, String key) {
        return !str(o, key).isEmpty();
    }

    static double num(JsonObject o, String key) {
        return num(str(o, key));
    }

    static double num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(JsonObject o, String key, int def) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Money as the app shows it: plain number text, two decimals. */
    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            put(o, (String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value == null) {
            o.add(key, null);
        } else if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.add(key, new JsonPrimitive((Number) value));
        } else if (value instanceof Boolean) {
            o.add(key, new JsonPrimitive((Boolean) value));
        } else {
            o.addProperty(key, value.toString());
        }
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** Now as a unix time in seconds, the form the app's DateUtils reads and writes. */
    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * A time the app sent, in seconds: accepts unix seconds, unix milliseconds, "yyyy-MM-dd",
     * "yyyy-MM-dd HH:mm" and "yyyy-MM-dd HH:mm:ss" (also with '/' or '.'). -1 when unreadable.
     */
    static long time(String s) {
        if (s == null) {
            return -1;
        }
        s = s.trim();
        if (s.isEmpty()) {
            return -1;
        }
        if (s.matches("\\d{9,}")) {
            long v = Long.parseLong(s);
            return v > 100000000000L ? v / 1000L : v;
        }
        String t = s.replace('/', '-').replace('.', '-');
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                return f.parse(t).getTime() / 1000L;
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return -1;
    }
}
