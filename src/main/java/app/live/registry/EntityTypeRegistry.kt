/*
 * TypeRegistry for RegisteredEntity, given its Class token, with no added members.
 */
package app.live.registry

import entity.RegisteredEntity
import registrybase.TypeRegistry

class EntityTypeRegistry : TypeRegistry<RegisteredEntity>(RegisteredEntity::class.java) {

}
