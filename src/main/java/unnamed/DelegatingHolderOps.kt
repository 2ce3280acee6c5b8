/*
 * Static operations that DelegatingHolder's roles hand their work to: the questions about types,
 * type constructors, arguments and captured types that its type-system role answers, over the
 * type model (KotlinType, NodeContext, FlexibleType, TableInfo, TypeArgument, CapturedType, ...),
 * and the two steps of the modifier-node walk of its layout role.
 */
package unnamed

object DelegatingHolderOps {

    private fun classNameOf(constructor: TableInfo): String? =
        (constructor.node as? ClassDescriptor)?.classId?.asBinaryName()

    // Type constructors

    /** Whether the constructor belongs to a class. */
    fun V(constructor: TableInfo): Boolean = constructor.node is ClassDescriptor

    /** Whether the constructor is an intersection of types. */
    fun X(constructor: TableInfo): Boolean = constructor is IntersectionType

    /** Whether the constructor can be written in source. */
    fun b0(constructor: TableInfo): Boolean = !constructor.isSpecial

    /** Whether the constructor is the one of kotlin.Any. */
    fun U(constructor: TableInfo): Boolean = classNameOf(constructor) == "kotlin.Any"

    /** Whether the constructor is the one of kotlin.Nothing. */
    fun e0(constructor: TableInfo): Boolean = classNameOf(constructor) == "kotlin.Nothing"

    /** Whether the constructor is the one of kotlin.Unit. */
    fun W(constructor: TableInfo): Boolean = classNameOf(constructor) == "kotlin.Unit"

    /** Whether the constructor is the one of a captured type. */
    fun c0(constructor: TableInfo): Boolean = constructor is TypeProjection

    fun K0(constructor: TableInfo): Collection<*>? = constructor.types

    fun u0(constructor: TableInfo): Int = constructor.parameters.size

    fun M(constructor: TableInfo, index: Int): TypeParameterInfo? =
        constructor.parameters.getOrNull(index) as? TypeParameterInfo

    fun S(parameter: TypeParameterInfo, constructor: TableInfo): Boolean = constructor.parameters.contains(parameter)

    fun l(first: TableInfo, second: TableInfo): Boolean = first == second

    /** The type the constructor makes without arguments, with an empty member scope. */
    fun q0(constructor: TableInfo): KotlinType =
        TypeFactory.createType(TypeAttributes.EMPTY, constructor, emptyList<Any?>(), false,
            MemberScope("scope for $constructor", emptyList<Any?>()), null)

    // Types

    fun s(type: KotlinType): NodeContext? = type as? NodeContext

    fun q(type: KotlinType): FlexibleType? = type as? FlexibleType

    fun t(type: KotlinType): DynamicType? = type as? DynamicType

    fun o0(type: FlexibleType): NodeContext = type.lowerBound

    fun N0(type: FlexibleType): NodeContext = type.upperBound

    /** The upper bound of a flexible type, or the simple type itself. */
    fun O0(type: KotlinType): NodeContext = (type as? FlexibleType)?.upperBound ?: type as NodeContext

    fun M0(type: NodeContext): TableInfo? = type.constructor

    fun d0(type: KotlinType): Boolean = type.isNullable

    fun f0(type: NodeContext): Boolean = type.isMarkedNullable

    fun m(type: KotlinType): Int = type.arguments.size

    fun G(type: KotlinType, index: Int): TypeArgument? = type.arguments.getOrNull(index) as? TypeArgument

    fun T(first: NodeContext, second: NodeContext): Boolean = first.arguments == second.arguments

    /** Whether the type names one classifier: no intersection, captured or error type. */
    fun Z(type: NodeContext): Boolean =
        type !is ErrorType && type.constructor !is IntersectionType && type.constructor !is TypeProjection

    fun p(type: NodeContext): DefinitelyNotNullType? = type as? DefinitelyNotNullType

    fun w(type: NodeContext): NodeContext? = (type as? DefinitelyNotNullType)?.delegate

    fun Q0(type: NodeContext, nullable: Boolean): NodeContext = type.withNullability(nullable)

    fun r0(type: KotlinType): KotlinType? = type

    fun o(context: Any, type: NodeContext): CapturedTypeMarker? = type as? CapturedType

    /** The type as a definitely-not-null type: itself when it already is one, else null. */
    fun J0(context: Any, type: NodeContext): DefinitelyNotNullType? = type as? DefinitelyNotNullType

    /** A nullable simple type becomes definitely not null; any other type is made not null. */
    fun P0(context: Any, type: KotlinType): KotlinType =
        if (type is NodeContext && type.isMarkedNullable && type !is DefinitelyNotNullType) {
            DefinitelyNotNullType(type.withNullability(false))
        } else {
            type.makeNullable(false)
        }

    fun y0(context: Any, type: NodeContext): MutableCollection<Any> {
        val result = ArrayList<Any>()
        for (supertype in type.constructor.types) {
            if (supertype != null) result.add(supertype)
        }
        return result
    }

    fun n(type: NodeContext): TypeArgumentList = TypeArguments(type.arguments)

    /** The flexible type from first (lower) to second (upper), or first when both are equal. */
    fun D(context: Any, first: NodeContext, second: NodeContext): KotlinType? =
        if (first == second) first else FlexibleType(first, second)

    /** Fails for a simple type without a constructor. */
    fun l0(type: NodeContext) {
        checkNotNull(type.constructor) { "Type without constructor: $type" }
    }

    /** Fails for a class type whose arguments do not match its constructor's parameters. */
    fun k0(type: NodeContext) {
        val parameters = type.constructor.parameters
        check(parameters.isEmpty() || parameters.size == type.arguments.size) {
            "Type $type has ${type.arguments.size} arguments for ${parameters.size} parameters"
        }
    }

    // Type arguments

    fun j0(argument: TypeArgument): Boolean = argument.starProjection

    fun Q(argument: TypeArgument): VarianceKind = argument.projectionKind

    fun O(context: Any, argument: TypeArgument): KotlinType? = if (argument.starProjection) null else argument.type

    // Captured types

    fun z0(constructor: TypeProjection): TypeArgument? = constructor.type

    fun x(captured: CapturedTypeMarker): TypeProjection? = (captured as? CapturedType)?.projection

    fun h0(captured: CapturedTypeMarker): Boolean = (captured as? CapturedType)?.constructor == CaptureKind.FOR_SUBTYPING

    fun L0(captured: CapturedTypeMarker): KotlinType? = (captured as? CapturedType)?.delegate

    // Modifier-node walk of the layout role

    /** The coordinator of a node that has the given kind bit set, or null. */
    fun B0(node: ModifierNode, kind: Int): Any? =
        if ((node.c and kind) != 0) (node as? CoordinatorNode)?.o else null

    /** Takes the last node off the stack; an empty or missing stack gives null. */
    fun j(stack: NodeVector?): ModifierNode? {
        if (stack == null || stack.j == 0) return null
        stack.j--
        val node = stack.h[stack.j] as ModifierNode?
        stack.h[stack.j] = null
        return node
    }
}
