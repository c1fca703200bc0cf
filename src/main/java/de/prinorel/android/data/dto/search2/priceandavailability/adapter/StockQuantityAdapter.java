package de.prinorel.android.data.dto.search2.priceandavailability.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for a stock quantity. Reading accepts integer or decimal JSON numbers and truncates
 * toward zero, so 3.9 becomes 3 and -2.5 becomes -2.
 */
public class StockQuantityAdapter extends TypeAdapter<Long> {

    @Override
    public void write(final JsonWriter writer, final Long stockQuantity) throws IOException {
        writer.value(stockQuantity);
        // Gson has already written the field name, and the writer stays open so the
        // caller can keep writing to it afterwards.
    }

    @Override
    public Long read(final JsonReader reader) throws IOException {
        /*
        The stockQuantity might arrive as integer (e.g. 3) or as decimal (3.5). As we only support long,
        the decimal places are dropped. The JSON parser however requires us to read it as double in this case.
         */
        return Double.valueOf(reader.nextDouble()).longValue();
    }
}
