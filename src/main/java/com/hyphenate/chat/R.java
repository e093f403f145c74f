package com.hyphenate.chat;

public final class R {
    private R() {}
    
    public static final class layout {
        public static final int em_simple_notification = 0x7f0b01d9;

        private layout() {}
    }

    public static final class id {
        public static final int em_bigview_TextView = 0x7f08006c;
        public static final int em_bigview_imageView = 0x7f08006d;
        public static final int em_notification_content = 0x7f08006e;
        public static final int em_notification_date = 0x7f08006f;
        public static final int em_notification_icon = 0x7f080070;
        public static final int em_notification_style = 0x7f080071;
        public static final int em_notification_title = 0x7f080072;

        private id() {}
    }

    public static final class raw {
        public static final int keep = 0x7f0e0003;

        private raw() {}
    }
}
