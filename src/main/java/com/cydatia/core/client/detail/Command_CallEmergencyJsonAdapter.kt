/*
 * Converts a CallEmergency command to and from a JSON object with one required string field,
 * "phone". fromJson matches each member name against options by index, stores the phone value and
 * skips everything else. It then checks that phone was seen. toJson writes the single field back.
 */
package com.cydatia.core.client.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for converting a CallEmergency command to json and back to an entity object.
 */
class Command_CallEmergencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Command.CallEmergency>() {

    /**
     * Index 0 here is the case 0 branch in fromJson, so a new name needs a matching branch at its
     * index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "phone"
    )

    override fun fromJson(reader: JsonReader): Command.CallEmergency {
        reader.beginObject()

        var phone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The polymorphic wrapper passes the whole object through, so its "command"
                    // label arrives here and is skipped along with any other unknown member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a JsonDataException. If the key is repeated,
                    // the last value wins.
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phone", "phone", reader
                    )
                }
            }
        }
        reader.endObject()
        // A missing phone is only reported after the whole object has been consumed.
        return Command.CallEmergency(
            phone = phone ?: throw Util.missingProperty(
                "phone", "phone", reader
            )
        )
    }

    /**
     * A null value throws here; wrap the adapter with nullSafe() to write null instead.
     */
    override fun toJson(writer: JsonWriter, emergency: Command.CallEmergency?) {
        if (emergency == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, emergency.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(")
            .append("Command.CallEmergency").append(')').toString()
    }
}
