package com.eldetro.ktad_app_android.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Turns JSON text into plain Java structures: objects become HashMap<String, Object>, arrays
 * become List<Object>, JSON null becomes null, other values stay String/Integer/Long/Double/Boolean.
 */
public class JsonTools {

	/**
	 * Returns the top-level JSON object of jsonString as a map; the map is empty when the text is
	 * not a JSON object.
	 */
	public static HashMap<String, Object> json_test(String jsonString) {
		try {
			// nextValue reads only the first value and ignores any text after it. A top-level
			// array or plain value gives an empty map.
			Object value = new JSONTokener(jsonString).nextValue();
			if (value instanceof JSONObject) {
				return toMap((JSONObject) value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new HashMap<String, Object>();
	}

	private static HashMap<String, Object> toMap(JSONObject jo) throws JSONException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = jo.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// Nested objects and arrays are converted recursively, so the result holds no org.json
			// types.
			map.put(key, toJava(jo.get(key)));
		}
		return map;
	}

	private static Object toJava(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return toMap((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray ja = (JSONArray) value;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < ja.length(); i++) {
				list.add(toJava(ja.get(i)));
			}
			return list;
		}
		// JSONObject.NULL is a sentinel compared by identity. A JSON null becomes a null map
		// value, which only containsKey can tell from a missing key.
		return value == JSONObject.NULL ? null : value;
	}
}
