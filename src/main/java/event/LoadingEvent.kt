/*
 * Has no fields or methods; receivers tell it apart by type alone.
 */
package event

class LoadingEvent
