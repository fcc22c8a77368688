/*
 * One no-argument hook; AdManager.showAd calls it at once, showing no ad.
 */
package callback

interface ActionCallback {
    fun onComplete()
}
