package entity

/**
 * An entity that a type registry holds.
 */
open class RegisteredEntity
