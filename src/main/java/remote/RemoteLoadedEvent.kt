/*
 * Empty event that RemoteConfigCompleteListener posts after copying config values into AppStore.
 */
package remote

class RemoteLoadedEvent
