/*
 * The type-system questions that DelegatingHolder answers about the type model (KotlinType,
 * NodeContext, TableInfo, TypeArgument, CapturedType, ...), split into the basic queries
 * (TypeSystemContext) and the ones type inference adds (TypeSystemInferenceContext). The short
 * names below are the names DelegatingHolder uses for the model's types; each stands for the type
 * it is declared with.
 */
package unnamed

typealias z11 = KotlinType
typealias v11 = KotlinType
typealias hr2 = KotlinType
typealias ag1 = KotlinType
typealias a42 = NodeContext
typealias ac2 = NodeContext
typealias cc2 = NodeContext
typealias lo2 = TableInfo
typealias ko2 = TableInfo
typealias hp2 = TypeArgument
typealias qp2 = VarianceKind
typealias cp2 = TypeParameterInfo
typealias ne0 = FlexibleType
typealias pf2 = DynamicType
typealias tr = DefinitelyNotNullType
typealias ch1 = ErrorType
typealias lo = CapturedTypeMarker
typealias go = CapturedType
typealias fo = TypeProjection
typealias io = TypeProjection
typealias fo2 = TypeArgumentList
typealias ec = TypeArguments
typealias br = TypeSystemContext
typealias a62 = TypeSystemInferenceContext

/**
 * Basic questions about types, type constructors and type arguments.
 */
interface TypeSystemContext {
    /** Whether two simple types have identical argument lists. */
    fun A(first: a42, second: a42): Boolean

    /** Whether the constructor is the constructor of a class. */
    fun D(typeConstructor: lo2): Boolean

    /** Whether two type constructors are equal, also under the holder's substitutions. */
    fun E(first: lo2, second: lo2): Boolean

    /** Whether the type is the non-null Nothing type. */
    fun F(type: a42): Boolean

    /** Whether the type, or the type it makes definitely not null, is captured. */
    fun G(type: a42): Boolean

    /** Whether the type is a class type. */
    fun H(type: a42): Boolean

    /** Whether the bounds of a flexible type differ in nullability. */
    fun I(type: hr2): Boolean

    /** The argument at index, or null when there is none. */
    fun J(type: a42, index: Int): hp2?

    /** Whether the type is an error type. */
    fun K(type: z11): Boolean

    /** Lower bound of a flexible type. */
    fun L(flexibleType: ne0): ac2

    /** Checks that the simple type is well formed; throws when it is not. */
    fun M(type: a42)

    /** Whether the argument is a star projection. */
    fun N(argument: hp2): Boolean

    /** Upper bound of a flexible type. */
    fun O(flexibleType: ne0): ac2

    /** The type as a flexible type, or null. */
    fun P(type: z11): ne0?

    /** The lower bound of a flexible type, or the type itself. */
    fun Q(type: z11): ac2

    /** The default type of a type constructor. */
    fun R(typeConstructor: lo2): hr2

    /** The constructor of the type (of its lower bound when flexible). */
    fun S(type: z11): ko2

    /** Supertypes of the constructor. */
    fun T(typeConstructor: lo2): Collection<*>?

    /** Whether the constructor is the constructor of an intersection type. */
    fun U(typeConstructor: lo2): Boolean

    /** Lower bound of a flexible type. */
    fun V(flexibleType: ne0): ac2?

    /** The constructor of a simple type. */
    fun W(type: a42): ko2?

    /** Whether the type is a definitely-not-null type. */
    fun Y(type: z11): Boolean

    /** Whether the constructor is denotable in source. */
    fun Z(typeConstructor: lo2): Boolean

    /** The type that a definitely-not-null type wraps, or null. */
    fun a0(type: a42): ac2?

    /** The type as a simple type, or null. */
    fun c0(type: z11): ac2?

    /** The type with flexibility unwrapped. */
    fun d(type: z11): hr2?

    /** Whether the constructor is the constructor of Any. */
    fun e0(typeConstructor: lo2): Boolean

    /** The type of the argument; null for a star projection. */
    fun f(argument: hp2): hr2?

    /** The type as a simple type, or null. */
    fun f0(type: v11): ac2?

    /** Whether the constructor is the constructor of Nothing. */
    fun h0(typeConstructor: lo2): Boolean

    /** Checks that the arguments fit the constructor's parameters; throws when they do not. */
    fun i(type: a42)

    /** Whether the type is a definitely-not-null type. */
    fun i0(type: a42): Boolean

    /** Number of parameters of the constructor. */
    fun j(typeConstructor: lo2): Int

    /** The argument at index of an argument list. */
    fun j0(arguments: fo2, index: Int): hp2?

    /** Whether the constructor is the constructor of Unit. */
    fun k0(typeConstructor: lo2): Boolean

    /** Number of arguments of the type. */
    fun l(type: z11): Int

    /** Variance of the argument. */
    fun l0(argument: hp2): qp2

    /** The argument at index. */
    fun m0(type: z11, index: Int): hp2?

    /** The upper bound of a flexible type, or the type itself. */
    fun n(type: z11): ac2

    /** Whether the constructor of the type is denotable. */
    fun n0(type: a42): Boolean

    /** Whether the type names a single classifier (no intersection, captured or error type). */
    fun o(type: a42): Boolean

    /** Whether the bounds of a flexible type have different constructors. */
    fun o0(type: z11): Boolean

    /** Number of arguments in an argument list. */
    fun p(arguments: fo2): Int

    /** The type made non-nullable. */
    fun q(type: a42): ac2

    /** The type made nullable. */
    fun r(type: a42): ac2

    /** Whether the type is marked nullable. */
    fun r0(type: z11): Boolean

    /** Lets the type constructor of a type be replaced; the model keeps its constructors. */
    fun s0(type: a42, typeConstructor: lo2)

    /** Reads the type as a flexible type. */
    fun t(type: z11)

    /** The arguments of the type as an argument list. */
    fun t0(type: a42): fo2

    /** Whether the constructor is the constructor of a captured type. */
    fun u(typeConstructor: lo2): Boolean

    /** The type as the dynamic type, or null. */
    fun x(type: z11): pf2?

    /** Lower bound of a flexible type. */
    fun y(flexibleType: ne0): ac2
}

/**
 * Questions that type inference adds: captured types, intersections, definitely-not-null types
 * and type parameters.
 */
interface TypeSystemInferenceContext {
    /** Parameter of the constructor at index, or null. */
    fun B(typeConstructor: lo2, index: Int): cp2?

    /** The projection a captured type constructor captures. */
    fun C(marker: io): hp2?

    /** The constructor of a captured type. */
    fun X(captured: lo): fo?

    /** The type as a captured type, or null. */
    fun d0(type: a42): lo?

    /** Whether the captured type was captured for subtyping. */
    fun g0(captured: lo): Boolean

    /** Whether the parameter is one of the constructor's parameters. */
    fun k(parameter: cp2, typeConstructor: lo2): Boolean

    /** Whether the captured type is a new-style captured type. */
    fun m(captured: lo): Boolean

    /** The simple type as a captured type, or null. */
    fun p0(type: ac2): lo?

    /** The type as a definitely-not-null type, or null. */
    fun u0(type: a42): tr?

    /** The lower type a captured type was captured from, or null. */
    fun v(captured: lo): ag1?

    /** The flexible type between two simple types. */
    fun v0(first: cc2, second: cc2): hr2?

    /** The intersection of the types in the list; null and a report for an empty list. */
    fun w(list: ArrayList<*>): hr2?

    /** The type made definitely not null where it can be, else not null. */
    fun w0(type: z11): z11

    /** The possible supertypes of a simple type. */
    fun y0(type: a42): MutableCollection<Any>

    /** Declared variance of a type parameter. */
    fun z(parameter: cp2): qp2?
}
