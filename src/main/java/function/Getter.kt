package function

/** Reads a value of type V; properties extend it. */
interface Getter<V>
