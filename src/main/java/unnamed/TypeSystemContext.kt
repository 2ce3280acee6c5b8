/*
 * The type-system questions that DelegatingHolder answers about the type model (KotlinType,
 * NodeContext, TableInfo, TypeArgument, CapturedType, ...), split into the basic queries
 * (TypeSystemContext) and the ones type inference adds (TypeSystemInferenceContext).
 */
package unnamed

/**
 * Basic questions about types, type constructors and type arguments.
 */
interface TypeSystemContext {
    /** Whether two simple types have identical argument lists. */
    fun A(first: NodeContext, second: NodeContext): Boolean

    /** Whether the constructor is the constructor of a class. */
    fun D(typeConstructor: TableInfo): Boolean

    /** Whether two type constructors are equal, also under the holder's substitutions. */
    fun E(first: TableInfo, second: TableInfo): Boolean

    /** Whether the type is the non-null Nothing type. */
    fun F(type: NodeContext): Boolean

    /** Whether the type, or the type it makes definitely not null, is captured. */
    fun G(type: NodeContext): Boolean

    /** Whether the type is a class type. */
    fun H(type: NodeContext): Boolean

    /** Whether the bounds of a flexible type differ in nullability. */
    fun I(type: KotlinType): Boolean

    /** The argument at index, or null when there is none. */
    fun J(type: NodeContext, index: Int): TypeArgument?

    /** Whether the type is an error type. */
    fun K(type: KotlinType): Boolean

    /** Lower bound of a flexible type. */
    fun L(flexibleType: FlexibleType): NodeContext

    /** Checks that the simple type is well formed; throws when it is not. */
    fun M(type: NodeContext)

    /** Whether the argument is a star projection. */
    fun N(argument: TypeArgument): Boolean

    /** Upper bound of a flexible type. */
    fun O(flexibleType: FlexibleType): NodeContext

    /** The type as a flexible type, or null. */
    fun P(type: KotlinType): FlexibleType?

    /** The lower bound of a flexible type, or the type itself. */
    fun Q(type: KotlinType): NodeContext

    /** The default type of a type constructor. */
    fun R(typeConstructor: TableInfo): KotlinType

    /** The constructor of the type (of its lower bound when flexible). */
    fun S(type: KotlinType): TableInfo

    /** Supertypes of the constructor. */
    fun T(typeConstructor: TableInfo): Collection<*>?

    /** Whether the constructor is the constructor of an intersection type. */
    fun U(typeConstructor: TableInfo): Boolean

    /** Lower bound of a flexible type. */
    fun V(flexibleType: FlexibleType): NodeContext?

    /** The constructor of a simple type. */
    fun W(type: NodeContext): TableInfo?

    /** Whether the type is a definitely-not-null type. */
    fun Y(type: KotlinType): Boolean

    /** Whether the constructor is denotable in source. */
    fun Z(typeConstructor: TableInfo): Boolean

    /** The type that a definitely-not-null type wraps, or null. */
    fun a0(type: NodeContext): NodeContext?

    /** The type as a simple type, or null. */
    fun c0(type: KotlinType): NodeContext?

    /** The type with flexibility unwrapped. */
    fun d(type: KotlinType): KotlinType?

    /** Whether the constructor is the constructor of Any. */
    fun e0(typeConstructor: TableInfo): Boolean

    /** The type of the argument; null for a star projection. */
    fun f(argument: TypeArgument): KotlinType?

    /** The type as a simple type, or null. */
    fun f0(type: KotlinType): NodeContext?

    /** Whether the constructor is the constructor of Nothing. */
    fun h0(typeConstructor: TableInfo): Boolean

    /** Checks that the arguments fit the constructor's parameters; throws when they do not. */
    fun i(type: NodeContext)

    /** Whether the type is a definitely-not-null type. */
    fun i0(type: NodeContext): Boolean

    /** Number of parameters of the constructor. */
    fun j(typeConstructor: TableInfo): Int

    /** The argument at index of an argument list. */
    fun j0(arguments: TypeArgumentList, index: Int): TypeArgument?

    /** Whether the constructor is the constructor of Unit. */
    fun k0(typeConstructor: TableInfo): Boolean

    /** Number of arguments of the type. */
    fun l(type: KotlinType): Int

    /** Variance of the argument. */
    fun l0(argument: TypeArgument): VarianceKind

    /** The argument at index. */
    fun m0(type: KotlinType, index: Int): TypeArgument?

    /** The upper bound of a flexible type, or the type itself. */
    fun n(type: KotlinType): NodeContext

    /** Whether the constructor of the type is denotable. */
    fun n0(type: NodeContext): Boolean

    /** Whether the type names a single classifier (no intersection, captured or error type). */
    fun o(type: NodeContext): Boolean

    /** Whether the bounds of a flexible type have different constructors. */
    fun o0(type: KotlinType): Boolean

    /** Number of arguments in an argument list. */
    fun p(arguments: TypeArgumentList): Int

    /** The type made non-nullable. */
    fun q(type: NodeContext): NodeContext

    /** The type made nullable. */
    fun r(type: NodeContext): NodeContext

    /** Whether the type is marked nullable. */
    fun r0(type: KotlinType): Boolean

    /** Lets the type constructor of a type be replaced; the model keeps its constructors. */
    fun s0(type: NodeContext, typeConstructor: TableInfo)

    /** Reads the type as a flexible type. */
    fun t(type: KotlinType)

    /** The arguments of the type as an argument list. */
    fun t0(type: NodeContext): TypeArgumentList

    /** Whether the constructor is the constructor of a captured type. */
    fun u(typeConstructor: TableInfo): Boolean

    /** The type as the dynamic type, or null. */
    fun x(type: KotlinType): DynamicType?

    /** Lower bound of a flexible type. */
    fun y(flexibleType: FlexibleType): NodeContext
}

/**
 * Questions that type inference adds: captured types, intersections, definitely-not-null types
 * and type parameters.
 */
interface TypeSystemInferenceContext {
    /** Parameter of the constructor at index, or null. */
    fun B(typeConstructor: TableInfo, index: Int): TypeParameterInfo?

    /** The projection a captured type constructor captures. */
    fun C(marker: TypeProjection): TypeArgument?

    /** The constructor of a captured type. */
    fun X(captured: CapturedTypeMarker): TypeProjection?

    /** The type as a captured type, or null. */
    fun d0(type: NodeContext): CapturedTypeMarker?

    /** Whether the captured type was captured for subtyping. */
    fun g0(captured: CapturedTypeMarker): Boolean

    /** Whether the parameter is one of the constructor's parameters. */
    fun k(parameter: TypeParameterInfo, typeConstructor: TableInfo): Boolean

    /** Whether the captured type is a new-style captured type. */
    fun m(captured: CapturedTypeMarker): Boolean

    /** The simple type as a captured type, or null. */
    fun p0(type: NodeContext): CapturedTypeMarker?

    /** The type as a definitely-not-null type, or null. */
    fun u0(type: NodeContext): DefinitelyNotNullType?

    /** The lower type a captured type was captured from, or null. */
    fun v(captured: CapturedTypeMarker): KotlinType?

    /** The flexible type between two simple types. */
    fun v0(first: NodeContext, second: NodeContext): KotlinType?

    /** The intersection of the types in the list; null and a report for an empty list. */
    fun w(list: ArrayList<*>): KotlinType?

    /** The type made definitely not null where it can be, else not null. */
    fun w0(type: KotlinType): KotlinType

    /** The possible supertypes of a simple type. */
    fun y0(type: NodeContext): MutableCollection<Any>

    /** Declared variance of a type parameter. */
    fun z(parameter: TypeParameterInfo): VarianceKind?
}
