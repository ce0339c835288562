package session

/**
 * The session state that SingletonHolder keeps for the process; it holds nothing of its own yet.
 */
class SessionCache
