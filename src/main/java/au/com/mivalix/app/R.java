package au.com.mivalix.app;

public final class R {

    private R() {}

    /** Attributes **/
    public static final class attr {

        // ExoPlayer
        public static final int ad_marker_color = 0x7d010000;
        public static final int ad_marker_width = 0x7d010001;
        public static final int auto_show = 0x7d010002;
        public static final int bar_height = 0x7d010003;
        public static final int buffered_color = 0x7d010004;
        public static final int controller_layout_id = 0x7d010005;
        public static final int default_artwork = 0x7d010006;
        public static final int fastforward_increment = 0x7d010007;
        public static final int hide_during_ads = 0x7d010008;
        public static final int hide_on_touch = 0x7d010009;
        public static final int keep_content_on_player_reset = 0x7d01000a;
        public static final int played_ad_marker_color = 0x7d01000b;
        public static final int played_color = 0x7d01000c;
        public static final int player_layout_id = 0x7d01000d;
        public static final int repeat_toggle_modes = 0x7d01000e;
        public static final int resize_mode = 0x7d01000f;
        public static final int rewind_increment = 0x7d010010;
        public static final int scrubber_color = 0x7d010011;
        public static final int scrubber_disabled_size = 0x7d010012;
        public static final int scrubber_dragged_size = 0x7d010013;
        public static final int scrubber_drawable = 0x7d010014;
        public static final int scrubber_enabled_size = 0x7d010015;
        public static final int show_buffering = 0x7d010016;
        public static final int show_shuffle_button = 0x7d010017;
        public static final int show_timeout = 0x7d010018;
        public static final int shutter_background_color = 0x7d010019;
        public static final int surface_type = 0x7d01001a;
        public static final int time_bar_min_update_interval = 0x7d01001b;
        public static final int touch_target_height = 0x7d01001c;
        public static final int unplayed_color = 0x7d01001d;
        public static final int use_artwork = 0x7d01001e;
        public static final int use_controller = 0x7d01001f;
        public static final int use_sensor_rotation = 0x7d010020;

        private attr() {}
    }


    /** Colors **/
    public static final class color {

        public static final int bottom_nav_icon_color = 0x7d020000;

        // ExoPlayer
        public static final int exo_edit_mode_background_color = 0x7d020001;
        public static final int exo_error_message_background_color = 0x7d020002;

        private color() {}
    }


    /** Dimension **/
    public static final class dimen {

        public static final int activity_horizontal_margin = 0x7d030000;
        public static final int activity_vertical_margin = 0x7d030001;
        public static final int area_of_study_button_margin = 0x7d030002;
        public static final int bottom_navigation_icon_size = 0x7d030003;
        public static final int btn_change_password_margin_bottom_profile = 0x7d030004;
        public static final int btn_change_password_margin_top_profile = 0x7d030005;
        public static final int btn_change_password_padding = 0x7d030006;
        public static final int btn_save_margin_top = 0x7d030007;
        public static final int btn_save_margin_top_profile = 0x7d030008;
        public static final int btn_send_margin_top = 0x7d030009;
        public static final int bullet_margin_start = 0x7d03000a;
        public static final int bullet_margin_top = 0x7d03000b;
        public static final int bullet_width = 0x7d03000c;
        public static final int ctv_dropdown_margin_bottom = 0x7d03000d;
        public static final int ctv_dropdown_margin_end = 0x7d03000e;
        public static final int ctv_dropdown_margin_start = 0x7d03000f;
        public static final int ctv_dropdown_margin_top = 0x7d030010;
        public static final int cv_camera_elevation = 0x7d030011;
        public static final int cv_camera_height = 0x7d030012;
        public static final int cv_camera_margin_bottom = 0x7d030013;
        public static final int cv_camera_width = 0x7d030014;
        public static final int design_bottom_navigation_height = 0x7d030015;
        public static final int et_address_margin_top_profile = 0x7d030016;
        public static final int et_confirm_password_margin_top = 0x7d030017;
        public static final int et_current_password_margin_top = 0x7d030018;
        public static final int et_email_margin_top = 0x7d030019;
        public static final int et_email_margin_top_profile = 0x7d03001a;
        public static final int et_first_name_margin_top = 0x7d03001b;
        public static final int et_first_name_margin_top_profile = 0x7d03001c;
        public static final int et_last_name_margin_top = 0x7d03001d;
        public static final int et_last_name_margin_top_profile = 0x7d03001e;
        public static final int et_message_height = 0x7d03001f;
        public static final int et_message_margin_top = 0x7d030020;
        public static final int et_password_margin_top = 0x7d030021;
        public static final int exo_media_button_height = 0x7d030022;
        public static final int exo_media_button_width = 0x7d030023;
        public static final int fab_margin = 0x7d030024;
        public static final int iv_photo_elevation = 0x7d030025;
        public static final int iv_photo_height = 0x7d030026;
        public static final int iv_photo_margin_top = 0x7d030027;
        public static final int iv_photo_width = 0x7d030028;
        public static final int line_height = 0x7d030029;
        public static final int line_margin_start = 0x7d03002a;
        public static final int line_width = 0x7d03002b;
        public static final int linearLayout_margin_top = 0x7d03002c;
        public static final int linearLayout_margin_top_profile = 0x7d03002d;
        public static final int linearLayout_padding_change_password = 0x7d03002e;
        public static final int linearLayout_padding_contact_us = 0x7d03002f;
        public static final int linearLayout_padding_profile = 0x7d030030;
        public static final int main_margin_bottom = 0x7d030031;
        public static final int main_margin_end = 0x7d030032;
        public static final int main_margin_start = 0x7d030033;
        public static final int main_margin_top = 0x7d030034;
        public static final int nav_header_height = 0x7d030035;
        public static final int nav_header_vertical_spacing = 0x7d030036;
        public static final int nav_view_item_icon_padding = 0x7d030037;
        public static final int nav_view_padding_horizontal = 0x7d030038;
        public static final int nav_view_padding_top = 0x7d030039;
        public static final int nav_view_width = 0x7d03003a;
        public static final int tv_confirm_password_margin_top = 0x7d03003b;
        public static final int tv_current_password_margin_top = 0x7d03003c;
        public static final int tv_home_fragment_margin_end = 0x7d03003d;
        public static final int tv_home_fragment_margin_start = 0x7d03003e;
        public static final int tv_home_fragment_margin_top = 0x7d03003f;
        public static final int tv_new_password_margin_top = 0x7d030040;
        public static final int tv_title_email_margin_top = 0x7d030041;
        public static final int tv_title_email_margin_top_profile = 0x7d030042;
        public static final int tv_title_first_name_margin_top = 0x7d030043;
        public static final int tv_title_first_name_margin_top_profile = 0x7d030044;
        public static final int tv_title_last_name_margin_top = 0x7d030045;
        public static final int tv_title_last_name_margin_top_profile = 0x7d030046;
        public static final int tv_your_msg_margin_top = 0x7d030047;
        public static final int unit_3_cardview_margin_start = 0x7d030048;
        public static final int unit_3_tv_margin_start = 0x7d030049;

        private dimen() {}
    }


    /** Drawables **/
    public static final class drawable {

        public static final int animator = 0x7d040000;
        public static final int bottom_nav_faqs = 0x7d040001;
        public static final int bottom_nav_glossary = 0x7d040002;
        public static final int bottom_nav_home = 0x7d040003;
        public static final int bottom_nav_link = 0x7d040004;
        public static final int bottom_nav_more = 0x7d040005;

        // ExoPlayer
        public static final int exo_controls_fastforward = 0x7d040006;
        public static final int exo_controls_fullscreen_enter = 0x7d040007;
        public static final int exo_controls_fullscreen_exit = 0x7d040008;
        public static final int exo_controls_next = 0x7d040009;
        public static final int exo_controls_pause = 0x7d04000a;
        public static final int exo_controls_play = 0x7d04000b;
        public static final int exo_controls_previous = 0x7d04000c;
        public static final int exo_controls_repeat_all = 0x7d04000d;
        public static final int exo_controls_repeat_off = 0x7d04000e;
        public static final int exo_controls_repeat_one = 0x7d04000f;
        public static final int exo_controls_rewind = 0x7d040010;
        public static final int exo_controls_shuffle_off = 0x7d040011;
        public static final int exo_controls_shuffle_on = 0x7d040012;
        public static final int exo_controls_vr = 0x7d040013;
        public static final int exo_edit_mode_logo = 0x7d040014;
        public static final int exo_icon_circular_play = 0x7d040015;
        public static final int exo_icon_fastforward = 0x7d040016;
        public static final int exo_icon_fullscreen_enter = 0x7d040017;
        public static final int exo_icon_fullscreen_exit = 0x7d040018;
        public static final int exo_icon_next = 0x7d040019;
        public static final int exo_icon_pause = 0x7d04001a;
        public static final int exo_icon_play = 0x7d04001b;
        public static final int exo_icon_previous = 0x7d04001c;
        public static final int exo_icon_repeat_all = 0x7d04001d;
        public static final int exo_icon_repeat_off = 0x7d04001e;
        public static final int exo_icon_repeat_one = 0x7d04001f;
        public static final int exo_icon_rewind = 0x7d040020;
        public static final int exo_icon_shuffle_off = 0x7d040021;
        public static final int exo_icon_shuffle_on = 0x7d040022;
        public static final int exo_icon_stop = 0x7d040023;
        public static final int exo_icon_vr = 0x7d040024;
        public static final int exo_notification_fastforward = 0x7d040025;
        public static final int exo_notification_next = 0x7d040026;
        public static final int exo_notification_pause = 0x7d040027;
        public static final int exo_notification_play = 0x7d040028;
        public static final int exo_notification_previous = 0x7d040029;
        public static final int exo_notification_rewind = 0x7d04002a;
        public static final int exo_notification_small_icon = 0x7d04002b;
        public static final int exo_notification_stop = 0x7d04002c;

        // Application
        public static final int ic_fullscreen_expand = 0x7d04002d;
        public static final int ic_fullscreen_skrink = 0x7d04002e;
        public static final int bg_rounded_border_btn = 0x7d04002f;

        private drawable() {}
    }


    /** Identifiers **/
    public static final class id {

        public static final int action_filters = 0x7d050000;
        public static final int action_flash_cards = 0x7d050001;
        public static final int action_my_glossary = 0x7d050002;
        public static final int action_see_card = 0x7d050003;
        public static final int all = 0x7d050004;
        public static final int alphaSectionIndex = 0x7d050005;
        public static final int always = 0x7d050006;
        public static final int btn_ask_question = 0x7d050007;
        public static final int btn_change_password = 0x7d050008;
        public static final int btn_choose = 0x7d050009;
        public static final int btn_contact_us = 0x7d05000a;
        public static final int btn_faq_info = 0x7d05000b;
        public static final int btn_filter = 0x7d05000c;
        public static final int btn_filter_faq = 0x7d05000d;
        public static final int btn_glossary_filter = 0x7d05000e;
        public static final int btn_go_to_my_glossary = 0x7d05000f;
        public static final int btn_goto_ask_question = 0x7d050010;
        public static final int btn_home_pdf = 0x7d050011;
        public static final int btn_info = 0x7d050012;
        public static final int btn_learn_more = 0x7d050013;
        public static final int btn_purchase = 0x7d050014;
        public static final int btn_save_password = 0x7d050015;
        public static final int btn_save_profile = 0x7d050016;
        public static final int btn_upgrade_to_premium = 0x7d050017;
        public static final int cardView = 0x7d050018;
        public static final int chk_explanation = 0x7d050019;
        public static final int chk_my_glossary_back = 0x7d05001a;
        public static final int chk_my_glossary_front = 0x7d05001b;
        public static final int chk_resource_filter = 0x7d05001c;
        public static final int cl_about_us_base = 0x7d05001d;
        public static final int cl_all_filter_base = 0x7d05001e;
        public static final int cl_cs_base = 0x7d05001f;
        public static final int cl_exam_materials = 0x7d050020;
        public static final int cl_faq_base = 0x7d050021;
        public static final int cl_faq_base_bottom = 0x7d050022;
        public static final int cl_flash_card_back_base = 0x7d050023;
        public static final int cl_flash_card_front_base = 0x7d050024;
        public static final int cl_flash_card_glossary_base = 0x7d050025;
        public static final int cl_glossary_title_base = 0x7d050026;
        public static final int cl_home = 0x7d050027;
        public static final int cl_logout_base = 0x7d050028;
        public static final int cl_plane_base = 0x7d050029;
        public static final int cl_pp_base = 0x7d05002a;
        public static final int cl_premium_features_base = 0x7d05002b;
        public static final int cl_profile_base = 0x7d05002c;
        public static final int cl_subscriptions_base = 0x7d05002d;
        public static final int cl_tnc_base = 0x7d05002e;
        public static final int cl_videos = 0x7d05002f;
        public static final int cl_web_filter_base = 0x7d050030;
        public static final int cl_youtube_filter_base = 0x7d050031;
        public static final int clear_wrapper = 0x7d050032;
        public static final int constraintLayout = 0x7d050033;
        public static final int constraintLayout2 = 0x7d050034;
        public static final int et_confirm_password = 0x7d050035;
        public static final int et_current_password = 0x7d050036;
        public static final int et_email = 0x7d050037;
        public static final int et_first_name = 0x7d050038;
        public static final int et_last_name = 0x7d050039;
        public static final int et_message_details = 0x7d05003a;
        public static final int et_new_password = 0x7d05003b;
        public static final int et_question_details = 0x7d05003c;
        public static final int et_question_title = 0x7d05003d;
        public static final int et_search_all_resources = 0x7d05003e;
        public static final int et_search_em = 0x7d05003f;
        public static final int et_search_faq = 0x7d050040;
        public static final int et_search_video = 0x7d050041;
        public static final int et_search_web_resources = 0x7d050042;
        public static final int et_search_youTube_resources = 0x7d050043;

        // ExoPlayer
        public static final int exo_ad_overlay = 0x7d050044;
        public static final int exo_artwork = 0x7d050045;
        public static final int exo_buffering = 0x7d050046;
        public static final int exo_content_frame = 0x7d050047;
        public static final int exo_controller = 0x7d050048;
        public static final int exo_controller_placeholder = 0x7d050049;
        public static final int exo_duration = 0x7d05004a;
        public static final int exo_error_message = 0x7d05004b;
        public static final int exo_ffwd = 0x7d05004c;
        public static final int exo_fullscreen_button = 0x7d05004d;
        public static final int exo_fullscreen_icon = 0x7d05004e;
        public static final int exo_next = 0x7d05004f;
        public static final int exo_overlay = 0x7d050050;
        public static final int exo_pause = 0x7d050051;
        public static final int exo_play = 0x7d050052;
        public static final int exo_position = 0x7d050053;
        public static final int exo_prev = 0x7d050054;
        public static final int exo_progress = 0x7d050055;
        public static final int exo_progress_placeholder = 0x7d050056;
        public static final int exo_repeat_toggle = 0x7d050057;
        public static final int exo_rew = 0x7d050058;
        public static final int exo_shuffle = 0x7d050059;
        public static final int exo_shutter = 0x7d05005a;
        public static final int exo_subtitles = 0x7d05005b;
        public static final int exo_track_selection_view = 0x7d05005c;
        public static final int exo_vr = 0x7d05005d;

        public static final int fill = 0x7d05005e;
        public static final int fit = 0x7d05005f;
        public static final int fixed_height = 0x7d050060;
        public static final int fixed_width = 0x7d050061;
        public static final int fl_fragment_holder = 0x7d050062;
        public static final int fl_main = 0x7d050063;
        public static final int fl_parent = 0x7d050064;
        public static final int flipView_flash_cards = 0x7d050065;
        public static final int ic_back = 0x7d050066;
        public static final int ic_expand = 0x7d050067;
        public static final int imageView = 0x7d050068;
        public static final int imageView1 = 0x7d050069;
        public static final int imageView12 = 0x7d05006a;
        public static final int imageView2 = 0x7d05006b;
        public static final int imageView23 = 0x7d05006c;
        public static final int imageView3 = 0x7d05006d;
        public static final int imageView4 = 0x7d05006e;
        public static final int imageView5 = 0x7d05006f;
        public static final int imageView6 = 0x7d050070;
        public static final int imageView7 = 0x7d050071;
        public static final int imageViewPf = 0x7d050072;
        public static final int imageViewPlane = 0x7d050073;
        public static final int imageViewVi = 0x7d050074;
        public static final int inc_clear = 0x7d050075;
        public static final int iv_em = 0x7d050076;
        public static final int iv_glossary = 0x7d050077;
        public static final int iv_key_terms = 0x7d050078;
        public static final int iv_resource_filter_back = 0x7d050079;
        public static final int iv_video = 0x7d05007a;
        public static final int line2 = 0x7d05007b;
        public static final int lv_points = 0x7d05007c;
        public static final int nav_faq = 0x7d05007d;
        public static final int nav_glossary = 0x7d05007e;
        public static final int nav_home = 0x7d05007f;
        public static final int nav_more = 0x7d050080;
        public static final int nav_resource = 0x7d050081;
        public static final int nav_view = 0x7d050082;
        public static final int never = 0x7d050083;
        public static final int none = 0x7d050084;
        public static final int one = 0x7d050085;
        public static final int pb_video = 0x7d050086;
        public static final int pv_video_player = 0x7d050087;
        public static final int resource_filter_base = 0x7d050088;
        public static final int rv_ems = 0x7d050089;
        public static final int rv_faq = 0x7d05008a;
        public static final int rv_flash_cards = 0x7d05008b;
        public static final int rv_glossary = 0x7d05008c;
        public static final int rv_my_glossary = 0x7d05008d;
        public static final int rv_plans = 0x7d05008e;
        public static final int rv_resource_filters = 0x7d05008f;
        public static final int rv_resources_all = 0x7d050090;
        public static final int rv_resources_web = 0x7d050091;
        public static final int rv_resources_youtube = 0x7d050092;
        public static final int rv_sub_filters = 0x7d050093;
        public static final int rv_videos = 0x7d050094;
        public static final int rv_view_glossary = 0x7d050095;
        public static final int sectionIndex = 0x7d050096;
        public static final int spherical_gl_surface_view = 0x7d050097;
        public static final int spinner_category = 0x7d050098;
        public static final int surface_view = 0x7d050099;
        public static final int tabs = 0x7d05009a;
        public static final int text = 0x7d05009b;
        public static final int textView = 0x7d05009c;
        public static final int textView1 = 0x7d05009d;
        public static final int textView16 = 0x7d05009e;
        public static final int textView17 = 0x7d05009f;
        public static final int textView2 = 0x7d0500a0;
        public static final int textView3 = 0x7d0500a1;
        public static final int textView4 = 0x7d0500a2;
        public static final int textView5 = 0x7d0500a3;
        public static final int text_get_touch = 0x7d0500a4;
        public static final int text_message = 0x7d0500a5;
        public static final int text_view_question = 0x7d0500a6;
        public static final int texture_view = 0x7d0500a7;
        public static final int toolbar = 0x7d0500a8;
        public static final int toolbar_em = 0x7d0500a9;
        public static final int toolbar_faq = 0x7d0500aa;
        public static final int toolbar_glossary = 0x7d0500ab;
        public static final int toolbar_home = 0x7d0500ac;
        public static final int toolbar_resource_filter = 0x7d0500ad;
        public static final int toolbar_resources = 0x7d0500ae;
        public static final int toolbar_videos = 0x7d0500af;
        public static final int tv_clear = 0x7d0500b0;
        public static final int tv_clear_all_resource = 0x7d0500b1;
        public static final int tv_clear_filters = 0x7d0500b2;
        public static final int tv_clear_web_resource = 0x7d0500b3;
        public static final int tv_clear_youtube_resource = 0x7d0500b4;
        public static final int tv_confirm_password = 0x7d0500b5;
        public static final int tv_content = 0x7d0500b6;
        public static final int tv_current_password = 0x7d0500b7;
        public static final int tv_desc = 0x7d0500b8;
        public static final int tv_email = 0x7d0500b9;
        public static final int tv_explanation_title = 0x7d0500ba;
        public static final int tv_faq_content = 0x7d0500bb;
        public static final int tv_faq_title = 0x7d0500bc;
        public static final int tv_first_name = 0x7d0500bd;
        public static final int tv_flash_card_front_content = 0x7d0500be;
        public static final int tv_fp = 0x7d0500bf;
        public static final int tv_glossary_title = 0x7d0500c0;
        public static final int tv_glossary_type = 0x7d0500c1;
        public static final int tv_home = 0x7d0500c2;
        public static final int tv_last_name = 0x7d0500c3;
        public static final int tv_menu_about_us = 0x7d0500c4;
        public static final int tv_menu_contact = 0x7d0500c5;
        public static final int tv_menu_exam_materials = 0x7d0500c6;
        public static final int tv_menu_log_out = 0x7d0500c7;
        public static final int tv_menu_plane = 0x7d0500c8;
        public static final int tv_menu_premium_features = 0x7d0500c9;
        public static final int tv_menu_privacy_policy = 0x7d0500ca;
        public static final int tv_menu_profile = 0x7d0500cb;
        public static final int tv_menu_subscriptions = 0x7d0500cc;
        public static final int tv_menu_terms = 0x7d0500cd;
        public static final int tv_menu_videos = 0x7d0500ce;
        public static final int tv_more_back = 0x7d0500cf;
        public static final int tv_more_front = 0x7d0500d0;
        public static final int tv_new_password = 0x7d0500d1;
        public static final int tv_no_all_resources = 0x7d0500d2;
        public static final int tv_no_ems = 0x7d0500d3;
        public static final int tv_no_faqs = 0x7d0500d4;
        public static final int tv_no_flash_cards = 0x7d0500d5;
        public static final int tv_no_glossary = 0x7d0500d6;
        public static final int tv_no_link = 0x7d0500d7;
        public static final int tv_no_my_glossary = 0x7d0500d8;
        public static final int tv_no_videos = 0x7d0500d9;
        public static final int tv_no_view_glossary = 0x7d0500da;
        public static final int tv_no_web_resources = 0x7d0500db;
        public static final int tv_no_youtube_resources = 0x7d0500dc;
        public static final int tv_premium_desc = 0x7d0500dd;
        public static final int tv_price = 0x7d0500de;
        public static final int tv_resource_filter_title = 0x7d0500df;
        public static final int tv_resource_name = 0x7d0500e0;
        public static final int tv_spinner_category_name = 0x7d0500e1;
        public static final int tv_title = 0x7d0500e2;
        public static final int tv_title1 = 0x7d0500e3;
        public static final int tv_title1_sub = 0x7d0500e4;
        public static final int tv_title2 = 0x7d0500e5;
        public static final int tv_title2_sub = 0x7d0500e6;
        public static final int tv_title3 = 0x7d0500e7;
        public static final int tv_title3_sub = 0x7d0500e8;
        public static final int tv_title_faq = 0x7d0500e9;
        public static final int tv_title_faq2 = 0x7d0500ea;
        public static final int tv_title_main = 0x7d0500eb;
        public static final int tv_title_resource_filters = 0x7d0500ec;
        public static final int tv_title_resources = 0x7d0500ed;
        public static final int tv_type = 0x7d0500ee;
        public static final int tv_word_count = 0x7d0500ef;
        public static final int video_decoder_gl_surface_view = 0x7d0500f0;
        public static final int view = 0x7d0500f1;
        public static final int view2 = 0x7d0500f2;
        public static final int vp_resources = 0x7d0500f3;
        public static final int vw_content = 0x7d0500f4;
        public static final int vw_divider = 0x7d0500f5;
        public static final int when_playing = 0x7d0500f6;
        public static final int wv_explanation_description = 0x7d0500f7;
        public static final int wv_faq_description = 0x7d0500f8;
        public static final int wv_flash_card_back_content = 0x7d0500f9;
        public static final int wv_home = 0x7d0500fa;
        public static final int wv_resources = 0x7d0500fb;
        public static final int zoom = 0x7d0500fc;
        public static final int cl_qr_videos = 0x7d0500fd;

        private id() {}
    }


    /** Integers **/
    public static final class integer {

        // ExoPlayer
        public static final int exo_media_button_opacity_percentage_disabled = 0x7d060000;
        public static final int exo_media_button_opacity_percentage_enabled = 0x7d060001;

        private integer() {}
    }


    /** Layouts **/
    public static final class layout {

        public static final int activity_ask_question = 0x7d070000;
        public static final int activity_change_password = 0x7d070001;
        public static final int activity_contact_us = 0x7d070002;
        public static final int activity_exam_meterials = 0x7d070003;
        public static final int activity_explanation = 0x7d070004;
        public static final int activity_faq_details = 0x7d070005;
        public static final int activity_filter = 0x7d070006;
        public static final int activity_flash_cards = 0x7d070007;
        public static final int activity_glossary = 0x7d070008;
        public static final int activity_main = 0x7d070009;
        public static final int activity_my_glossary = 0x7d07000a;
        public static final int activity_premium_features = 0x7d07000b;
        public static final int activity_profile = 0x7d07000c;
        public static final int activity_resource_view = 0x7d07000d;
        public static final int activity_subscription_flow = 0x7d07000e;
        public static final int activity_upgrade_plan = 0x7d07000f;
        public static final int activity_video_preview = 0x7d070010;
        public static final int activity_videos = 0x7d070011;
        public static final int activity_view_glossary = 0x7d070012;
        public static final int custom_exo_playback_control_view = 0x7d070013;

        // ExoPlayer
        public static final int exo_list_divider = 0x7d070014;
        public static final int exo_playback_control_view = 0x7d070015;
        public static final int exo_player_control_view = 0x7d070016;
        public static final int exo_player_view = 0x7d070017;
        public static final int exo_simple_player_view = 0x7d070018;
        public static final int exo_track_selection_dialog = 0x7d070019;

        public static final int fragment_all = 0x7d07001a;
        public static final int fragment_explore = 0x7d07001b;
        public static final int fragment_faq = 0x7d07001c;
        public static final int fragment_glossary = 0x7d07001d;
        public static final int fragment_more = 0x7d07001e;
        public static final int fragment_plans = 0x7d07001f;
        public static final int fragment_resource = 0x7d070020;
        public static final int fragment_web_sites = 0x7d070021;
        public static final int fragment_you_tube = 0x7d070022;
        public static final int home_fragment = 0x7d070023;
        public static final int item_exam_materials = 0x7d070024;
        public static final int item_faq = 0x7d070025;
        public static final int item_filters = 0x7d070026;
        public static final int item_flash_cards = 0x7d070027;
        public static final int item_flash_cards_back = 0x7d070028;
        public static final int item_flash_cards_front = 0x7d070029;
        public static final int item_header = 0x7d07002a;
        public static final int item_plan = 0x7d07002b;
        public static final int item_point = 0x7d07002c;
        public static final int item_resources = 0x7d07002d;
        public static final int item_spinner_category = 0x7d07002e;
        public static final int item_sub_filters = 0x7d07002f;
        public static final int item_title = 0x7d070030;
        public static final int item_video = 0x7d070031;
        public static final int layout_clear = 0x7d070032;

        private layout() {}
    }


    /** Menus **/
    public static final class menu {

        public static final int bottom_nav_menu = 0x7d080000;
        public static final int main = 0x7d080001;
        public static final int menu_filters = 0x7d080002;
        public static final int menu_my_glossary = 0x7d080003;

        private menu() {}
    }


    /** Mipmaps **/
    public static final class mipmap {

        public static final int ic_launcher = 0x7d090000;
        public static final int ic_launcher_background = 0x7d090001;
        public static final int ic_launcher_foreground = 0x7d090002;
        public static final int ic_launcher_round = 0x7d090003;

        private mipmap() {}
    }


    /** Strings **/
    public static final class string {

        public static final int action_change_password = 0x7d0a0000;
        public static final int action_ok = 0x7d0a0001;
        public static final int action_save = 0x7d0a0002;
        public static final int action_settings = 0x7d0a0003;
        public static final int action_title_cancel = 0x7d0a0004;
        public static final int action_title_change_password = 0x7d0a0005;
        public static final int action_title_logout = 0x7d0a0006;
        public static final int action_title_save = 0x7d0a0007;
        public static final int action_title_send = 0x7d0a0008;
        public static final int area_of_study_details_title_1 = 0x7d0a0009;
        public static final int area_of_study_details_title_2 = 0x7d0a000a;
        public static final int area_of_study_details_title_3 = 0x7d0a000b;
        public static final int area_of_study_details_title_4 = 0x7d0a000c;
        public static final int area_of_study_details_title_5 = 0x7d0a000d;
        public static final int australia_aid_title_1 = 0x7d0a000e;
        public static final int australia_aid_title_2 = 0x7d0a000f;
        public static final int australia_aid_title_3 = 0x7d0a0010;
        public static final int australia_health_system_title_1 = 0x7d0a0011;
        public static final int australia_health_system_title_2 = 0x7d0a0012;
        public static final int australia_health_system_title_3 = 0x7d0a0013;
        public static final int australia_health_system_title_4 = 0x7d0a0014;
        public static final int australia_health_system_title_5 = 0x7d0a0015;
        public static final int australia_health_system_title_6 = 0x7d0a0016;
        public static final int burden_disease_1 = 0x7d0a0017;
        public static final int burden_disease_2 = 0x7d0a0018;
        public static final int coc_key_knowledge_title_1 = 0x7d0a0019;
        public static final int coc_key_knowledge_title_2 = 0x7d0a001a;
        public static final int coc_key_knowledge_title_3 = 0x7d0a001b;
        public static final int coc_key_knowledge_title_4 = 0x7d0a001c;
        public static final int content_area_of_study_1 = 0x7d0a001d;
        public static final int content_area_of_study_1_unit4 = 0x7d0a001e;
        public static final int content_area_of_study_2 = 0x7d0a001f;
        public static final int content_area_of_study_2_unit4 = 0x7d0a0020;
        public static final int contributions_key_title_1 = 0x7d0a0021;
        public static final int contributions_key_title_2 = 0x7d0a0022;
        public static final int contributions_key_title_3 = 0x7d0a0023;
        public static final int contributions_key_title_4 = 0x7d0a0024;
        public static final int contributions_key_title_5 = 0x7d0a0025;
        public static final int contributions_key_title_6 = 0x7d0a0026;
        public static final int dash = 0x7d0a0027;
        public static final int effective_aid_sub_desc_1 = 0x7d0a0028;
        public static final int effective_aid_sub_desc_2 = 0x7d0a0029;
        public static final int effective_aid_sub_desc_3 = 0x7d0a002a;
        public static final int effective_aid_title_1 = 0x7d0a002b;
        public static final int effective_aid_title_2 = 0x7d0a002c;
        public static final int error_no_ems = 0x7d0a002d;
        public static final int error_no_faq = 0x7d0a002e;
        public static final int error_no_flash_cards = 0x7d0a002f;
        public static final int error_no_glossary = 0x7d0a0030;
        public static final int error_no_resources = 0x7d0a0031;
        public static final int error_no_videos = 0x7d0a0032;

        // ExoPlayer
        public static final int exo_controls_fastforward_description = 0x7d0a0033;
        public static final int exo_controls_fullscreen_description = 0x7d0a0034;
        public static final int exo_controls_hide = 0x7d0a0035;
        public static final int exo_controls_next_description = 0x7d0a0036;
        public static final int exo_controls_pause_description = 0x7d0a0037;
        public static final int exo_controls_play_description = 0x7d0a0038;
        public static final int exo_controls_previous_description = 0x7d0a0039;
        public static final int exo_controls_repeat_all_description = 0x7d0a003a;
        public static final int exo_controls_repeat_off_description = 0x7d0a003b;
        public static final int exo_controls_repeat_one_description = 0x7d0a003c;
        public static final int exo_controls_rewind_description = 0x7d0a003d;
        public static final int exo_controls_show = 0x7d0a003e;
        public static final int exo_controls_shuffle_off_description = 0x7d0a003f;
        public static final int exo_controls_shuffle_on_description = 0x7d0a0040;
        public static final int exo_controls_stop_description = 0x7d0a0041;
        public static final int exo_controls_vr_description = 0x7d0a0042;
        public static final int exo_download_completed = 0x7d0a0043;
        public static final int exo_download_description = 0x7d0a0044;
        public static final int exo_download_downloading = 0x7d0a0045;
        public static final int exo_download_failed = 0x7d0a0046;
        public static final int exo_download_notification_channel_name = 0x7d0a0047;
        public static final int exo_download_removing = 0x7d0a0048;
        public static final int exo_item_list = 0x7d0a0049;
        public static final int exo_track_bitrate = 0x7d0a004a;
        public static final int exo_track_mono = 0x7d0a004b;
        public static final int exo_track_resolution = 0x7d0a004c;
        public static final int exo_track_role_alternate = 0x7d0a004d;
        public static final int exo_track_role_closed_captions = 0x7d0a004e;
        public static final int exo_track_role_commentary = 0x7d0a004f;
        public static final int exo_track_role_supplementary = 0x7d0a0050;
        public static final int exo_track_selection_auto = 0x7d0a0051;
        public static final int exo_track_selection_none = 0x7d0a0052;
        public static final int exo_track_selection_title_audio = 0x7d0a0053;
        public static final int exo_track_selection_title_text = 0x7d0a0054;
        public static final int exo_track_selection_title_video = 0x7d0a0055;
        public static final int exo_track_stereo = 0x7d0a0056;
        public static final int exo_track_surround = 0x7d0a0057;
        public static final int exo_track_surround_5_point_1 = 0x7d0a0058;
        public static final int exo_track_surround_7_point_1 = 0x7d0a0059;
        public static final int exo_track_unknown = 0x7d0a005a;

        public static final int faq_content_1 = 0x7d0a005b;
        public static final int faq_content_2 = 0x7d0a005c;
        public static final int faq_content_3 = 0x7d0a005d;
        public static final int faq_content_4 = 0x7d0a005e;
        public static final int faq_content_5 = 0x7d0a005f;
        public static final int faq_content_6 = 0x7d0a0060;
        public static final int forgot_password = 0x7d0a0061;
        public static final int global_trends_titles_1 = 0x7d0a0062;
        public static final int global_trends_titles_2 = 0x7d0a0063;
        public static final int global_trends_titles_3 = 0x7d0a0064;
        public static final int global_trends_titles_4 = 0x7d0a0065;
        public static final int health_indicator_key_title_1 = 0x7d0a0066;
        public static final int health_indicator_key_title_2 = 0x7d0a0067;
        public static final int health_indicator_key_title_3 = 0x7d0a0068;
        public static final int health_indicator_key_title_4 = 0x7d0a0069;
        public static final int health_indicator_key_title_5 = 0x7d0a006a;
        public static final int health_indicator_key_title_6 = 0x7d0a006b;
        public static final int health_key_knowledge_title_1 = 0x7d0a006c;
        public static final int health_key_knowledge_title_2 = 0x7d0a006d;
        public static final int health_key_knowledge_title_3 = 0x7d0a006e;
        public static final int health_key_knowledge_title_4 = 0x7d0a006f;
        public static final int health_promotion_title_1 = 0x7d0a0070;
        public static final int health_promotion_title_2 = 0x7d0a0071;
        public static final int healthy_eating_title_1 = 0x7d0a0072;
        public static final int healthy_eating_title_2 = 0x7d0a0073;
        public static final int healthy_eating_title_3 = 0x7d0a0074;
        public static final int hint_address = 0x7d0a0075;
        public static final int hint_confirm_password = 0x7d0a0076;
        public static final int hint_contact_number = 0x7d0a0077;
        public static final int hint_current_password = 0x7d0a0078;
        public static final int hint_email = 0x7d0a0079;
        public static final int hint_enter_question_title = 0x7d0a007a;
        public static final int hint_first_name = 0x7d0a007b;
        public static final int hint_last_name = 0x7d0a007c;
        public static final int hint_max_characters = 0x7d0a007d;
        public static final int hint_password = 0x7d0a007e;
        public static final int hint_select_category = 0x7d0a007f;
        public static final int hint_type_here = 0x7d0a0080;
        public static final int human_development_title_1 = 0x7d0a0081;
        public static final int human_development_title_2 = 0x7d0a0082;
        public static final int improvement_in_australia_health_title_1 = 0x7d0a0083;
        public static final int improvement_in_australia_health_title_2 = 0x7d0a0084;
        public static final int improvement_in_australia_health_title_3 = 0x7d0a0085;
        public static final int improvement_in_australia_health_title_4 = 0x7d0a0086;
        public static final int improvement_in_australia_health_title_5 = 0x7d0a0087;
        public static final int indigenous_health_title_1 = 0x7d0a0088;
        public static final int indigenous_health_title_2 = 0x7d0a0089;
        public static final int influence_health_1 = 0x7d0a008a;
        public static final int influence_health_2 = 0x7d0a008b;
        public static final int influence_health_3 = 0x7d0a008c;
        public static final int influence_health_4 = 0x7d0a008d;
        public static final int key_knowledge_australia_aid_desc = 0x7d0a008e;
        public static final int key_knowledge_effective_aid_desc = 0x7d0a008f;
        public static final int key_knowledge_link_sdg_desc = 0x7d0a0090;
        public static final int key_knowledge_non_government_desc = 0x7d0a0091;
        public static final int key_knowledge_non_government_desc_II = 0x7d0a0092;
        public static final int key_knowledge_social_action_desc = 0x7d0a0093;
        public static final int key_knowledge_the_who_desc = 0x7d0a0094;
        public static final int label_Get_in_touch = 0x7d0a0095;
        public static final int label_about_us = 0x7d0a0096;
        public static final int label_add_to_my_glossary = 0x7d0a0097;
        public static final int label_agree = 0x7d0a0098;
        public static final int label_all = 0x7d0a0099;
        public static final int label_apply_filter = 0x7d0a009a;
        public static final int label_ask = 0x7d0a009b;
        public static final int label_ask_your_question = 0x7d0a009c;
        public static final int label_ausie_health_system = 0x7d0a009d;
        public static final int label_cancel = 0x7d0a009e;
        public static final int label_cant_find_desc = 0x7d0a009f;
        public static final int label_choose_button = 0x7d0a00a0;
        public static final int label_choose_plan = 0x7d0a00a1;
        public static final int label_clear = 0x7d0a00a2;
        public static final int label_clear_filters = 0x7d0a00a3;
        public static final int label_command_terms = 0x7d0a00a4;
        public static final int label_details = 0x7d0a00a5;
        public static final int label_error_common = 0x7d0a00a6;
        public static final int label_exam_essentials = 0x7d0a00a7;
        public static final int label_exam_materials = 0x7d0a00a8;
        public static final int label_explanation = 0x7d0a00a9;
        public static final int label_faq = 0x7d0a00aa;
        public static final int label_flash_cards = 0x7d0a00ab;
        public static final int label_forward = 0x7d0a00ac;
        public static final int label_global_sub_desc_1 = 0x7d0a00ad;
        public static final int label_global_sub_desc_2 = 0x7d0a00ae;
        public static final int label_global_sub_desc_3 = 0x7d0a00af;
        public static final int label_global_sub_desc_4 = 0x7d0a00b0;
        public static final int label_global_trends_desc = 0x7d0a00b1;
        public static final int label_have_a_question = 0x7d0a00b2;
        public static final int label_health_indicators_key_desc = 0x7d0a00b3;
        public static final int label_health_promotion_desc = 0x7d0a00b4;
        public static final int label_health_status_key_desc = 0x7d0a00b5;
        public static final int label_health_well_being_desc_1 = 0x7d0a00b6;
        public static final int label_health_well_being_desc_2 = 0x7d0a00b7;
        public static final int label_home = 0x7d0a00b8;
        public static final int label_human_development_desc = 0x7d0a00b9;
        public static final int label_improvement_in_ausie_health_desc = 0x7d0a00ba;
        public static final int label_indigenous_health_desc = 0x7d0a00bb;
        public static final int label_key_action = 0x7d0a00bc;
        public static final int label_key_contributions_bold_desc = 0x7d0a00bd;
        public static final int label_key_contributions_normal_desc = 0x7d0a00be;
        public static final int label_key_knowledge_burden_disease_desc = 0x7d0a00bf;
        public static final int label_key_knowledge_coc_desc = 0x7d0a00c0;
        public static final int label_key_knowledge_influence = 0x7d0a00c1;
        public static final int label_key_knowledge_sustainability = 0x7d0a00c2;
        public static final int label_key_knowledge_sustainable_dev = 0x7d0a00c3;
        public static final int label_key_terms = 0x7d0a00c4;
        public static final int label_learn_more_button = 0x7d0a00c5;
        public static final int label_log_out = 0x7d0a00c6;
        public static final int label_message = 0x7d0a00c7;
        public static final int label_my_glossary = 0x7d0a00c8;
        public static final int label_optimal_key_knowledge_desc = 0x7d0a00c9;
        public static final int label_overview = 0x7d0a00ca;
        public static final int label_plane = 0x7d0a00cb;
        public static final int label_plane_type_basic = 0x7d0a00cc;
        public static final int label_plane_type_premium = 0x7d0a00cd;
        public static final int label_pp = 0x7d0a00ce;
        public static final int label_premium_features = 0x7d0a00cf;
        public static final int label_profile = 0x7d0a00d0;
        public static final int label_purchase_button = 0x7d0a00d1;
        public static final int label_question_category = 0x7d0a00d2;
        public static final int label_question_title = 0x7d0a00d3;
        public static final int label_remove_from_my_glossary = 0x7d0a00d4;
        public static final int label_resources = 0x7d0a00d5;
        public static final int label_search = 0x7d0a00d6;
        public static final int label_sections = 0x7d0a00d7;
        public static final int label_show_results = 0x7d0a00d8;
        public static final int label_study_design = 0x7d0a00d9;
        public static final int label_submit = 0x7d0a00da;
        public static final int label_subscriptions = 0x7d0a00db;
        public static final int label_summary_key_knowledge = 0x7d0a00dc;
        public static final int label_t_and_c = 0x7d0a00dd;
        public static final int label_terms = 0x7d0a00de;
        public static final int label_type_here = 0x7d0a00df;
        public static final int label_unit = 0x7d0a00e0;
        public static final int label_unit_3 = 0x7d0a00e1;
        public static final int label_unit_4 = 0x7d0a00e2;
        public static final int label_upgrade_to_premium = 0x7d0a00e3;
        public static final int label_vce = 0x7d0a00e4;
        public static final int label_vce2 = 0x7d0a00e5;
        public static final int label_videos = 0x7d0a00e6;
        public static final int label_view = 0x7d0a00e7;
        public static final int label_view_more = 0x7d0a00e8;
        public static final int label_websites = 0x7d0a00e9;
        public static final int label_welcome = 0x7d0a00ea;
        public static final int label_who_key_knowledge_desc = 0x7d0a00eb;
        public static final int label_your_msg = 0x7d0a00ec;
        public static final int label_youtube = 0x7d0a00ed;
        public static final int links_sdg_title_1 = 0x7d0a00ee;
        public static final int links_sdg_title_2 = 0x7d0a00ef;
        public static final int menu_gallery = 0x7d0a00f0;
        public static final int menu_home = 0x7d0a00f1;
        public static final int menu_send = 0x7d0a00f2;
        public static final int menu_share = 0x7d0a00f3;
        public static final int menu_slideshow = 0x7d0a00f4;
        public static final int menu_tools = 0x7d0a00f5;
        public static final int msg_logout_confirm = 0x7d0a00f6;
        public static final int msg_success = 0x7d0a00f7;
        public static final int msg_success_change_password = 0x7d0a00f8;
        public static final int nav_header_desc = 0x7d0a00f9;
        public static final int nav_header_subtitle = 0x7d0a00fa;
        public static final int nav_header_title = 0x7d0a00fb;
        public static final int navigation_drawer_close = 0x7d0a00fc;
        public static final int navigation_drawer_open = 0x7d0a00fd;
        public static final int non_government_title_1 = 0x7d0a00fe;
        public static final int non_government_title_2 = 0x7d0a00ff;
        public static final int optimal_key_knowledge_title_1 = 0x7d0a0100;
        public static final int optimal_key_knowledge_title_2 = 0x7d0a0101;
        public static final int optimal_key_knowledge_title_3 = 0x7d0a0102;
        public static final int sdg3_title_1 = 0x7d0a0103;
        public static final int sdg3_title_2 = 0x7d0a0104;
        public static final int sdg3_title_3 = 0x7d0a0105;
        public static final int sdg3_title_4 = 0x7d0a0106;
        public static final int sdg3_title_5 = 0x7d0a0107;
        public static final int sdg3_title_6 = 0x7d0a0108;
        public static final int social_action_title_1 = 0x7d0a0109;
        public static final int social_action_title_2 = 0x7d0a010a;
        public static final int social_action_title_3 = 0x7d0a010b;
        public static final int status_ausie_key_title_1 = 0x7d0a010c;
        public static final int status_ausie_key_title_2 = 0x7d0a010d;
        public static final int status_ausie_key_title_3 = 0x7d0a010e;
        public static final int status_ausie_key_title_4 = 0x7d0a010f;
        public static final int status_ausie_key_title_5 = 0x7d0a0110;
        public static final int status_ausie_key_title_6 = 0x7d0a0111;
        public static final int status_ausie_resource_title_1 = 0x7d0a0112;
        public static final int status_ausie_resource_title_2 = 0x7d0a0113;
        public static final int status_ausie_resource_title_3 = 0x7d0a0114;
        public static final int status_ausie_resource_title_4 = 0x7d0a0115;
        public static final int status_ausie_resource_title_5 = 0x7d0a0116;
        public static final int status_sub_desc_1 = 0x7d0a0117;
        public static final int status_sub_desc_2 = 0x7d0a0118;
        public static final int status_sub_desc_3 = 0x7d0a0119;
        public static final int status_sub_desc_4 = 0x7d0a011a;
        public static final int sustainability_title_1 = 0x7d0a011b;
        public static final int sustainability_title_2 = 0x7d0a011c;
        public static final int sustainable_dev_title_1 = 0x7d0a011d;
        public static final int sustainable_dev_title_2 = 0x7d0a011e;
        public static final int sustainable_dev_title_3 = 0x7d0a011f;
        public static final int the_who_title_1 = 0x7d0a0120;
        public static final int the_who_title_2 = 0x7d0a0121;
        public static final int title_area_of_study_1 = 0x7d0a0122;
        public static final int title_area_of_study_2 = 0x7d0a0123;
        public static final int title_change_password = 0x7d0a0124;
        public static final int title_confirm_password = 0x7d0a0125;
        public static final int title_contact_us = 0x7d0a0126;
        public static final int title_current_password = 0x7d0a0127;
        public static final int title_email = 0x7d0a0128;
        public static final int title_exam_essentials = 0x7d0a0129;
        public static final int title_exam_materials = 0x7d0a012a;
        public static final int title_faq = 0x7d0a012b;
        public static final int title_filters = 0x7d0a012c;
        public static final int title_forgot_password = 0x7d0a012d;
        public static final int title_full_name = 0x7d0a012e;
        public static final int title_glossary = 0x7d0a012f;
        public static final int title_home = 0x7d0a0130;
        public static final int title_introduction = 0x7d0a0131;
        public static final int title_last_name = 0x7d0a0132;
        public static final int title_log_out = 0x7d0a0133;
        public static final int title_more = 0x7d0a0134;
        public static final int title_new_password = 0x7d0a0135;
        public static final int title_notifications = 0x7d0a0136;
        public static final int title_premium_features = 0x7d0a0137;
        public static final int title_privacy_policy = 0x7d0a0138;
        public static final int title_profile = 0x7d0a0139;
        public static final int title_resource = 0x7d0a013a;
        public static final int title_terms_and_conditions = 0x7d0a013b;
        public static final int title_unit_3 = 0x7d0a013c;
        public static final int title_unit_3_area_1 = 0x7d0a013d;
        public static final int title_unit_3_area_2 = 0x7d0a013e;
        public static final int title_unit_4 = 0x7d0a013f;
        public static final int title_unit_4_area_1 = 0x7d0a0140;
        public static final int title_unit_4_area_2 = 0x7d0a0141;
        public static final int title_videos = 0x7d0a0142;
        public static final int title_view_question = 0x7d0a0143;
        public static final int title_view_resource = 0x7d0a0144;
        public static final int title_what_new = 0x7d0a0145;
        public static final int types_aid_title_1 = 0x7d0a0146;
        public static final int types_aid_title_2 = 0x7d0a0147;
        public static final int types_aid_title_3 = 0x7d0a0148;
        public static final int types_aid_title_4 = 0x7d0a0149;
        public static final int u3_aos1_title_1 = 0x7d0a014a;
        public static final int u3_aos1_title_2 = 0x7d0a014b;
        public static final int u3_aos1_title_3 = 0x7d0a014c;
        public static final int u3_aos1_title_4 = 0x7d0a014d;
        public static final int u3_aos1_title_5 = 0x7d0a014e;
        public static final int u3_aos1_title_6 = 0x7d0a014f;
        public static final int u3_aos2_title_1 = 0x7d0a0150;
        public static final int u3_aos2_title_2 = 0x7d0a0151;
        public static final int u3_aos2_title_3 = 0x7d0a0152;
        public static final int u3_aos2_title_4 = 0x7d0a0153;
        public static final int u3_aos2_title_5 = 0x7d0a0154;
        public static final int u4_aos1_title_1 = 0x7d0a0155;
        public static final int u4_aos1_title_2 = 0x7d0a0156;
        public static final int u4_aos1_title_3 = 0x7d0a0157;
        public static final int u4_aos1_title_4 = 0x7d0a0158;
        public static final int u4_aos1_title_5 = 0x7d0a0159;
        public static final int u4_aos1_title_6 = 0x7d0a015a;
        public static final int u4_aos2_title_1 = 0x7d0a015b;
        public static final int u4_aos2_title_2 = 0x7d0a015c;
        public static final int u4_aos2_title_3 = 0x7d0a015d;
        public static final int u4_aos2_title_4 = 0x7d0a015e;
        public static final int u4_aos2_title_5 = 0x7d0a015f;
        public static final int u4_aos2_title_6 = 0x7d0a0160;
        public static final int u4_aos2_title_7 = 0x7d0a0161;
        public static final int u4_aos2_title_8 = 0x7d0a0162;
        public static final int u4_aos2_title_9 = 0x7d0a0163;
        public static final int unit_3_area_of_study_1_subtitle = 0x7d0a0164;
        public static final int unit_3_area_of_study_2_subtitle = 0x7d0a0165;
        public static final int unit_4_area_of_study_1_subtitle = 0x7d0a0166;
        public static final int unit_4_area_of_study_2_subtitle = 0x7d0a0167;
        public static final int who_key_knowledge_title_1 = 0x7d0a0168;
        public static final int who_key_knowledge_title_2 = 0x7d0a0169;
        public static final int who_key_knowledge_title_3 = 0x7d0a016a;
        public static final int who_key_knowledge_title_4 = 0x7d0a016b;
        public static final int who_key_knowledge_title_5 = 0x7d0a016c;
        public static final int who_key_knowledge_title_6 = 0x7d0a016d;
        public static final int who_key_knowledge_title_7 = 0x7d0a016e;
        public static final int who_key_knowledge_title_8 = 0x7d0a016f;

        private string() {}
    }


    /** Styles **/
    public static final class style {

        // ExoPlayer
        public static final int ExoMediaButton = 0x7d0b0000;
        public static final int ExoMediaButton_FastForward = 0x7d0b0001;
        public static final int ExoMediaButton_Next = 0x7d0b0002;
        public static final int ExoMediaButton_Pause = 0x7d0b0003;
        public static final int ExoMediaButton_Play = 0x7d0b0004;
        public static final int ExoMediaButton_Previous = 0x7d0b0005;
        public static final int ExoMediaButton_Rewind = 0x7d0b0006;
        public static final int ExoMediaButton_VR = 0x7d0b0007;

        private style() {}
    }


    /** Styleables **/
    public static final class styleable {

        // resize_mode
        public static final int[] AspectRatioFrameLayout = {
            0x7d01000f    // resize_mode
        };

        public static final int AspectRatioFrameLayout_resize_mode = 0;

        // ad_marker_color, ad_marker_width, bar_height, buffered_color, played_ad_marker_color,
        // played_color, scrubber_color, scrubber_disabled_size, scrubber_dragged_size,
        // scrubber_drawable, scrubber_enabled_size, touch_target_height, unplayed_color
        public static final int[] DefaultTimeBar = {
            0x7d010000,    // ad_marker_color
            0x7d010001,    // ad_marker_width
            0x7d010003,    // bar_height
            0x7d010004,    // buffered_color
            0x7d01000b,    // played_ad_marker_color
            0x7d01000c,    // played_color
            0x7d010011,    // scrubber_color
            0x7d010012,    // scrubber_disabled_size
            0x7d010013,    // scrubber_dragged_size
            0x7d010014,    // scrubber_drawable
            0x7d010015,    // scrubber_enabled_size
            0x7d01001c,    // touch_target_height
            0x7d01001d     // unplayed_color
        };

        public static final int DefaultTimeBar_ad_marker_color = 0;
        public static final int DefaultTimeBar_ad_marker_width = 1;
        public static final int DefaultTimeBar_bar_height = 2;
        public static final int DefaultTimeBar_buffered_color = 3;
        public static final int DefaultTimeBar_played_ad_marker_color = 4;
        public static final int DefaultTimeBar_played_color = 5;
        public static final int DefaultTimeBar_scrubber_color = 6;
        public static final int DefaultTimeBar_scrubber_disabled_size = 7;
        public static final int DefaultTimeBar_scrubber_dragged_size = 8;
        public static final int DefaultTimeBar_scrubber_drawable = 9;
        public static final int DefaultTimeBar_scrubber_enabled_size = 10;
        public static final int DefaultTimeBar_touch_target_height = 11;
        public static final int DefaultTimeBar_unplayed_color = 12;

        // ad_marker_color, ad_marker_width, bar_height, buffered_color, controller_layout_id,
        // fastforward_increment, played_ad_marker_color, played_color, repeat_toggle_modes,
        // rewind_increment, scrubber_color, scrubber_disabled_size, scrubber_dragged_size,
        // scrubber_drawable, scrubber_enabled_size, show_shuffle_button, show_timeout,
        // time_bar_min_update_interval, touch_target_height, unplayed_color
        public static final int[] PlayerControlView = {
            0x7d010000,    // ad_marker_color
            0x7d010001,    // ad_marker_width
            0x7d010003,    // bar_height
            0x7d010004,    // buffered_color
            0x7d010005,    // controller_layout_id
            0x7d010007,    // fastforward_increment
            0x7d01000b,    // played_ad_marker_color
            0x7d01000c,    // played_color
            0x7d01000e,    // repeat_toggle_modes
            0x7d010010,    // rewind_increment
            0x7d010011,    // scrubber_color
            0x7d010012,    // scrubber_disabled_size
            0x7d010013,    // scrubber_dragged_size
            0x7d010014,    // scrubber_drawable
            0x7d010015,    // scrubber_enabled_size
            0x7d010017,    // show_shuffle_button
            0x7d010018,    // show_timeout
            0x7d01001b,    // time_bar_min_update_interval
            0x7d01001c,    // touch_target_height
            0x7d01001d     // unplayed_color
        };

        public static final int PlayerControlView_ad_marker_color = 0;
        public static final int PlayerControlView_ad_marker_width = 1;
        public static final int PlayerControlView_bar_height = 2;
        public static final int PlayerControlView_buffered_color = 3;
        public static final int PlayerControlView_controller_layout_id = 4;
        public static final int PlayerControlView_fastforward_increment = 5;
        public static final int PlayerControlView_played_ad_marker_color = 6;
        public static final int PlayerControlView_played_color = 7;
        public static final int PlayerControlView_repeat_toggle_modes = 8;
        public static final int PlayerControlView_rewind_increment = 9;
        public static final int PlayerControlView_scrubber_color = 10;
        public static final int PlayerControlView_scrubber_disabled_size = 11;
        public static final int PlayerControlView_scrubber_dragged_size = 12;
        public static final int PlayerControlView_scrubber_drawable = 13;
        public static final int PlayerControlView_scrubber_enabled_size = 14;
        public static final int PlayerControlView_show_shuffle_button = 15;
        public static final int PlayerControlView_show_timeout = 16;
        public static final int PlayerControlView_time_bar_min_update_interval = 17;
        public static final int PlayerControlView_touch_target_height = 18;
        public static final int PlayerControlView_unplayed_color = 19;

        // ad_marker_color, ad_marker_width, auto_show, bar_height, buffered_color,
        // controller_layout_id, default_artwork, fastforward_increment, hide_during_ads,
        // hide_on_touch, keep_content_on_player_reset, played_ad_marker_color, played_color,
        // player_layout_id, repeat_toggle_modes, resize_mode, rewind_increment, scrubber_color,
        // scrubber_disabled_size, scrubber_dragged_size, scrubber_drawable, scrubber_enabled_size,
        // show_buffering, show_shuffle_button, show_timeout, shutter_background_color,
        // surface_type, time_bar_min_update_interval, touch_target_height, unplayed_color,
        // use_artwork, use_controller, use_sensor_rotation
        public static final int[] PlayerView = {
            0x7d010000,    // ad_marker_color
            0x7d010001,    // ad_marker_width
            0x7d010002,    // auto_show
            0x7d010003,    // bar_height
            0x7d010004,    // buffered_color
            0x7d010005,    // controller_layout_id
            0x7d010006,    // default_artwork
            0x7d010007,    // fastforward_increment
            0x7d010008,    // hide_during_ads
            0x7d010009,    // hide_on_touch
            0x7d01000a,    // keep_content_on_player_reset
            0x7d01000b,    // played_ad_marker_color
            0x7d01000c,    // played_color
            0x7d01000d,    // player_layout_id
            0x7d01000e,    // repeat_toggle_modes
            0x7d01000f,    // resize_mode
            0x7d010010,    // rewind_increment
            0x7d010011,    // scrubber_color
            0x7d010012,    // scrubber_disabled_size
            0x7d010013,    // scrubber_dragged_size
            0x7d010014,    // scrubber_drawable
            0x7d010015,    // scrubber_enabled_size
            0x7d010016,    // show_buffering
            0x7d010017,    // show_shuffle_button
            0x7d010018,    // show_timeout
            0x7d010019,    // shutter_background_color
            0x7d01001a,    // surface_type
            0x7d01001b,    // time_bar_min_update_interval
            0x7d01001c,    // touch_target_height
            0x7d01001d,    // unplayed_color
            0x7d01001e,    // use_artwork
            0x7d01001f,    // use_controller
            0x7d010020     // use_sensor_rotation
        };

        public static final int PlayerView_ad_marker_color = 0;
        public static final int PlayerView_ad_marker_width = 1;
        public static final int PlayerView_auto_show = 2;
        public static final int PlayerView_bar_height = 3;
        public static final int PlayerView_buffered_color = 4;
        public static final int PlayerView_controller_layout_id = 5;
        public static final int PlayerView_default_artwork = 6;
        public static final int PlayerView_fastforward_increment = 7;
        public static final int PlayerView_hide_during_ads = 8;
        public static final int PlayerView_hide_on_touch = 9;
        public static final int PlayerView_keep_content_on_player_reset = 10;
        public static final int PlayerView_played_ad_marker_color = 11;
        public static final int PlayerView_played_color = 12;
        public static final int PlayerView_player_layout_id = 13;
        public static final int PlayerView_repeat_toggle_modes = 14;
        public static final int PlayerView_resize_mode = 15;
        public static final int PlayerView_rewind_increment = 16;
        public static final int PlayerView_scrubber_color = 17;
        public static final int PlayerView_scrubber_disabled_size = 18;
        public static final int PlayerView_scrubber_dragged_size = 19;
        public static final int PlayerView_scrubber_drawable = 20;
        public static final int PlayerView_scrubber_enabled_size = 21;
        public static final int PlayerView_show_buffering = 22;
        public static final int PlayerView_show_shuffle_button = 23;
        public static final int PlayerView_show_timeout = 24;
        public static final int PlayerView_shutter_background_color = 25;
        public static final int PlayerView_surface_type = 26;
        public static final int PlayerView_time_bar_min_update_interval = 27;
        public static final int PlayerView_touch_target_height = 28;
        public static final int PlayerView_unplayed_color = 29;
        public static final int PlayerView_use_artwork = 30;
        public static final int PlayerView_use_controller = 31;
        public static final int PlayerView_use_sensor_rotation = 32;

        private styleable() {}
    }
}
