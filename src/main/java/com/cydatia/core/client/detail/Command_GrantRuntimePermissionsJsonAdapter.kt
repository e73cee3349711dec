/*
 * Maps Command.GrantRuntimePermissions to a JSON object with one required string member,
 * "packageName". fromJson reads that member through the String adapter obtained from moshi and
 * skips all other members. It fails unless a non-null value was seen, and toJson writes that
 * single member back out.
 */
package com.cydatia.core.client.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class Command_GrantRuntimePermissionsJsonAdapter(moshi: Moshi) : JsonAdapter<Command.GrantRuntimePermissions>() {
    /**
     * Index 0 in this table is "packageName", which is why branch 0 in fromJson handles that
     * member.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packageName")

    /**
     * This adapter is resolved once at construction, and both fromJson and toJson reuse it.
     */
    private val packageNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "packageName")

    public override fun fromJson(reader: JsonReader): Command.GrantRuntimePermissions {
        // The value stays null until the member is read, which lets the end of fromJson tell when
        // it was absent. If "packageName" appears twice, the later value wins.
        var packageName_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here straight away through unexpectedNull. For
                // example, {"packageName":null} fails at this point, while {} gets past the loop
                // and fails at missingProperty after endObject.
                0 -> packageName_ =
                        this@Command_GrantRuntimePermissionsJsonAdapter.packageNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("packageName", "packageName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Command.GrantRuntimePermissions(
                packageName_ ?: throw Util.missingProperty("packageName", "packageName", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Command.GrantRuntimePermissions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageName")
        this.packageNameAdapter.toJson(writer, value_.packageName)
        writer.endObject()
    }

    public override fun toString(): String {
        // Capacity 53 is the exact length of the result: 21 for the prefix, 31 for the type name
        // and 1 for the parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("Command.GrantRuntimePermissions").append(')')
        }
    }
}
