package com.solvino.room.rental;

public final class R {
    public static final class anim {
        public static final int circle=0x7f040000;
        public static final int fade_in=0x7f040001;
        public static final int fade_out=0x7f040002;
        public static final int flip=0x7f040003;
        public static final int move=0x7f040004;
        public static final int rotate_indefinitely=0x7f040005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int drr_launcher=0x7f020001;
        public static final int drr_logo_final_white=0x7f020002;
        public static final int drr_translogo=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int splash_drr_720_1290=0x7f020006;
        public static final int splash_screen=0x7f020007;
    }
    public static final class id {
        public static final int bookmark_menu=0x7f080004;
        public static final int delete_menu=0x7f080008;
        public static final int imgVw_progress=0x7f080001;
        public static final int mainLayout=0x7f080000;
        public static final int print_menu=0x7f080009;
        public static final int save_menu=0x7f080005;
        public static final int search_menu=0x7f080006;
        public static final int share_menu=0x7f080007;
        public static final int tv_progressmsg=0x7f080002;
        public static final int webView1=0x7f080003;
    }
    public static final class layout {
        public static final int activity_splash=0x7f030000;
        public static final int custom_progress_dialog=0x7f030001;
        public static final int emp_track_route=0x7f030002;
        public static final int show_web_view=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050008;
        public static final int app_name=0x7f050000;
        public static final int bookmark=0x7f050002;
        public static final int delete=0x7f050006;
        public static final int message=0x7f050001;
        public static final int print=0x7f050007;
        public static final int save=0x7f050003;
        public static final int search=0x7f050004;
        public static final int share=0x7f050005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int EditTextStyle1=0x7f060002;
    }
}
