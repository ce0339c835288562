/*
 * Keeps one lazily created SingletonHolder per process, which owns a SessionCache built together
 * with the holder.
 */
package holder

import session.SessionCache

class SingletonHolder() {
    val controller: SessionCache = SessionCache()

    companion object {
        @Volatile
        private var instance: SingletonHolder? = null

        fun getInstance(): SingletonHolder {
            // The check runs again inside the lock, so two threads racing on first use still
            // create only one instance; @Volatile makes the stored instance visible to threads
            // that skip the lock.
            return instance ?: synchronized(this) {
                instance ?: SingletonHolder().also { instance = it }
            }
        }
    }


}
