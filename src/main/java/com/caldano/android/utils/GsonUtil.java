/*
 * Builds Gson instances that write null fields and turn null String values into empty strings in
 * both directions. A type adapter factory answers only for String, and its adapter reads a JSON
 * null as "" and writes a null String as "".
 */
package com.caldano.android.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonUtil {

    /**
     * A new Gson is built on every call, so callers never share an instance.
     */
    public static Gson getGson(){
        return new GsonBuilder()
                .serializeNulls().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();
    }

    private static class NullStringToEmptyAdapterFactory implements TypeAdapterFactory{

        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>)type.getRawType();
            // Returning null lets Gson use its other adapters for every non-String type.
            if(rawType != String.class){
                return null;
            }
            return (TypeAdapter<T>)new StringNullAdapter();

        }

    }

    private static class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if(reader.peek() == JsonToken.NULL) {
                reader.nextNull() ;
                return "";
            }
            // Non-null tokens go through nextString, so a JSON number is read as its text.
            return reader.nextString();
        }
        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if(value == null) {
                writer.value("");
                return;
            }
            writer.value(value);
        }

    }

}
