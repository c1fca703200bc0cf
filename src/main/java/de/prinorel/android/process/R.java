package de.prinorel.android.process;

public final class R {
    public static final class attr {
        public static final int buttonSize = 2130772414;
        public static final int circleCrop = 2130772274;
        public static final int colorScheme = 2130772415;
        public static final int font = 2130772220;
        public static final int fontProviderAuthority = 2130772213;
        public static final int fontProviderCerts = 2130772216;
        public static final int fontProviderFetchStrategy = 2130772217;
        public static final int fontProviderFetchTimeout = 2130772218;
        public static final int fontProviderPackage = 2130772214;
        public static final int fontProviderQuery = 2130772215;
        public static final int fontStyle = 2130772219;
        public static final int fontWeight = 2130772221;
        public static final int imageAspectRatio = 2130772273;
        public static final int imageAspectRatioAdjust = 2130772272;
        public static final int layoutManager = 2130772351;
        public static final int reverseLayout = 2130772353;
        public static final int scopeUris = 2130772416;
        public static final int spanCount = 2130772352;
        public static final int stackFromEnd = 2130772354;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131623936;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131689619;
        public static final int common_google_signin_btn_text_dark_default = 2131689497;
        public static final int common_google_signin_btn_text_dark_disabled = 2131689498;
        public static final int common_google_signin_btn_text_dark_focused = 2131689499;
        public static final int common_google_signin_btn_text_dark_pressed = 2131689500;
        public static final int common_google_signin_btn_text_light = 2131689620;
        public static final int common_google_signin_btn_text_light_default = 2131689501;
        public static final int common_google_signin_btn_text_light_disabled = 2131689502;
        public static final int common_google_signin_btn_text_light_focused = 2131689503;
        public static final int common_google_signin_btn_text_light_pressed = 2131689504;
        public static final int common_google_signin_btn_tint = 2131689621;
        public static final int notification_action_color_filter = 2131689472;
        public static final int notification_icon_bg_color = 2131689558;
        public static final int notification_material_background_media_default_color = 2131689559;
        public static final int primary_text_default_material_dark = 2131689564;
        public static final int ripple_material_light = 2131689569;
        public static final int secondary_text_default_material_dark = 2131689581;
        public static final int secondary_text_default_material_light = 2131689582;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131427500;
        public static final int compat_button_inset_vertical_material = 2131427501;
        public static final int compat_button_padding_horizontal_material = 2131427502;
        public static final int compat_button_padding_vertical_material = 2131427503;
        public static final int compat_control_corner_material = 2131427504;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131427552;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131427553;
        public static final int item_touch_helper_swipe_escape_velocity = 2131427554;
        public static final int notification_action_icon_size = 2131427555;
        public static final int notification_action_text_size = 2131427556;
        public static final int notification_big_circle_margin = 2131427557;
        public static final int notification_content_margin_start = 2131427434;
        public static final int notification_large_icon_height = 2131427558;
        public static final int notification_large_icon_width = 2131427559;
        public static final int notification_main_column_padding_top = 2131427435;
        public static final int notification_media_narrow_margin = 2131427436;
        public static final int notification_right_icon_size = 2131427560;
        public static final int notification_right_side_padding_top = 2131427432;
        public static final int notification_small_icon_background_padding = 2131427561;
        public static final int notification_small_icon_size_as_large = 2131427562;
        public static final int notification_subtext_size = 2131427563;
        public static final int notification_top_pad = 2131427564;
        public static final int notification_top_pad_large_text = 2131427565;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837610;
        public static final int common_google_signin_btn_icon_dark = 2130837611;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837612;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837613;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837614;
        public static final int common_google_signin_btn_icon_disabled = 2130837615;
        public static final int common_google_signin_btn_icon_light = 2130837616;
        public static final int common_google_signin_btn_icon_light_focused = 2130837617;
        public static final int common_google_signin_btn_icon_light_normal = 2130837618;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837619;
        public static final int common_google_signin_btn_text_dark = 2130837620;
        public static final int common_google_signin_btn_text_dark_focused = 2130837621;
        public static final int common_google_signin_btn_text_dark_normal = 2130837622;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837623;
        public static final int common_google_signin_btn_text_disabled = 2130837624;
        public static final int common_google_signin_btn_text_light = 2130837625;
        public static final int common_google_signin_btn_text_light_focused = 2130837626;
        public static final int common_google_signin_btn_text_light_normal = 2130837627;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837628;
        public static final int googleg_disabled_color_18 = 2130837641;
        public static final int googleg_standard_color_18 = 2130837642;
        public static final int notification_action_background = 2130837742;
        public static final int notification_bg = 2130837743;
        public static final int notification_bg_low = 2130837744;
        public static final int notification_bg_low_normal = 2130837745;
        public static final int notification_bg_low_pressed = 2130837746;
        public static final int notification_bg_normal = 2130837747;
        public static final int notification_bg_normal_pressed = 2130837748;
        public static final int notification_icon_background = 2130837749;
        public static final int notification_template_icon_bg = 2130837766;
        public static final int notification_template_icon_low_bg = 2130837767;
        public static final int notification_tile_bg = 2130837750;
        public static final int notify_panel_notification_icon_bg = 2130837751;
    }

    public static final class id {
        public static final int action0 = 2131755583;
        public static final int action_container = 2131755580;
        public static final int action_divider = 2131755587;
        public static final int action_image = 2131755581;
        public static final int action_text = 2131755582;
        public static final int actions = 2131755595;
        public static final int adjust_height = 2131755111;
        public static final int adjust_width = 2131755112;
        public static final int async = 2131755086;
        public static final int auto = 2131755067;
        public static final int blocking = 2131755087;
        public static final int cancel_action = 2131755584;
        public static final int chronometer = 2131755592;
        public static final int dark = 2131755131;
        public static final int end_padder = 2131755598;
        public static final int forever = 2131755088;
        public static final int icon = 2131755159;
        public static final int icon_group = 2131755596;
        public static final int icon_only = 2131755146;
        public static final int info = 2131755593;
        public static final int italic = 2131755089;
        public static final int item_touch_helper_previous_elevation = 2131755018;
        public static final int light = 2131755132;
        public static final int line1 = 2131755019;
        public static final int line3 = 2131755020;
        public static final int media_actions = 2131755586;
        public static final int none = 2131755049;
        public static final int normal = 2131755045;
        public static final int notification_background = 2131755594;
        public static final int notification_main_column = 2131755589;
        public static final int notification_main_column_container = 2131755588;
        public static final int right_icon = 2131755597;
        public static final int right_side = 2131755590;
        public static final int standard = 2131755147;
        public static final int status_bar_latest_event_content = 2131755585;
        public static final int text = 2131755030;
        public static final int text2 = 2131755031;
        public static final int time = 2131755591;
        public static final int title = 2131755035;
        public static final int wide = 2131755148;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131492873;
        public static final int google_play_services_version = 2131492875;
        public static final int status_bar_notification_info_maxnum = 2131492879;
    }

    public static final class layout {
        public static final int notification_action = 2130968691;
        public static final int notification_action_tombstone = 2130968692;
        public static final int notification_media_action = 2130968693;
        public static final int notification_media_cancel_action = 2130968694;
        public static final int notification_template_big_media = 2130968695;
        public static final int notification_template_big_media_custom = 2130968696;
        public static final int notification_template_big_media_narrow = 2130968697;
        public static final int notification_template_big_media_narrow_custom = 2130968698;
        public static final int notification_template_custom_big = 2130968699;
        public static final int notification_template_icon_group = 2130968700;
        public static final int notification_template_lines_media = 2130968701;
        public static final int notification_template_media = 2130968702;
        public static final int notification_template_media_custom = 2130968703;
        public static final int notification_template_part_chronometer = 2130968704;
        public static final int notification_template_part_time = 2130968705;
    }

    public static final class string {
        public static final int GOOGLE_API_KEY = 2131231183;
        public static final int app_name = 2131230782;
        public static final int bv_sdk_common = 2131231199;
        public static final int common_google_play_services_enable_button = 2131230739;
        public static final int common_google_play_services_enable_text = 2131230740;
        public static final int common_google_play_services_enable_title = 2131230741;
        public static final int common_google_play_services_install_button = 2131230742;
        public static final int common_google_play_services_install_text = 2131230743;
        public static final int common_google_play_services_install_title = 2131230744;
        public static final int common_google_play_services_notification_channel_name = 2131230745;
        public static final int common_google_play_services_notification_ticker = 2131230746;
        public static final int common_google_play_services_unknown_issue = 2131230747;
        public static final int common_google_play_services_unsupported_text = 2131230748;
        public static final int common_google_play_services_update_button = 2131230749;
        public static final int common_google_play_services_update_text = 2131230750;
        public static final int common_google_play_services_update_title = 2131230751;
        public static final int common_google_play_services_updating_text = 2131230752;
        public static final int common_google_play_services_wear_update_text = 2131230753;
        public static final int common_open_on_phone = 2131230754;
        public static final int common_signin_button_text = 2131230755;
        public static final int common_signin_button_text_long = 2131230756;
        public static final int seen_product_onscreen_with_id_set = 2131231264;
        public static final int status_bar_notification_info_overflow = 2131230758;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131558546;
        public static final int TextAppearance_Compat_Notification_Info = 2131558547;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558548;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558700;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558701;
        public static final int TextAppearance_Compat_Notification_Media = 2131558549;
        public static final int TextAppearance_Compat_Notification_Time = 2131558550;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558551;
        public static final int TextAppearance_Compat_Notification_Title = 2131558552;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558553;
        public static final int Widget_Compat_NotificationActionContainer = 2131558554;
        public static final int Widget_Compat_NotificationActionText = 2131558555;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;

        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] LoadingImageView = {2130772272, 2130772273, 2130772274};
        public static final int[] RecyclerView = {16842948, 16842993, 2130772351, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356, 2130772357, 2130772358, 2130772359};
        public static final int[] SignInButton = {2130772414, 2130772415, 2130772416};
        public static final int[] FontFamilyFont = {2130772219, 2130772220, 2130772221};
    }
}
