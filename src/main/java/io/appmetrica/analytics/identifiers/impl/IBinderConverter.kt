package io.appmetrica.analytics.identifiers.impl

import android.os.IBinder

internal class IBinderConverter : Function1<IBinder, Any?>{
    override fun invoke(binder: IBinder): Any? {
        // Wraps the bound service's binder in its interface proxy
        return ServiceInterface.Stub.asInterface(binder)
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = IBinderConverter()
    }
}
