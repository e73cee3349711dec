package com.cydatia.core.client.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Command_UrgentResponseCallJsonAdapter(moshi: Moshi) : JsonAdapter<Command.UrgentResponseCall>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buttonPress")
    private val buttonPressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "buttonPress")
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("Command.UrgentResponseCall")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Command.UrgentResponseCall {
        var buttonPress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    buttonPress = buttonPressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonPress",
                            "buttonPress", reader)
            }
        }
        reader.endObject()

        return if (buttonPress != null) {
            Command.UrgentResponseCall(buttonPress)
        } else {
            throw Util.missingProperty("buttonPress", "buttonPress", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Command.UrgentResponseCall?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonPress")
        buttonPressAdapter.toJson(writer, value_.buttonPress)
        writer.endObject()
    }
}
