/*
 * Two shared function constants, set once in the static initializer from the singleton instances:
 * ALWAYS_TRUE returns Boolean.TRUE for any argument, and NO_OP3 takes three arguments and returns
 * Unit.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaConstants {
    public static final Function1<Object, Boolean> ALWAYS_TRUE;
    public static final TriFunction<Object, Object, Object, Unit> NO_OP3;

    static {
        // The other instances are only read here so that their classes get initialized.
        IdentityFunction identity = IdentityFunction.INSTANCE;
        ALWAYS_TRUE = ReturnTrueFunction.INSTANCE;
        ReturnNullFunction returnNull = ReturnNullFunction.INSTANCE;
        ReturnUnitFunction returnUnit = ReturnUnitFunction.INSTANCE;
        NoOpFunction2 noOp2 = NoOpFunction2.INSTANCE;
        NO_OP3 = NoOpFunction3.INSTANCE;
    }
}
