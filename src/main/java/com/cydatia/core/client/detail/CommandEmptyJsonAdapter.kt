package com.cydatia.core.client.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Adapter that reads and writes Unit as a JSON null.
 */
class CommandEmptyJsonAdapter : JsonAdapter<Unit>() {
    /**
     * Consumes a JSON null and throws JsonDataException on any other token.
     */
    override fun fromJson(reader: JsonReader) {
        reader.nextNull<Unit>()
    }

    override fun toJson(writer: JsonWriter, value: Unit?) {
        writer.nullValue()
    }
}
