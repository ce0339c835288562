package function

/** The object has a String type name. */
interface Named<T> : Element {
    /**
     * Name identifying the object, as a String.
     */
    val name: String
}
