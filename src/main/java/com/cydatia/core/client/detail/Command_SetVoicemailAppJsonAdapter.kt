/*
 * Converts Command.SetVoicemailApp to and from JSON as an empty object. fromJson ignores every
 * incoming member and returns a new instance, and toJson writes {}.
 */
package com.cydatia.core.client.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Command_SetVoicemailAppJsonAdapter(moshi: Moshi) : JsonAdapter<Command.SetVoicemailApp>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun fromJson(reader: JsonReader): Command.SetVoicemailApp {
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName always returns -1 against the empty options table, so each member is
            // skipped by name and then by value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new instance is built on every call, because there is no input data to carry over.
        return Command.SetVoicemailApp()
    }

    public override fun toJson(writer: JsonWriter, value_: Command.SetVoicemailApp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    public override fun toString(): String {
        // Capacity 45 is the exact length of the result: 21 for the prefix, 23 for the type name
        // and 1 for the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("Command.SetVoicemailApp").append(')')
        }
    }
}
