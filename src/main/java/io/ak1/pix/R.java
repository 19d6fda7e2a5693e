package io.ak1.pix;

public final class R {
    private R() {}

    public static final class color {
        public static final int primary_color_pix = 2131100492;
        public static final int primary_light_color_pix = 2131100495;
        public static final int surface_color_pix = 2131100515;
        public static final int text_color_pix = 2131100527;
        public static final int video_counter_color_pix = 2131100556;

        private color() {}
    }

    public static final class dimen {
        public static final int fastscroll_bubble_size = 2131165396;
        public static final int margin_top = 2131165807;
        public static final int margin_top_nve = 2131165808;
        public static final int margin_video_counter_pix = 2131165809;
        public static final int small_thumb = 2131166110;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_dark = 2131232169;
        public static final int bubble = 2131232225;
        public static final int circle = 2131232238;
        public static final int circle_pbr = 2131232241;
        public static final int circular_button = 2131232245;
        public static final int handle = 2131232581;
        public static final int ic_arrow_back_black_24dp = 2131232595;
        public static final int ic_check_black_24dp = 2131232623;
        public static final int ic_check_box = 2131232624;
        public static final int ic_expand_less_black_24dp = 2131232663;
        public static final int ic_flash_auto_black_24dp = 2131232691;
        public static final int ic_flash_off_black_24dp = 2131232692;
        public static final int ic_flash_on_black_24dp = 2131232693;
        public static final int ic_photo_camera = 2131232737;
        public static final int ic_unfold_more_black_24dp = 2131232778;
        public static final int ic_videocam_black_24dp = 2131232784;
        public static final int red_circle = 2131232978;
        public static final int ring = 2131232980;
        public static final int trigger = 2131233031;

        private drawable() {}
    }

    public static final class id {
        public static final int arrow_up = 2131361892;
        public static final int bottom_sheet = 2131361930;
        public static final int controls_layout = 2131362044;
        public static final int fastscroll_bubble = 2131362256;
        public static final int fastscroll_handle = 2131362257;
        public static final int fastscroll_scrollbar = 2131362258;
        public static final int fastscroll_track = 2131362259;
        public static final int flash_button = 2131362290;
        public static final int flash_image = 2131362291;
        public static final int frame_layout = 2131362331;
        public static final int grid_layout = 2131362350;
        public static final int header = 2131362355;
        public static final int img_count = 2131362396;
        public static final int initial_recyclerview_container = 2131362404;
        public static final int instant_recycler_view = 2131362406;
        public static final int isVideo = 2131362411;
        public static final int lens_facing = 2131362441;
        public static final int main_content = 2131362467;
        public static final int message_bottom = 2131362529;
        public static final int permissionButton = 2131362686;
        public static final int permissions_layout = 2131362687;
        public static final int preview = 2131362705;
        public static final int primary_click_background = 2131362707;
        public static final int primary_click_button = 2131362708;
        public static final int recyclerView = 2131362725;
        public static final int selection = 2131362814;
        public static final int selection_back = 2131362815;
        public static final int selection_check = 2131362816;
        public static final int selection_count = 2131362817;
        public static final int selection_ok = 2131362818;
        public static final int sendButton = 2131362822;
        public static final int status_bar_bg = 2131363009;
        public static final int topbar = 2131363151;
        public static final int video_counter = 2131363202;
        public static final int video_counter_layout = 2131363203;
        public static final int video_pbr = 2131363205;
        public static final int viewFinder = 2131363207;

        private id() {}
    }

    public static final class layout {
        public static final int controls_layout = 2131558509;
        public static final int fragment_pix = 2131558581;
        public static final int grid_layout = 2131558584;
        public static final int header_row = 2131558585;
        public static final int inital_image = 2131558589;
        public static final int main_image = 2131558633;
        public static final int permissions_layout = 2131558710;
        public static final int video_counter_layout = 2131558768;

        private layout() {}
    }

    public static final class string {
        public static final int camera_flash_button = 2132017209;
        public static final int click_button = 2132017214;
        public static final int lens_facing_button = 2132017434;
        public static final int pix_bottom_message_with_only_video = 2132017575;
        public static final int pix_bottom_message_with_video = 2132017576;
        public static final int pix_bottom_message_without_video = 2132017577;
        public static final int pix_counter_number = 2132017578;
        public static final int pix_last_month = 2132017579;
        public static final int pix_last_week = 2132017580;
        public static final int pix_ok = 2132017581;
        public static final int pix_recent = 2132017582;
        public static final int pix_selected = 2132017583;
        public static final int pix_selection_limiter = 2132017584;
        public static final int pix_tap_to_select = 2132017585;

        private string() {}
    }

}
