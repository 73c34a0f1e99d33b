/*
 * An event with no fields, so only its type tells receivers what happened.
 */
package net.valralor.mornify.bus.events

class MessagesViewedEvent
