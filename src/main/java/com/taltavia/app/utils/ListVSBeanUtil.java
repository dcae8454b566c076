/*
 * Converts a string list to a JSON array and back with Gson.
 */
package com.taltavia.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListVSBeanUtil {

    public static String listToString(List<String> list) {
        return new Gson().toJson(list);
    }

    public static List<String> stringToList(String str) {
        // The anonymous TypeToken keeps the List<String> element type for Gson.
        return new Gson().fromJson(str, new TypeToken<List<String>>() {
        }.getType());
    }
}
