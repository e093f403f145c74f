// Stand-in for the payment SDK's pay result activity (com.alipay.sdk.app): a plain activity the SDK closes once the result is handed on.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayResultActivity extends Activity {
}
