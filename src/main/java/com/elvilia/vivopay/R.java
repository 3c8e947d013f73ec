package com.elvilia.vivopay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent = 0x7f050033;
        public static final int colorPrimary = 0x7f050034;
        public static final int colorPrimaryDark = 0x7f050035;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f070075;
        public static final int red_point_bg = 0x7f0700e3;
        public static final int vivo_game_dialog_bg = 0x7f070148;
        public static final int vivo_game_dialog_cancel = 0x7f070149;
        public static final int vivo_game_dialog_ok = 0x7f07014a;
    }

    public static final class id {
        private id() {}

        public static final int authentic = 0x7f08002a;
        public static final int cancel_vibrate = 0x7f080038;
        public static final int fill_real_name = 0x7f080050;
        public static final int game_vibrate = 0x7f080053;
        public static final int get_channel_info = 0x7f080054;
        public static final int jump_experience_page = 0x7f080064;
        public static final int login = 0x7f08013d;
        public static final int login_pay = 0x7f08013e;
        public static final int query_vibrate_status = 0x7f08014d;
        public static final int register_secretary = 0x7f08014f;
        public static final int secretary_unread_dot = 0x7f080162;
        public static final int show_cool_light_high = 0x7f080168;
        public static final int show_cool_light_low = 0x7f080169;
        public static final int show_cool_light_middle = 0x7f08016a;
        public static final int show_other_features = 0x7f08016b;
        public static final int show_secretary = 0x7f08016c;
        public static final int vibrate_id = 0x7f080218;
        public static final int vivo_game_common_dialog_button_view = 0x7f080219;
        public static final int vivo_game_dialog_button_cancel = 0x7f08021a;
        public static final int vivo_game_dialog_button_ok = 0x7f08021b;
        public static final int vivo_game_dialog_message = 0x7f08021c;
        public static final int vivo_game_dialog_title = 0x7f08021d;
        public static final int without_login_pay = 0x7f080221;
        public static final int without_login_pay_aliPay = 0x7f080222;
        public static final int without_login_pay_weiXin = 0x7f080223;
        public static final int without_login_query_miss_order = 0x7f080224;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_experience = 0x7f0a001c;
        public static final int activity_main = 0x7f0a001d;
        public static final int activity_other_features = 0x7f0a001e;
        public static final int vivo_game_common_dialog = 0x7f0a00ae;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0b0003;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0d0027;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f0e0005;
        public static final int vivo_game_common_dialog = 0x7f0e0171;
    }
}
