/*
 * Models the commands sent to a core service as a sealed hierarchy and turns each one into a JSON
 * object tagged with a "command" field. createMoshi is the single place where every subtype is
 * bound to its label, so toJson and fromString both depend on it. Moshi's generated per-class
 * adapters write each subtype's own fields. Result carries a reply's success flag and typed value,
 * and fromString parses a reply into Result<T>. createMoshi also registers a Unit adapter so that
 * a reply with no meaningful value reads and writes as JSON null.
 */
package com.cydatia.core.client.detail

import app.service.VisibilityState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Entity class for commands.
 */

sealed class Command {

    /**
     * Entity class for command results.
     */
    @JsonClass(generateAdapter = true)
    data class Result<out T>(
        @Json(name = "success")
        val success: Boolean,
        @Json(name = "value")
        val value: T
    ) {
        /**
         * This empty companion exists so that fromString can be declared as an extension on it and
         * called as Command.Result.fromString<C, T>(json).
         */
        companion object
    }

    @JsonClass(generateAdapter = true)
    class Reboot : Command()

    @JsonClass(generateAdapter = true)
    class Refurbish : Command()

    @JsonClass(generateAdapter = true)
    class GetImei : Command()

    @JsonClass(generateAdapter = true)
    class GetMdn : Command()

    @JsonClass(generateAdapter = true)
    class GrantRuntimePermissions(@Json(name = "packageName") val packageName: String) : Command()

    @JsonClass(generateAdapter = true)
    class ResetLockScreen : Command()

    @JsonClass(generateAdapter = true)
    class IsSimProvisioned : Command()

    @JsonClass(generateAdapter = true)
    class IsSimPrireRia : Command()

    @JsonClass(generateAdapter = true)
    class IsSimManufacturingTest : Command()

    @JsonClass(generateAdapter = true)
    class WaitForSms(
        @Json(name = "address") val address: String,
        @Json(name = "timeout") val timeout: Int
    ) : Command()

    /**
     * With generateAdapter = true, Moshi looks up a class named Command_CallEmergencyJsonAdapter
     * that takes a Moshi, so the field names here must match that adapter's options.
     */
    @JsonClass(generateAdapter = true)
    class CallEmergency(@Json(name = "phone") val phone: String) : Command()

    @JsonClass(generateAdapter = true)
    class ResetMobileRadio : Command()

    @JsonClass(generateAdapter = true)
    class ConfigureUrgentResponseButtons(
        @Json(name = "navigation") val navigation: VisibilityState,
        @Json(name = "lockScreen") val lockScreen: VisibilityState
    ) : Command()

    @JsonClass(generateAdapter = true)
    class ConfigureUrgentResponseLockScreenButton : Command()

    @JsonClass(generateAdapter = true)
    class GetICCID : Command()

    @JsonClass(generateAdapter = true)
    class SetVoicemailApp : Command()

    @JsonClass(generateAdapter = true)
    class UrgentResponseCall(@Json(name = "buttonPress") val buttonPress: String) : Command()

    companion object {
        // A new Moshi is built on every call, so each toJson or fromString repeats this setup.
        // Labels are matched exactly and are case-sensitive: "UrgentResponseCall" and "GetICCID"
        // start uppercase while the rest start lowercase. Moshi's polymorphic adapter rejects a
        // subtype that is not registered here.
        fun createMoshi() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(Command::class.java, "command")
                    .withSubtype(Reboot::class.java, "reboot")
                    .withSubtype(Refurbish::class.java, "refurbish")
                    .withSubtype(GetImei::class.java, "getImei")
                    .withSubtype(GetMdn::class.java, "getMdn")
                    .withSubtype(GrantRuntimePermissions::class.java, "grantRuntimePermissions")
                    .withSubtype(ResetLockScreen::class.java, "resetLockScreen")
                    .withSubtype(IsSimProvisioned::class.java, "isSimProvisioned")
                    .withSubtype(IsSimPrireRia::class.java, "isSimPrireRia")
                    .withSubtype(IsSimManufacturingTest::class.java, "isSimManufacturingTest")
                    .withSubtype(WaitForSms::class.java, "waitForSms")
                    .withSubtype(CallEmergency::class.java, "callEmergency")
                    .withSubtype(ResetMobileRadio::class.java, "resetMobileRadio")
                    .withSubtype(
                        ConfigureUrgentResponseButtons::class.java,
                        "configureUrgentResponseButtons"
                    )
                    .withSubtype(
                        ConfigureUrgentResponseLockScreenButton::class.java,
                        "configureUrgentResponseLockScreenButton")
                    .withSubtype(UrgentResponseCall::class.java, "UrgentResponseCall")
                    .withSubtype(GetICCID::class.java, "GetICCID")
                    .withSubtype(SetVoicemailApp::class.java, "setVoicemailApp")
            )
            .add(Unit::class.java, CommandEmptyJsonAdapter().nullSafe())
            .build()

        // The value is serialized through the base Command type, so the polymorphic adapter writes
        // the label first and then the subtype's fields, e.g. Reboot() gives {"command":"reboot"}
        // and WaitForSms("a", 30) gives {"command":"waitForSms","address":"a","timeout":30}.
        fun toJson(value: Command): String {
            return createMoshi().adapter(Command::class.java).toJson(value)
        }
    }
}

/**
 * Reads a core service reply to a command of type [C] whose value is a [T].
 */
inline fun <reified C : Command, reified T> Command.Result.Companion.fromString(json: String): Command.Result<T>? =
    Command.createMoshi()
        .adapter<Command.Result<T>>(Types.newParameterizedTypeWithOwner(Command::class.java, Command.Result::class.java, T::class.java))
        .fromJson(json)
