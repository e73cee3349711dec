package com.cydatia.core.client.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Command_WaitForSmsJsonAdapter(moshi: Moshi) : JsonAdapter<Command.WaitForSms>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "timeout")
    private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")
    private val timeoutAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "timeout")
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("Command.WaitForSms")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Command.WaitForSms {
        var address: String? = null
        var timeout: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                1 ->
                    timeout = timeoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout", "timeout", reader)
            }
        }
        reader.endObject()

        return Command.WaitForSms(
            address ?: throw Util.missingProperty("address", "address", reader),
            timeout ?: throw Util.missingProperty("timeout", "timeout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Command.WaitForSms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("timeout")
        timeoutAdapter.toJson(writer, value_.timeout)
        writer.endObject()
    }
}
