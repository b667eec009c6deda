package unity.bridge

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * One step of the breadth-first supertype search in BridgeUtils.isSpecialCallableInherited: the
 * type reached, and the node it was reached from (null for the starting subtype).
 */
class SubtypePathNode(val type: KotlinType, val previous: SubtypePathNode?)
