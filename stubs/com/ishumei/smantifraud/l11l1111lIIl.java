// Stand-in for the device-risk SDK (com.ishumei.smantifraud): one of its internal objects, handed on as it is.
package com.ishumei.smantifraud;

public class l11l1111lIIl {
}
