package registrybase

/**
 * A registry bound to one type through its class object.
 */
open class TypeRegistry<T>(val type: Class<T>)
