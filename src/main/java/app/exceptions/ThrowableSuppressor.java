package app.exceptions;

import e3.e_2;

import java.lang.reflect.Method;

public class ThrowableSuppressor {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            z2.c_2.I(cause, "cause");
            z2.c_2.I(exception, "exception");
            Method method = ThrowableMethods.addSuppressedMethod;
            // Without an addSuppressed handle the call does nothing, and the exception is not
            // attached.
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public e_2 createStrategy() {
        return new e3.c_2();
    }

    /**
     * The generic cast lets any caught throwable, checked ones included, leave unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
