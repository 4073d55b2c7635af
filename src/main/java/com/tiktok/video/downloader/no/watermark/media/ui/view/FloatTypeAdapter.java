/*
 * JSON adapter for Float values that writes and reads JSON null for a null value.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.IOException;

public class FloatTypeAdapter extends JsonTypeAdapter {
    public FloatTypeAdapter(JsonSerializer serializer) {
    }

    @Override
    public void write(JsonTokenWriter writer, Object o) throws IOException {
        Number number = (Number) o;
        if (number == null) {
            writer.nullValue();
        } else {
            // The float value is validated, but the original Number is written, so a Double is not
            // narrowed on output.
            JsonSerializer.checkValidFloat(number.floatValue());
            writer.value(number);
        }
    }

    @Override
    public Object read(JsonTokenReader reader) throws IOException {
        if (reader.peek() == JsonTokenType.NULL) {
            reader.nextNull();
            return null;
        }
        // Parsed as a double and then narrowed, so precision beyond float is lost.
        return Float.valueOf((float) reader.nextDouble());
    }
}
