/*
 * Handles a command that has no fields. fromJson requires a JSON object, consumes and ignores
 * every member in it, and returns a new instance. toJson writes an empty object.
 */
package com.cydatia.core.client.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for converting a ConfigureUrgentResponseLockScreenButton command to json and back to an entity object.
 */
class Command_ConfigureUrgentResponseLockScreenButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Command.ConfigureUrgentResponseLockScreenButton>() {

    /**
     * With no names, selectName can only return -1, so every member, including the "command"
     * label, is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): Command.ConfigureUrgentResponseLockScreenButton {
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new instance is returned whatever the object held; input that is not an object fails
        // earlier, at beginObject.
        return Command.ConfigureUrgentResponseLockScreenButton()
    }

    /**
     * This writes {}, and inside the polymorphic adapter the result becomes
     * {"command":"configureUrgentResponseLockScreenButton"}.
     */
    override fun toJson(writer: JsonWriter, button: Command.ConfigureUrgentResponseLockScreenButton?) {
        if (button == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(69).append("GeneratedJsonAdapter(")
            .append("Command.ConfigureUrgentResponseLockScreenButton").append(')').toString()
    }
}
