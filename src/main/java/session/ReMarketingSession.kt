package session

/**
 * Set once the re-marketing offer has been switched on in this process, so it is not switched on
 * again before the app restarts.
 */
var reMarketingShown = false
