/*
 * Gson adapter that turns a JSON range bound into a Double: a numeric token is read as it stands,
 * while a null or any string token, including "Infinity" and "-Infinity", comes back as 0.0.
 */
package de.prinorel.android.data.dto.search2.facets.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RangeValueAdapter extends TypeAdapter<Double>
{
    @Override
    public Double read(JsonReader jasonReader) throws IOException
    {
        // peek() does not consume the token, so the same token can be checked again for NULL
        // below.
        if (jasonReader.peek() == JsonToken.NUMBER)
        {
            return jasonReader.nextDouble();
        }

        if (jasonReader.peek() == JsonToken.NULL)
        {
            // nextNull consumes the null so the reader moves past it before 0.0 is returned.
            jasonReader.nextNull();
        }
        else
        {
            // nextString also accepts number tokens, but an object or array token here makes Gson
            // throw IllegalStateException.
            String value = jasonReader.nextString();
            if ("Infinity".equals(value))
            {
                return Double.parseDouble("0");
            }
            else if ("-Infinity".equals(value))
            {
                return Double.parseDouble("0");
            }
        }
        return Double.parseDouble("0");
    }

    @Override
    public void write(JsonWriter writer, Double value) throws IOException
    {

    }
}
