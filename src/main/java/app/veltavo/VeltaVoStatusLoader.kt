package app.veltavo

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import helpers.ContentResolverLiveData

/**
 * Service that provides phone setup data when queried.
 *
 * @constructor creates a cursor loader for the status of the phone setup.
 * @param uri content uri of the phone setup status provider
 * @param context the calling context
 * @param scope coroutine scope of the caller
 * @param dispatcher used to retrieve data from the provider
 * @param transform maps a raw row to a [VeltaVoResult]
 */
open class VeltaVoStatusLoader
    : ContentResolverLiveData<VeltaVoStatusCursorItem, VeltaVoResult> {
    constructor(
        uri: Uri,
        context: Context,
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        transform: ((VeltaVoStatusCursorItem) -> VeltaVoResult?))
            : super(uri, context.contentResolver, scope, dispatcher, transform)

    /**
     * Uses the most recent value in the provider to determine the phone setup state.
     * Possible statuses are represented by the [VeltaVoResult] class.
     *
     * @return nullable phone setup data
     */
    override fun loadValue(): VeltaVoResult? {
        resolver?.query(uri, null, null, null)?.use {
            if(it.moveToLast()) {
                return transform.invoke(VeltaVoStatusCursorItem(
                    status = (it.getColumnIndex("status").takeIf { it != -1 } ?: return null).run { it.getString(this) },
                    code = (it.getColumnIndex("code").takeIf { it != -1 } ?: return null).run { if (it.isNull(this)) null else it.getInt(this) },
                    mdn = (it.getColumnIndex("mdn").takeIf { it != -1 } ?: return null).run { it.getString(this) },
                    imei = (it.getColumnIndex("imei").takeIf { it != -1 } ?: return null).run { it.getString(this) },
                    hasFivestarSubscription = it.getColumnIndex("hasFivestarSubscription").let { index ->
                        index > -1 && it.getInt(index) == 1
                    }
                ))
            }
        }
        return null
    }

    constructor(
        context: Context,
        scope: CoroutineScope
    ): this(
        uri = Uri.parse("content://com.prireria.lively.phonesetupstatus"),
        context = context,
        scope = scope,
        dispatcher = Dispatchers.IO,
        // Maps a phone setup row to its [VeltaVoResult] by status name
        transform = {
            when(it.status) {
                "Started" -> VeltaVoResult.Started
                "Success" -> VeltaVoResult.Success(
                    mdn = it.mdn,
                    imei = it.imei,
                    hasFivestarSubscription = it.hasFivestarSubscription)
                "PausedNetwork" -> VeltaVoResult.PausedNetwork
                "PausedSim" -> VeltaVoResult.PausedSim
                "Failed" -> VeltaVoResult.Failed(
                    code = it.code,
                    mdn = it.mdn,
                    imei = it.imei)
                else -> null
            }
        }
    )
}
