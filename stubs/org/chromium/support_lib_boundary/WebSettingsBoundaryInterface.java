// Stand-in for the webview support library's settings boundary (org.chromium.support_lib_boundary): the settings the webview provider takes.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);

    void setWebauthnSupport(int support);
}
