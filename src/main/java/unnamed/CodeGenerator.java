/*
 * Makes request codes for activity results. Kind 0 draws random codes from 65536 upwards, which
 * keeps them clear of the 16-bit codes that fragments use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class CodeGenerator implements Function0<Integer> {
    public final int kind;

    public CodeGenerator(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke() {
        return Random.Default.nextInt(2147418112) + 65536;
    }
}
