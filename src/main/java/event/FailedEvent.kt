/*
 * Carries no fields; only its type tells receivers which event occurred.
 */
package event

class FailedEvent
