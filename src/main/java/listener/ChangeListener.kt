package listener

/** Told when what it watches changes; WeakListenerRegistry holds such listeners weakly. */
interface ChangeListener
