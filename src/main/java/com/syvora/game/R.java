package com.syvora.game;

/** Resource ids of the app. */
public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int icon = 0x7f0a0000;
        public static int icon_foreground = 0x7f0a0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int gcm_defaultSenderId = 0x7f0c0016;
        public static int godot_project_name_string = 0x7f0c0017;
        public static int google_api_key = 0x7f0c0018;
        public static int google_app_id = 0x7f0c0019;
        public static int google_crash_reporting_api_key = 0x7f0c001a;
        public static int google_storage_bucket = 0x7f0c001b;
        public static int project_id = 0x7f0c001f;

        private string() {
        }
    }

    public static final class style {
        public static int GodotAppMainTheme = 0x7f0d0008;
        public static int GodotAppSplashTheme = 0x7f0d0009;

        private style() {
        }
    }
}
