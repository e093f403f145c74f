package zalrenia

import kotlin.jvm.internal.FunctionReferenceImpl
import pitt.Logger
import wixoqjy.ErrorHandler

/**
 * Function reference that forwards its argument to [Logger.info] (selector 0),
 * to [Logger.error] (selectors 1 to 3) or, when created through the bound
 * constructor, to [ErrorHandler.handle] on the bound receiver.
 */
class FunctionRefAdapter : FunctionReferenceImpl, (Any?) -> Any? {

    /** Identifies which reference this instance represents. */
    val selector: Int

    /**
     * Selectors 1 to 3 name error, any other value names info; Logger is the receiver.
     */
    constructor(selector: Int) : super(
        1,
        Logger,
        Logger::class.java,
        if (selector in 1..3) "error" else "info",
        if (selector in 1..3) "error(Ljava/lang/Object;)V" else "info(Ljava/lang/Object;)V",
        0
    ) {
        this.selector = selector
    }

    /** Bound reference whose receiver is an [ErrorHandler]. */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        selector = 4
    }

    /**
     * Selectors outside 0 to 3 need an ErrorHandler receiver and a Throwable argument.
     */
    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> Logger.info(arg)
            1 -> Logger.error(arg)
            2 -> Logger.error(arg)
            3 -> Logger.error(arg)
            // bound reference: the receiver handles the throwable
            else -> (receiver as ErrorHandler).handle(arg as Throwable)
        }
        // Every target returns void, so Unit is returned.
        return Unit
    }
}
