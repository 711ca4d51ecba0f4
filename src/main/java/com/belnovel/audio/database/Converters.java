package com.belnovel.audio.database;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converters of {@code app_database}: the EQ frequency and gain lists are stored as
 * comma-separated text, "31,62,125" for example. A null list is stored as NULL and read back as
 * null; an empty text reads back as an empty list.
 */
public class Converters {

    @TypeConverter
    public static String listIntToStr(List<Integer> list) {
        return list == null ? null : join(list);
    }

    @TypeConverter
    public static String listFloatToStr(List<Float> list) {
        return list == null ? null : join(list);
    }

    @TypeConverter
    public static List<Integer> strToListInt(String text) {
        if (text == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (String part : split(text)) {
            list.add(Integer.valueOf(part));
        }
        return list;
    }

    @TypeConverter
    public static List<Float> strToListFloat(String text) {
        if (text == null) {
            return null;
        }
        List<Float> list = new ArrayList<>();
        for (String part : split(text)) {
            list.add(Float.valueOf(part));
        }
        return list;
    }

    private static String join(List<?> list) {
        StringBuilder text = new StringBuilder();
        for (Object value : list) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(value);
        }
        return text.toString();
    }

    private static String[] split(String text) {
        return text.isEmpty() ? new String[0] : text.split(",");
    }
}
