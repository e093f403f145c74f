// Stand-in for the OneLogin Flutter plugin (com.geetest.gt_onelogin_flutter_plugin): a rectangle of the login page's layout.
package com.geetest.gt_onelogin_flutter_plugin;

public class OLRect {
    public int width;
    public int height;
    public int x;
    public int y;
}
