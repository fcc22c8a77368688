/*
 * Empty class whose type alone identifies the event to whoever receives it.
 */
package event

class LoadedEvent
