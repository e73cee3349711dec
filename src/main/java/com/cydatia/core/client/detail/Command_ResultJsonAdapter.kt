/*
 * Reads and writes Command.Result<T> as an object with a required boolean "success" and a "value"
 * member. The JSON form of "value" comes from an adapter for the single type argument passed in at
 * construction. fromJson skips any other members, and toJson always writes both members in the
 * order success, then value.
 */
package com.cydatia.core.client.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

class Command_ResultJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Command.Result<T>>() {
    init {
        // Exactly one type is required, because types[0] alone supplies the adapter for value.
        // Passing two types, for example, throws IllegalArgumentException at this point.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Index 0 is "success" and index 1 is "value", and the branches in fromJson match these
     * positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "value")

    private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * moshi.adapter is looked up by a runtime Type, so the cast to JsonAdapter<T> cannot be
     * checked, and that is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private val valueAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "value") as JsonAdapter<T>

    public override fun fromJson(reader: JsonReader): Command.Result<T> {
        var success_: Boolean? = null
        var value_: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here is rejected straight away through unexpectedNull, whereas a
                // missing "success" is only reported after endObject, through missingProperty.
                0 -> success_ =
                        this@Command_ResultJsonAdapter.successAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                // Unlike success, value is not required. If it is absent, value_ stays null, and
                // the unchecked cast to T below does not reject that null. For example,
                // {"success":true,"value":3} with T as Int yields success true and value 3.
                1 -> value_ = this@Command_ResultJsonAdapter.valueAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either member repeats, the last occurrence wins, because each branch simply
        // overwrites its variable.
        return Command.Result<T>(
                success_ ?: throw Util.missingProperty("success", "success", reader), value_ as T
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Command.Result<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        this.successAdapter.toJson(writer, value_.success)
        writer.name("value")
        this.valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String {
        // Capacity 36 is the exact length of the result: 21 for the prefix, 14 for the type name
        // and 1 for the parenthesis. The type argument does not appear in the text.
        return buildString(36) { append("GeneratedJsonAdapter(").append("Command.Result").append(')') }
    }
}
