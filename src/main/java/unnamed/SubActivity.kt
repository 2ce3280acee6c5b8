/*
 * The continuation type of the suspend-lambda bodies built on KotlinJUnit5SignProviderImpl: each
 * body is one, and its completion is one too.
 */
package unnamed

import kotlin.coroutines.Continuation

interface SubActivity : Continuation<Any?>
