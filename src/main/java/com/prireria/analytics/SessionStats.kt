package com.prireria.analytics

import java.util.ArrayList

import app.tracing.Loggable

class SessionStats(
  val startTime: Long,
  val endTime: Long,
  val messagesSent: Int,
  val packagesNames: List<String>,
  val callsDuration: Long) : Loggable {
  fun getDurationSeconds(): Long {
    trace()
    return (endTime - startTime) / 1000
  }

  class Builder {
    private var startTime: Long = -1L
    private var endTime: Long = -1L
    private var messagesSent = 0
    private var packagesNames: List<String> = ArrayList<String>()
    private var callsDuration = -1L
    fun setStartTime(startTime: Long) = apply { this.startTime = startTime }
    fun setEndTime(endTime: Long) = apply { this.endTime = endTime }
    fun setMessagesSent(messagesSent: Int) = apply { this.messagesSent = messagesSent }
    fun setPackagesNames(packagesNames: List<String>) = apply { this.packagesNames = packagesNames }

    fun setCallsDuration(duration: Long) = apply { this.callsDuration = duration }

    fun build() = SessionStats(startTime, endTime, messagesSent, packagesNames, callsDuration)
  }
}
