/*
 * Marker type that adds no members to CommandFactory.
 */
package app.service

import command.CommandFactory

interface RemoteCallbacks : CommandFactory
