/*
 * Converts a ConfigureUrgentResponseButtons command to and from a JSON object with two required
 * VisibilityState fields, "navigation" and "lockScreen". fromJson collects both values in any
 * order, skips unknown members and then checks that both are present. toJson always writes them in
 * a fixed order. Both fields share one VisibilityState adapter, so their JSON form is whatever
 * that adapter produces.
 */
package com.cydatia.core.client.detail

import app.service.VisibilityState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for converting a ConfigureUrgentResponseButtons command to json and back to an entity object.
 */
class Command_ConfigureUrgentResponseButtonsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Command.ConfigureUrgentResponseButtons>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("navigation", "lockScreen")

    /**
     * A single adapter serves both fields because they have the same type; the "navigation" name
     * only labels this lookup.
     */
    private val buttonStatusAdapter: JsonAdapter<VisibilityState> = moshi.adapter(
        VisibilityState::class.java, emptySet(),
        "navigation"
    )

    override fun fromJson(reader: JsonReader): Command.ConfigureUrgentResponseButtons {
        reader.beginObject()

        // Both values start null, so after the loop a field that was never set can be told apart
        // and reported.
        var navigation: VisibilityState? = null
        var lockScreen: VisibilityState? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The "command" label added by the polymorphic wrapper also ends up in this
                    // branch.
                    reader.skipValue()
                }
                // An explicit JSON null for either field throws at once rather than leaving the
                // field unset.
                0 -> navigation =
                    buttonStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("navigation", "navigation", reader)
                1 -> lockScreen =
                    buttonStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lockScreen", "lockScreen", reader)
            }
        }
        reader.endObject()
        // Fields are checked navigation first, so when both are missing the error names
        // navigation.
        return Command.ConfigureUrgentResponseButtons(
            navigation = navigation
                ?: throw Util.missingProperty("navigation", "navigation", reader),
            lockScreen = lockScreen
                ?: throw Util.missingProperty("lockScreen", "lockScreen", reader)
        )
    }

    /**
     * Output always has navigation before lockScreen, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, buttons: Command.ConfigureUrgentResponseButtons?) {
        if (buttons == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("navigation")
        buttonStatusAdapter.toJson(writer, buttons.navigation)
        writer.name("lockScreen")
        buttonStatusAdapter.toJson(writer, buttons.lockScreen)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(60).append("GeneratedJsonAdapter(")
            .append("Command.ConfigureUrgentResponseButtons").append(')').toString()
    }
}
