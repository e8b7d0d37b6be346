package com.google.firebase.firebase_common;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130968775;
        public static final int fontProviderAuthority = 2130968777;
        public static final int fontProviderCerts = 2130968778;
        public static final int fontProviderFetchStrategy = 2130968779;
        public static final int fontProviderFetchTimeout = 2130968780;
        public static final int fontProviderPackage = 2130968781;
        public static final int fontProviderQuery = 2130968782;
        public static final int fontStyle = 2130968783;
        public static final int fontWeight = 2130968785;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099772;
        public static final int notification_icon_bg_color = 2131099773;
        public static final int notification_material_background_media_default_color = 2131099774;
        public static final int primary_text_default_material_dark = 2131099786;
        public static final int ripple_material_light = 2131099791;
        public static final int secondary_text_default_material_dark = 2131099792;
        public static final int secondary_text_default_material_light = 2131099793;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165284;
        public static final int compat_button_inset_vertical_material = 2131165285;
        public static final int compat_button_padding_horizontal_material = 2131165286;
        public static final int compat_button_padding_vertical_material = 2131165287;
        public static final int compat_control_corner_material = 2131165288;
        public static final int notification_action_icon_size = 2131165353;
        public static final int notification_action_text_size = 2131165354;
        public static final int notification_big_circle_margin = 2131165355;
        public static final int notification_content_margin_start = 2131165356;
        public static final int notification_large_icon_height = 2131165357;
        public static final int notification_large_icon_width = 2131165358;
        public static final int notification_main_column_padding_top = 2131165359;
        public static final int notification_media_narrow_margin = 2131165360;
        public static final int notification_right_icon_size = 2131165361;
        public static final int notification_right_side_padding_top = 2131165362;
        public static final int notification_small_icon_background_padding = 2131165363;
        public static final int notification_small_icon_size_as_large = 2131165364;
        public static final int notification_subtext_size = 2131165365;
        public static final int notification_top_pad = 2131165366;
        public static final int notification_top_pad_large_text = 2131165367;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131230948;
        public static final int notification_bg = 2131230949;
        public static final int notification_bg_low = 2131230950;
        public static final int notification_bg_low_normal = 2131230951;
        public static final int notification_bg_low_pressed = 2131230952;
        public static final int notification_bg_normal = 2131230953;
        public static final int notification_bg_normal_pressed = 2131230954;
        public static final int notification_icon_background = 2131230955;
        public static final int notification_template_icon_bg = 2131230956;
        public static final int notification_template_icon_low_bg = 2131230957;
        public static final int notification_tile_bg = 2131230958;
        public static final int notify_panel_notification_icon_bg = 2131230959;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131296262;
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int async = 2131296290;
        public static final int blocking = 2131296296;
        public static final int cancel_action = 2131296323;
        public static final int chronometer = 2131296333;
        public static final int end_padder = 2131296407;
        public static final int forever = 2131296417;
        public static final int icon = 2131296436;
        public static final int icon_group = 2131296437;
        public static final int info = 2131296446;
        public static final int italic = 2131296449;
        public static final int line1 = 2131296473;
        public static final int line3 = 2131296474;
        public static final int media_actions = 2131296504;
        public static final int normal = 2131296524;
        public static final int notification_background = 2131296525;
        public static final int notification_main_column = 2131296526;
        public static final int notification_main_column_container = 2131296527;
        public static final int right_icon = 2131296576;
        public static final int right_side = 2131296577;
        public static final int status_bar_latest_event_content = 2131296644;
        public static final int text = 2131296655;
        public static final int text2 = 2131296656;
        public static final int time = 2131296690;
        public static final int title = 2131296691;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361799;
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131427429;
        public static final int notification_action_tombstone = 2131427430;
        public static final int notification_media_action = 2131427431;
        public static final int notification_media_cancel_action = 2131427432;
        public static final int notification_template_big_media = 2131427433;
        public static final int notification_template_big_media_custom = 2131427434;
        public static final int notification_template_big_media_narrow = 2131427435;
        public static final int notification_template_big_media_narrow_custom = 2131427436;
        public static final int notification_template_custom_big = 2131427437;
        public static final int notification_template_icon_group = 2131427438;
        public static final int notification_template_lines_media = 2131427439;
        public static final int notification_template_media = 2131427440;
        public static final int notification_template_media_custom = 2131427441;
        public static final int notification_template_part_chronometer = 2131427442;
        public static final int notification_template_part_time = 2131427443;
    }

    public static final class string {
        private string() {
        }

        public static final int common_google_play_services_unknown_issue = 2131689547;
        public static final int status_bar_notification_info_overflow = 2131689589;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131755280;
        public static final int TextAppearance_Compat_Notification_Info = 2131755281;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755282;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755283;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755284;
        public static final int TextAppearance_Compat_Notification_Media = 2131755285;
        public static final int TextAppearance_Compat_Notification_Time = 2131755286;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755287;
        public static final int TextAppearance_Compat_Notification_Title = 2131755288;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755289;
        public static final int Widget_Compat_NotificationActionContainer = 2131755415;
        public static final int Widget_Compat_NotificationActionText = 2131755416;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968775, 2130968783, 2130968784, 2130968785, 2130969029};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
