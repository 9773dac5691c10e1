package com.tormedor.bwgk_app_android;

// Resource constants class R. The nested classes for anim, array, attr and color
// each hold the resource IDs for that kind of resource.
public final class R {

    public static final class anim {
        public static final int anim_not_change = 0x7f040000;
        public static final int buttomtip_in = 0x7f040001;
        public static final int buttomtip_out = 0x7f040002;
        public static final int ccp_push_up_in = 0x7f040003;
        public static final int ccp_switch_down_out = 0x7f040004;
        public static final int common_slide_left_in = 0x7f040005;
        public static final int common_slide_left_out = 0x7f040006;
        public static final int common_slide_right_in = 0x7f040007;
        public static final int common_slide_right_out = 0x7f040008;
        public static final int fade_in_property_anim = 0x7f040009;
        public static final int loading = 0x7f04000a;
        public static final int pop_in = 0x7f04000b;
        public static final int pop_out = 0x7f04000c;
        public static final int property_anim = 0x7f04000d;
        public static final int push_down_out = 0x7f04000e;
        public static final int push_empty_out = 0x7f04000f;
        public static final int slide_left_in = 0x7f040010;
        public static final int slide_left_out = 0x7f040011;
        public static final int slide_right_in = 0x7f040012;
        public static final int slide_right_out = 0x7f040013;
        public static final int translate_down = 0x7f040014;
        public static final int translate_up = 0x7f040015;
        public static final int video_push_down_out = 0x7f040016;
        public static final int video_push_up_in = 0x7f040017;
    }

    public static final class array {
        public static final int Codec_call = 0x7f0a0008;
        public static final int _take_chat_arr = 0x7f0a000a;
        public static final int change_voice_arr = 0x7f0a0011;
        public static final int chat_call = 0x7f0a0004;
        public static final int chat_menu = 0x7f0a0003;
        public static final int create_group_type_code = 0x7f0a000f;
        public static final int create_group_type_content = 0x7f0a0010;
        public static final int emoji_code = 0x7f0a0001;
        public static final int emoji_code_file = 0x7f0a0000;
        public static final int group_join_model = 0x7f0a0002;
        public static final int ktad_chat_call = 0x7f0a0005;
        public static final int meeting_control = 0x7f0a000c;
        public static final int meeting_tone_type = 0x7f0a000e;
        public static final int meeting_type = 0x7f0a000d;
        public static final int role_controller_multi = 0x7f0a0007;
        public static final int role_controller_one = 0x7f0a0006;
        public static final int take_chat_arr = 0x7f0a0009;
        public static final int take_chat_fire_msg = 0x7f0a000b;
    }

    public static final class attr {
        public static final int CCPactionMenuTextAppearance = 0x7f010001;
        public static final int CCPactionMenuTextColor = 0x7f010002;
        public static final int Spinner_DropDownTitle = 0x7f01002c;
        public static final int Spinner_item = 0x7f01002b;
        public static final int SwipeBackLayoutStyle = 0x7f010029;
        public static final int attrBgSelectedLetter = 0x7f01000e;
        public static final int attrIconCall = 0x7f010000;
        public static final int call_direct = 0x7f01002a;
        public static final int content_margin = 0x7f010004;
        public static final int content_marginBottom = 0x7f010008;
        public static final int content_marginLeft = 0x7f010005;
        public static final int content_marginRight = 0x7f010006;
        public static final int content_marginTop = 0x7f010007;
        public static final int dot_count = 0x7f010009;
        public static final int dot_selected = 0x7f01000a;
        public static final int edge_flag = 0x7f010025;
        public static final int edge_size = 0x7f010024;
        public static final int emojiconSize = 0x7f010020;
        public static final int emojiconTextLength = 0x7f010022;
        public static final int emojiconTextStart = 0x7f010021;
        public static final int emojiconUseSystemDefault = 0x7f010023;
        public static final int foreground = 0x7f010003;
        public static final int form_hint = 0x7f01000d;
        public static final int form_layout = 0x7f01000b;
        public static final int form_title = 0x7f01000c;
        public static final int itemMargin = 0x7f01002e;
        public static final int item_accessoryType = 0x7f010011;
        public static final int item_detailText = 0x7f010010;
        public static final int item_showDivider = 0x7f010012;
        public static final int item_titleText = 0x7f01000f;
        public static final int normal_bg_res = 0x7f01002f;
        public static final int numColumns = 0x7f01002d;
        public static final int ptrAnimationStyle = 0x7f01001f;
        public static final int ptrDrawable = 0x7f010019;
        public static final int ptrDrawableBottom = 0x7f01001b;
        public static final int ptrDrawableTop = 0x7f01001a;
        public static final int ptrHeaderBackground = 0x7f010014;
        public static final int ptrHeaderSubTextColor = 0x7f010016;
        public static final int ptrHeaderTextAppearance = 0x7f01001d;
        public static final int ptrHeaderTextColor = 0x7f010015;
        public static final int ptrMode = 0x7f010017;
        public static final int ptrOverScroll = 0x7f01001c;
        public static final int ptrRefreshableViewBackground = 0x7f010013;
        public static final int ptrShowIndicator = 0x7f010018;
        public static final int ptrSubHeaderTextAppearance = 0x7f01001e;
        public static final int selected_bg_res = 0x7f010030;
        public static final int shadow_bottom = 0x7f010028;
        public static final int shadow_left = 0x7f010026;
        public static final int shadow_right = 0x7f010027;
    }

    public static final class color {
        public static final int abc_search_url_text_holo = 0x7f080107;
        public static final int abc_search_url_text_normal = 0x7f080093;
        public static final int abc_search_url_text_pressed = 0x7f080095;
        public static final int abc_search_url_text_selected = 0x7f080094;
        public static final int action_bar_tittle_color = 0x7f0800b7;
        public static final int actionbar_bg_color = 0x7f0800a0;
        public static final int actionbar_devider_color = 0x7f0800a4;
        public static final int actionbar_selector_color = 0x7f08009f;
        public static final int actionbar_text_white_selector = 0x7f080108;
        public static final int album_ui_bg = 0x7f0800c5;
        public static final int aliceblue = 0x7f08002c;
        public static final int antiquewhite = 0x7f080022;
        public static final int aqua = 0x7f080082;
        public static final int aquamarine = 0x7f080063;
        public static final int azure = 0x7f08002a;
        public static final int background_dark = 0x7f08009c;
        public static final int beige = 0x7f080027;
        public static final int bg_bottom_tip = 0x7f0800ca;
        public static final int bg_warning = 0x7f0800cb;
        public static final int bisque = 0x7f08000d;
        public static final int black = 0x7f080091;
        public static final int blanchedalmond = 0x7f08000b;
        public static final int blue = 0x7f08008d;
        public static final int blueviolet = 0x7f08005b;
        public static final int bottom_notepad_panel_bg = 0x7f0800c6;
        public static final int bright_foreground_light = 0x7f08009d;
        public static final int bright_foreground_light_disabled = 0x7f08009e;
        public static final int brown = 0x7f080050;
        public static final int btn_dialog = 0x7f080109;
        public static final int burlywood = 0x7f080034;
        public static final int cadetblue = 0x7f080071;
        public static final int ccp_alert_bg = 0x7f0800db;
        public static final int ccp_attentoin_color = 0x7f0800b1;
        public static final int ccp_button_text = 0x7f08010a;
        public static final int ccp_developer_normal = 0x7f0800e0;
        public static final int ccp_developer_pressed = 0x7f0800e1;
        public static final int ccp_experience_normal = 0x7f0800e2;
        public static final int ccp_experience_pressed = 0x7f0800e3;
        public static final int ccp_green = 0x7f0800a7;
        public static final int ccp_green_alpha = 0x7f0800aa;
        public static final int ccp_list_textcolor_three = 0x7f08010b;
        public static final int ccp_list_textcolor_time = 0x7f08010c;
        public static final int ccp_pref_summary = 0x7f08010d;
        public static final int ccp_pref_title = 0x7f08010e;
        public static final int ccp_style_one_btn_text = 0x7f08010f;
        public static final int ccp_style_two_btn_text = 0x7f080110;
        public static final int ccp_title_btn_text = 0x7f080111;
        public static final int ccp_translucent_half = 0x7f0800dc;
        public static final int ccp_video_transparent = 0x7f0800dd;
        public static final int chartreuse = 0x7f080064;
        public static final int chatroom_user_displayname_color = 0x7f0800ae;
        public static final int chocolate = 0x7f08003f;
        public static final int common_popup_menu_list_divider = 0x7f0800b3;
        public static final int common_top_bar_right_string_color = 0x7f080112;
        public static final int coral = 0x7f080017;
        public static final int cornflowerblue = 0x7f080070;
        public static final int cornsilk = 0x7f080007;
        public static final int crimson = 0x7f080037;
        public static final int cyan = 0x7f080083;
        public static final int darkGrey = 0x7f0800df;
        public static final int darkRed = 0x7f0800de;
        public static final int darkblue = 0x7f08008f;
        public static final int darkcyan = 0x7f080089;
        public static final int darkgoldenrod = 0x7f080047;
        public static final int darkgray = 0x7f08004e;
        public static final int darkgreen = 0x7f08008c;
        public static final int darkgrey = 0x7f08004f;
        public static final int darkkhaki = 0x7f080044;
        public static final int darkmagenta = 0x7f080059;
        public static final int darkolivegreen = 0x7f080072;
        public static final int darkorange = 0x7f080016;
        public static final int darkorchid = 0x7f080052;
        public static final int darkred = 0x7f08005a;
        public static final int darksalmon = 0x7f080031;
        public static final int darkseagreen = 0x7f080057;
        public static final int darkslateblue = 0x7f080075;
        public static final int darkslategray = 0x7f08007b;
        public static final int darkslategrey = 0x7f08007c;
        public static final int darkturquoise = 0x7f080087;
        public static final int darkviolet = 0x7f080054;
        public static final int deeppink = 0x7f08001b;
        public static final int deepskyblue = 0x7f080088;
        public static final int devideline_listview = 0x7f0800c8;
        public static final int dialog_backgroud_full = 0x7f0800c2;
        public static final int dialog_background = 0x7f0800bc;
        public static final int dialog_btn_normal = 0x7f0800bf;
        public static final int dialog_btn_press = 0x7f0800bd;
        public static final int dialog_divider = 0x7f0800be;
        public static final int dialog_item_normal = 0x7f0800c0;
        public static final int dialog_item_press = 0x7f0800c1;
        public static final int dialog_transparent = 0x7f0800a6;
        public static final int dimgray = 0x7f08006d;
        public static final int dimgrey = 0x7f08006e;
        public static final int dodgerblue = 0x7f080080;
        public static final int ec_grey_btn_color_disable = 0x7f0800d4;
        public static final int ec_grey_btn_color_normal = 0x7f0800d2;
        public static final int ec_grey_btn_color_pressed = 0x7f0800d3;
        public static final int ec_grey_btn_stroke_color_disable = 0x7f0800d7;
        public static final int ec_grey_btn_stroke_color_normal = 0x7f0800d5;
        public static final int ec_grey_btn_stroke_color_pressed = 0x7f0800d6;
        public static final int ec_grey_btn_text_color = 0x7f080113;
        public static final int ec_normal_text_color_disable = 0x7f0800d1;
        public static final int ec_voip_interface_text_color = 0x7f0800cf;
        public static final int ec_voip_talk_bg_color = 0x7f0800d0;
        public static final int edit_save_btn_color_click = 0x7f0800b5;
        public static final int edit_save_btn_color_disable = 0x7f0800b4;
        public static final int edit_save_btn_text_color = 0x7f080114;
        public static final int fav_click_color = 0x7f080101;
        public static final int firebrick = 0x7f080048;
        public static final int floralwhite = 0x7f080005;
        public static final int footer_text_color = 0x7f0800ad;
        public static final int forestgreen = 0x7f08007e;
        public static final int forgetpwd = 0x7f0800ff;
        public static final int form_hint_text_color = 0x7f0800b0;
        public static final int fuchsia = 0x7f08001c;
        public static final int gainsboro = 0x7f080036;
        public static final int ghostwhite = 0x7f080024;
        public static final int gold = 0x7f080011;
        public static final int goldenrod = 0x7f080039;
        public static final int gray = 0x7f08005e;
        public static final int gray01 = 0x7f0800f5;
        public static final int gray02 = 0x7f0800f6;
        public static final int gray03 = 0x7f0800f7;
        public static final int gray04 = 0x7f0800f8;
        public static final int gray05 = 0x7f0800f9;
        public static final int gray06 = 0x7f0800fa;
        public static final int gray07 = 0x7f0800fb;
        public static final int green = 0x7f08008b;
        public static final int green01 = 0x7f0800e4;
        public static final int green02 = 0x7f0800e5;
        public static final int green03 = 0x7f0800e6;
        public static final int green04 = 0x7f0800e7;
        public static final int green05 = 0x7f0800e8;
        public static final int green_btn_color_disable = 0x7f080096;
        public static final int green_btn_color_pressed = 0x7f080098;
        public static final int green_title = 0x7f080092;
        public static final int greenyellow = 0x7f08004c;
        public static final int grey = 0x7f08005f;
        public static final int grey_btn_text_color = 0x7f080115;
        public static final int hint_color_white_bg = 0x7f0800c7;
        public static final int hint_text_color = 0x7f0800a3;
        public static final int hint_text_color_dark_bg = 0x7f0800af;
        public static final int honeydew = 0x7f08002b;
        public static final int hotpink = 0x7f080018;
        public static final int indianred = 0x7f080041;
        public static final int indigo = 0x7f080073;
        public static final int ivory = 0x7f080001;
        public static final int khaki = 0x7f08002d;
        public static final int last_msg_tv_color = 0x7f0800ac;
        public static final int launcher_tab_text_color = 0x7f0800a8;
        public static final int launcher_tab_text_color_press = 0x7f0800a9;
        public static final int launcher_tab_text_selector = 0x7f080116;
        public static final int lavender = 0x7f080032;
        public static final int lavenderblush = 0x7f080009;
        public static final int lawngreen = 0x7f080065;
        public static final int lemonchiffon = 0x7f080006;
        public static final int light_text_color = 0x7f08009b;
        public static final int lightblue = 0x7f08004d;
        public static final int lightcoral = 0x7f08002e;
        public static final int lightcyan = 0x7f080033;
        public static final int lightgoldenrodyellow = 0x7f080020;
        public static final int lightgray = 0x7f08003c;
        public static final int lightgreen = 0x7f080056;
        public static final int lightgrey = 0x7f08003d;
        public static final int lightpink = 0x7f080013;
        public static final int lightsalmon = 0x7f080015;
        public static final int lightseagreen = 0x7f08007f;
        public static final int lightskyblue = 0x7f08005c;
        public static final int lightslategray = 0x7f080067;
        public static final int lightslategrey = 0x7f080068;
        public static final int lightsteelblue = 0x7f08004a;
        public static final int lightyellow = 0x7f080002;
        public static final int lime = 0x7f080085;
        public static final int limegreen = 0x7f08007a;
        public static final int linen = 0x7f080021;
        public static final int link_color = 0x7f0800cd;
        public static final int list_devider_color = 0x7f0800a1;
        public static final int list_divider = 0x7f080097;
        public static final int login_btn_text = 0x7f080117;
        public static final int lucen = 0x7f0800fe;
        public static final int magenta = 0x7f08001d;
        public static final int maroon = 0x7f080062;
        public static final int mediumaquamarine = 0x7f08006f;
        public static final int mediumblue = 0x7f08008e;
        public static final int mediumorchid = 0x7f080046;
        public static final int mediumpurple = 0x7f080055;
        public static final int mediumseagreen = 0x7f080079;
        public static final int mediumslateblue = 0x7f080066;
        public static final int mediumspringgreen = 0x7f080086;
        public static final int mediumturquoise = 0x7f080074;
        public static final int mediumvioletred = 0x7f080042;
        public static final int menu_pressed_color = 0x7f0800c9;
        public static final int midnightblue = 0x7f080081;
        public static final int mintcream = 0x7f080025;
        public static final int mistyrose = 0x7f08000c;
        public static final int moccasin = 0x7f08000e;
        public static final int navajowhite = 0x7f08000f;
        public static final int navpage = 0x7f0800ab;
        public static final int navy = 0x7f080090;
        public static final int normal_text_color = 0x7f08009a;
        public static final int normal_text_color_disable = 0x7f0800d9;
        public static final int oldlace = 0x7f08001f;
        public static final int olive = 0x7f080060;
        public static final int olivedrab = 0x7f08006b;
        public static final int operation_btn_color_selector = 0x7f080118;
        public static final int orange = 0x7f080014;
        public static final int orangered = 0x7f08001a;
        public static final int orchid = 0x7f08003a;
        public static final int pa_item_bg = 0x7f080100;
        public static final int palegoldenrod = 0x7f08002f;
        public static final int palegreen = 0x7f080053;
        public static final int paleturquoise = 0x7f08004b;
        public static final int palevioletred = 0x7f080038;
        public static final int papayawhip = 0x7f08000a;
        public static final int peachpuff = 0x7f080010;
        public static final int peru = 0x7f080040;
        public static final int picker_bg_floder_press = 0x7f080106;
        public static final int picker_floder_name_color_selector = 0x7f080119;
        public static final int picker_white = 0x7f080105;
        public static final int pink = 0x7f080012;
        public static final int plum = 0x7f080035;
        public static final int powderblue = 0x7f080049;
        public static final int primary_text_light = 0x7f08011a;
        public static final int progress_horizontal_green = 0x7f0800a2;
        public static final int purple = 0x7f080061;
        public static final int red = 0x7f08001e;
        public static final int red01 = 0x7f0800f1;
        public static final int red02 = 0x7f0800f2;
        public static final int redViolet01 = 0x7f0800f3;
        public static final int redViolet02 = 0x7f0800f4;
        public static final int red_btn_color_disable = 0x7f0800ba;
        public static final int red_btn_color_normal = 0x7f0800b8;
        public static final int red_btn_color_pressed = 0x7f0800b9;
        public static final int rosybrown = 0x7f080045;
        public static final int royalblue = 0x7f080077;
        public static final int saddlebrown = 0x7f080058;
        public static final int salmon = 0x7f080023;
        public static final int sandybrown = 0x7f080029;
        public static final int seaShell = 0x7f080008;
        public static final int seagreen = 0x7f08007d;
        public static final int service_normal_color = 0x7f0800ce;
        public static final int sienna = 0x7f080051;
        public static final int sign_mood_nomal = 0x7f080103;
        public static final int sign_mood_nomal_0 = 0x7f080104;
        public static final int sign_mood_selected = 0x7f080102;
        public static final int silver = 0x7f080043;
        public static final int skyblue = 0x7f08005d;
        public static final int slateblue = 0x7f08006c;
        public static final int slategray = 0x7f080069;
        public static final int slategrey = 0x7f08006a;
        public static final int small_line_color = 0x7f0800b6;
        public static final int snow = 0x7f080004;
        public static final int springgreen = 0x7f080084;
        public static final int steelblue = 0x7f080076;
        public static final int sub_text_dial = 0x7f08011b;
        public static final int system_msg_nikename_color = 0x7f08011c;
        public static final int tan = 0x7f08003e;
        public static final int teal = 0x7f08008a;
        public static final int text_content = 0x7f0800bb;
        public static final int text_desc = 0x7f0800c3;
        public static final int text_disabled = 0x7f0800b2;
        public static final int text_title = 0x7f0800c4;
        public static final int text_warning = 0x7f0800cc;
        public static final int thistle = 0x7f08003b;
        public static final int tomato = 0x7f080019;
        public static final int translucent01 = 0x7f0800fc;
        public static final int translucent02 = 0x7f0800fd;
        public static final int transparent = 0x7f080099;
        public static final int turquoise = 0x7f080078;
        public static final int video_notify_original_state = 0x7f0800da;
        public static final int violet = 0x7f080030;
        public static final int violet01 = 0x7f0800e9;
        public static final int violet02 = 0x7f0800ea;
        public static final int violet03 = 0x7f0800eb;
        public static final int violet04 = 0x7f0800ec;
        public static final int voice_conv_textcolor = 0x7f08011d;
        public static final int voice_conv_time_textcolor = 0x7f08011e;
        public static final int voice_pref_title = 0x7f08011f;
        public static final int voip_interface_text_color = 0x7f0800d8;
        public static final int wheat = 0x7f080028;
        public static final int white = 0x7f080000;
        public static final int white_color_disable = 0x7f0800a5;
        public static final int white_color_selector = 0x7f080120;
        public static final int whitesmoke = 0x7f080026;
        public static final int yellow = 0x7f080003;
        public static final int yellow01 = 0x7f0800ef;
        public static final int yellow02 = 0x7f0800f0;
        public static final int yellowGreen01 = 0x7f0800ed;
        public static final int yellowGreen02 = 0x7f0800ee;
    }

    public static final class dimen {
        /** Default screen margins.
        */
        public static final int activity_horizontal_margin=0x7f0b0000;
        public static final int activity_vertical_margin=0x7f0b0001;
        public static final int abc_config_prefDialogWidth=0x7f0b0002;
        public static final int abc_action_bar_stacked_tab_max_width=0x7f0b0003;
        public static final int abc_action_bar_default_height=0x7f0b0004;
        public static final int abc_action_bar_icon_vertical_padding=0x7f0b0005;
        /**  Actionbar text size
         */
        public static final int abc_action_bar_title_text_size=0x7f0b0006;
        public static final int abc_action_bar_subtitle_text_size=0x7f0b0007;
        public static final int abc_action_bar_subtitle_top_margin=0x7f0b0008;
        public static final int abc_action_bar_subtitle_bottom_margin=0x7f0b0009;
        public static final int abc_action_button_min_width=0x7f0b000a;
        /**  Maximum height for a stacked tab bar as part of the
             action bar. 
        */
        public static final int abc_action_bar_stacked_max_height=0x7f0b000b;
        public static final int abc_panel_menu_list_width=0x7f0b000c;
        public static final int abc_search_view_text_min_width=0x7f0b000d;
        public static final int abc_search_view_preferred_width=0x7f0b000e;
        public static final int abc_dropdownitem_text_padding_left=0x7f0b000f;
        public static final int abc_dropdownitem_text_padding_right=0x7f0b0010;
        public static final int abc_dropdownitem_icon_width=0x7f0b0011;
        public static final int NormalTextSize=0x7f0b0012;
        public static final int InputEditTextMinHeight=0x7f0b0013;
        public static final int BasicPaddingSize=0x7f0b0014;
        public static final int NormalPadding=0x7f0b0015;
        public static final int HintTextSize=0x7f0b0016;
        public static final int SmallPadding=0x7f0b0017;
        /**  List height.
        */
        public static final int SmallListHeight=0x7f0b0018;
        public static final int LargestPadding=0x7f0b0019;
        /**  Tab bar height.
        */
        public static final int DefaultTabbarHeight=0x7f0b001f;
        public static final int SmallTextSize=0x7f0b001a;
        public static final int BigTextSize=0x7f0b001c;
        /**  Basic horizontal progress bar height.
        */
        public static final int big_horizontal_progress_height=0x7f0b001b;
        public static final int SmallestTextSize=0x7f0b001e;
        public static final int SmallestPadding=0x7f0b001d;
        public static final int DefaultActionbarHeightPort=0x7f0b0029;
        public static final int DefaultActionbarHeightLand=0x7f0b002a;
        public static final int ButtonCornerSize=0x7f0b0028;
        public static final int SmallButtonWidth=0x7f0b0026;
        public static final int SmallButtonHeight=0x7f0b0027;
        public static final int NormalButtonHeight=0x7f0b0022;
        public static final int DividerHeight=0x7f0b0023;
        public static final int LargerPadding=0x7f0b0024;
        public static final int LargePadding=0x7f0b0025;
        /**  Normal height.
        */
        public static final int NormalListHeight=0x7f0b002c;
        /**  Normal avatar wrap size.
        */
        public static final int NormalAvatarWrapSize=0x7f0b002b;
        public static final int LargestListHeight=0x7f0b002d;
        public static final int SmallerTextSize=0x7f0b0031;
        /**  Standard value: 1*dp.
        */
        public static final int OneDPPadding=0x7f0b0030;
        public static final int NormalAvatarSize=0x7f0b002f;
        public static final int SmallerPadding=0x7f0b002e;
        public static final int ChattingContentMinHeight=0x7f0b0032;
        public static final int CheckBoxWidth=0x7f0b0033;
        public static final int CheckBoxHeight=0x7f0b0034;
        public static final int ChattingFootSwitcherWidth=0x7f0b0035;
        public static final int ChattingFootPaddingBottom=0x7f0b0036;
        public static final int ChattingFootSendMargin=0x7f0b0037;
        public static final int ChattingFootEditMaxHeigh=0x7f0b0038;
        public static final int ChattingFootEditMinHeigh=0x7f0b0039;
        public static final int ChattingFootSendHeight=0x7f0b003a;
        public static final int ChattingFootVoiceHeight=0x7f0b003b;
        public static final int ChattingFootSendMinWidth=0x7f0b003d;
        public static final int ChattingFootSmallerPadding=0x7f0b003c;
        public static final int emoji_panel_tab_height=0x7f0b003e;
        public static final int emoji_largh_item_height=0x7f0b003f;
        public static final int emoji_panel_tab_image_size=0x7f0b0040;
        public static final int LittlePadding=0x7f0b0041;
        public static final int FixedTitleWidth=0x7f0b0042;
        public static final int AddressScrollBarWidth=0x7f0b0043;
        public static final int popup_menu_item_width=0x7f0b0044;
        public static final int popup_menu_item_height=0x7f0b0045;
        public static final int popup_menu_item_minHeight=0x7f0b0046;
        public static final int popup_menu_image_margin_left=0x7f0b0047;
        public static final int popup_menu_image_margin_right=0x7f0b0049;
        public static final int popup_menu_image_margin_top=0x7f0b0048;
        public static final int popup_menu_image_margin_bottom=0x7f0b004a;
        public static final int topbar_content_height=0x7f0b004b;
        public static final int btn_topbar_layout_minwidth=0x7f0b004c;
        public static final int btn_topbar_marginHorizontal=0x7f0b004d;
        public static final int btn_topbar_minwidth=0x7f0b004e;
        public static final int btn_topbar_paddingHorizontal=0x7f0b004f;
        public static final int topbar_height=0x7f0b0050;
        /**  Text size.
        */
        public static final int ActionBarTextSize=0x7f0b0056;
        public static final int dialog_round_radius=0x7f0b0057;
        public static final int ccp_button_text_size=0x7f0b0020;
        public static final int primary_text_size=0x7f0b0021;
        public static final int view_space=0x7f0b0052;
        public static final int TitleTextSize=0x7f0b0051;
        public static final int ContactAvatarSize=0x7f0b0053;
        public static final int ContactListHeight=0x7f0b0054;
        /**  List height.
        */
        public static final int MediumListHeight=0x7f0b0055;
        public static final int dialog_padding=0x7f0b0058;
        public static final int dialog_edittext_height=0x7f0b0059;
        public static final int text_view_content=0x7f0b005a;
        /**  Basic icon size
        */
        public static final int NormalIconSize=0x7f0b005b;
        public static final int bladeview_fontsize=0x7f0b005c;
        public static final int bladeview_popup_fontsize=0x7f0b005d;
        public static final int bladeview_popup_height=0x7f0b005e;
        public static final int NormalButtonWidth=0x7f0b005f;
        public static final int MinDialogWidth=0x7f0b0060;
        public static final int text_list_title=0x7f0b0061;
        public static final int text_list_desc=0x7f0b0062;
        public static final int ChatAvatarWrapSize=0x7f0b0065;
        public static final int Emoji_icon_size=0x7f0b0067;
        public static final int SmallAvatarSize=0x7f0b0066;
        public static final int message_editor_hight=0x7f0b0064;
        public static final int shape_corners=0x7f0b0063;
        public static final int small_text_size=0x7f0b0069;
        public static final int title_large_text_size=0x7f0b0068;
        public static final int title_text_size=0x7f0b006a;
        public static final int primary_margin_space=0x7f0b006f;
        public static final int small_margin_space=0x7f0b006e;
        public static final int mode_sub_desc_space=0x7f0b006c;
        public static final int mode_desc_space=0x7f0b006d;
        public static final int ccp_item_space=0x7f0b006b;
        public static final int secondary_margin_space=0x7f0b0072;
        public static final int ccp_capacity_launcher_space=0x7f0b0073;
        public static final int ccp_icontext_item_height=0x7f0b0074;
        public static final int ccp_capacity_item_width=0x7f0b0075;
        public static final int actions_item_font=0x7f0b0076;
        public static final int actions_item_drawablePaddding=0x7f0b0077;
        public static final int title_font=0x7f0b0078;
        public static final int title_config_font=0x7f0b0079;
        public static final int title_config_item_font=0x7f0b007a;
        public static final int down_up_icon_space=0x7f0b0070;
        public static final int ccp_notice_statusbar=0x7f0b0071;
        public static final int list_divider_height=0x7f0b007b;
        /** Font sizes.
        */
        public static final int size_large=0x7f0b007c;
        public static final int size_big=0x7f0b007d;
        public static final int size_top_title_size=0x7f0b007f;
        public static final int size_medium=0x7f0b007e;
        public static final int size_small=0x7f0b0080;
        public static final int size_tiny=0x7f0b0081;
    }

    public static final class drawable {
        public static final int actionbar_bg=0x7f020000;
        public static final int actionbar_deletetext_icon=0x7f020001;
        public static final int actionbar_deletetext_icon_pressed=0x7f020002;
        public static final int actionbar_facefriend_icon=0x7f020003;
        public static final int actionbar_icon=0x7f020004;
        public static final int actionbar_particular_icon=0x7f020005;
        public static final int add_contact=0x7f020006;
        public static final int add_contact_on=0x7f020007;
        public static final int add_contact_selector=0x7f020008;
        public static final int amp1=0x7f020009;
        public static final int amp2=0x7f02000a;
        public static final int amp3=0x7f02000b;
        public static final int amp4=0x7f02000c;
        public static final int amp5=0x7f02000d;
        public static final int amp6=0x7f02000e;
        public static final int amp7=0x7f02000f;
        public static final int animation_bg=0x7f020010;
        public static final int animation_box01=0x7f020011;
        public static final int animation_box02=0x7f020012;
        public static final int animation_box03=0x7f020013;
        public static final int animation_box04=0x7f020014;
        public static final int app_panel_pic_icon_shade_normal=0x7f020015;
        public static final int app_panel_pic_icon_shade_pressed=0x7f020016;
        public static final int app_panel_shade=0x7f020017;
        public static final int arrow=0x7f020018;
        public static final int attachment=0x7f020019;
        public static final int attachment_icon=0x7f02001a;
        public static final int attention=0x7f02001b;
        public static final int b_content=0x7f02001c;
        public static final int b_title=0x7f02001d;
        public static final int back_icon=0x7f02001e;
        public static final int background_black=0x7f02001f;
        public static final int background_black_normal=0x7f020020;
        public static final int background_black_pressed=0x7f020021;
        public static final int begin_video_conference=0x7f020022;
        public static final int bg=0x7f020023;
        public static final int bg_bottom_tip=0x7f020024;
        public static final int bg_common_toast=0x7f020025;
        public static final int bg_dialog_btnbar=0x7f020026;
        public static final int bg_dialog_listitem_selector=0x7f020027;
        public static final int bg_dialog_window=0x7f020028;
        public static final int big_selecter_disable_selected_icon=0x7f020029;
        public static final int big_selecter_disable_unselected_icon=0x7f02002a;
        public static final int big_selecter_selected_icon=0x7f02002b;
        public static final int big_selecter_unselected_icon=0x7f02002c;
        public static final int bottom_bar=0x7f02002d;
        public static final int bottombar_bg=0x7f02002e;
        public static final int btn_anquan=0x7f02002f;
        public static final int btn_back=0x7f020030;
        public static final int btn_camera_switching=0x7f020031;
        public static final int btn_check_off_disable=0x7f020032;
        public static final int btn_check_off_normal=0x7f020033;
        public static final int btn_check_on_disable=0x7f020034;
        public static final int btn_check_on_normal=0x7f020035;
        public static final int btn_dialog_center=0x7f020036;
        public static final int btn_dialog_center_normal=0x7f020037;
        public static final int btn_dialog_center_press=0x7f020038;
        public static final int btn_dialog_left=0x7f020039;
        public static final int btn_dialog_left_normal=0x7f02003a;
        public static final int btn_dialog_left_press=0x7f02003b;
        public static final int btn_dialog_right=0x7f02003c;
        public static final int btn_dialog_right_normal=0x7f02003d;
        public static final int btn_dialog_right_press=0x7f02003e;
        public static final int btn_dialog_single=0x7f02003f;
        public static final int btn_dialog_single_normal=0x7f020040;
        public static final int btn_dialog_single_press=0x7f020041;
        public static final int btn_duoxuan=0x7f020042;
        public static final int btn_fuwu=0x7f020043;
        public static final int btn_guankan=0x7f020044;
        public static final int btn_jiankang=0x7f020045;
        public static final int btn_play=0x7f020046;
        public static final int btn_play_big=0x7f020047;
        public static final int btn_selectcontact=0x7f020048;
        public static final int btn_shezhi=0x7f020049;
        public static final int btn_style_green=0x7f02004a;
        public static final int btn_style_grey=0x7f02004b;
        public static final int btn_style_red=0x7f02004c;
        public static final int btn_tuichu=0x7f02004d;
        public static final int btn_xinxi=0x7f02004e;
        public static final int btn_zhuye=0x7f02004f;
        public static final int call_button_accept=0x7f020050;
        public static final int call_button_reject=0x7f020051;
        public static final int call_interface_answer=0x7f020052;
        public static final int call_interface_background_01=0x7f020053;
        public static final int call_interface_background_02=0x7f020054;
        public static final int call_interface_background_03=0x7f020055;
        public static final int call_interface_background_04=0x7f020056;
        public static final int call_interface_bg_01=0x7f020057;
        public static final int call_interface_bg_02=0x7f020058;
        public static final int call_interface_bg_04=0x7f020059;
        public static final int call_interface_black_button=0x7f02005a;
        public static final int call_interface_diaerpad=0x7f02005b;
        public static final int call_interface_diaerpad_on=0x7f02005c;
        public static final int call_interface_dividing_line=0x7f02005d;
        public static final int call_interface_green_button=0x7f02005e;
        public static final int call_interface_green_button_on=0x7f02005f;
        public static final int call_interface_hands_free=0x7f020060;
        public static final int call_interface_hands_free_on=0x7f020061;
        public static final int call_interface_hang_up=0x7f020062;
        public static final int call_interface_head_portrait=0x7f020063;
        public static final int call_interface_mute=0x7f020064;
        public static final int call_interface_mute_on=0x7f020065;
        public static final int call_interface_non_red_button=0x7f020066;
        public static final int call_interface_red_button=0x7f020067;
        public static final int call_interface_red_button_on=0x7f020068;
        public static final int call_interface_refuse=0x7f020069;
        public static final int call_transfer_icon=0x7f02006a;
        public static final int call_transfer_icon_on=0x7f02006b;
        public static final int camera_switch=0x7f02006c;
        public static final int camera_switch_back_normal=0x7f02006d;
        public static final int camera_switch_back_pressed=0x7f02006e;
        public static final int camera_switch_back_selector=0x7f02006f;
        public static final int camera_switch_font_normal=0x7f020070;
        public static final int camera_switch_font_pressed=0x7f020071;
        public static final int camera_switch_font_selector=0x7f020072;
        public static final int capability_file_icon=0x7f020073;
        public static final int cb_bg_checked=0x7f020074;
        public static final int cb_bg_unchecked=0x7f020075;
        public static final int cb_check=0x7f020076;
        public static final int ccp_btn_grey_disable=0x7f020077;
        public static final int ccp_btn_grey_normal=0x7f020078;
        public static final int ccp_btn_grey_press=0x7f020079;
        public static final int ccp_btn_style_one_focused=0x7f02007a;
        public static final int ccp_button_style_one=0x7f02007b;
        public static final int ccp_chat_listitem=0x7f02007c;
        public static final int ccp_chat_mute_notify_pressed=0x7f02007d;
        public static final int ccp_checkbox_big_btn=0x7f02007e;
        public static final int ccp_checkbox_btn=0x7f02007f;
        public static final int ccp_dialog_background=0x7f020080;
        public static final int ccp_dialog_button_normal=0x7f020081;
        public static final int ccp_dialog_button_pressed=0x7f020082;
        public static final int ccp_dialog_cancel=0x7f020083;
        public static final int ccp_dialog_cancel_normal=0x7f020084;
        public static final int ccp_dialog_special=0x7f020085;
        public static final int ccp_dialog_special_normal=0x7f020086;
        public static final int ccp_dialog_special_pressed=0x7f020087;
        public static final int ccp_listitem=0x7f020088;
        public static final int ccp_ofm_menu_bg=0x7f020089;
        public static final int ccp_progress_horizontal=0x7f02008a;
        public static final int ccp_style_alert_dialog_button=0x7f02008b;
        public static final int ccp_style_one_disabled=0x7f02008c;
        public static final int ccp_style_one_normal=0x7f02008d;
        public static final int ccp_style_one_pressed=0x7f02008e;
        public static final int ccp_title_btn_phone=0x7f02008f;
        public static final int ccp_trans=0x7f020090;
        public static final int chat_from_bg_normal=0x7f020091;
        public static final int chat_from_bg_pressed=0x7f020092;
        public static final int chat_from_img_bg_normal=0x7f020093;
        public static final int chat_from_img_bg_pressed=0x7f020094;
        public static final int chat_from_mask_bg=0x7f020095;
        public static final int chat_img_from_bg_mask_press=0x7f020096;
        public static final int chat_img_from_default_bg=0x7f020097;
        public static final int chat_img_to_bg_mask_press=0x7f020098;
        public static final int chat_input_text_notify_normal=0x7f020099;
        public static final int chat_location_normal=0x7f02009a;
        public static final int chat_mute_notify_normal=0x7f02009b;
        public static final int chat_mute_notify_title_icon=0x7f02009c;
        public static final int chat_send_btn=0x7f02009d;
        public static final int chat_sender_preview=0x7f02009e;
        public static final int chat_tips_bg=0x7f02009f;
        public static final int chat_to_bg_normal=0x7f0200a0;
        public static final int chat_to_bg_normal_alpha=0x7f0200a1;
        public static final int chat_to_bg_pressed=0x7f0200a2;
        public static final int chat_to_img_bg_normal=0x7f0200a3;
        public static final int chat_to_img_bg_normal_alpha=0x7f0200a4;
        public static final int chat_to_img_bg_pressed=0x7f0200a5;
        public static final int chat_to_mask_bg=0x7f0200a6;
        public static final int chatfrom_bg=0x7f0200a7;
        public static final int chatfrom_bg_voice_downloading=0x7f0200a8;
        public static final int chatfrom_bg_voice_downloading_back=0x7f0200a9;
        public static final int chatfrom_img_bg=0x7f0200aa;
        public static final int chatfrom_voice_playing=0x7f0200ab;
        public static final int chatfrom_voice_playing_f1=0x7f0200ac;
        public static final int chatfrom_voice_playing_f2=0x7f0200ad;
        public static final int chatfrom_voice_playing_f3=0x7f0200ae;
        public static final int chatroom_mike_icon=0x7f0200af;
        public static final int chatroom_speaker=0x7f0200b0;
        public static final int chatroom_unspeaker=0x7f0200b1;
        public static final int chatroom_voice_icon=0x7f0200b2;
        public static final int chatting_biaoqing_btn_enable=0x7f0200b3;
        public static final int chatting_biaoqing_btn_normal=0x7f0200b4;
        public static final int chatting_biaoqing_operation_enabled=0x7f0200b5;
        public static final int chatting_biaoqing_operation_normal=0x7f0200b6;
        public static final int chatting_setmode_biaoqing_btn=0x7f0200b7;
        public static final int chatting_setmode_keyboard_btn=0x7f0200b8;
        public static final int chatting_setmode_keyboard_btn_normal=0x7f0200b9;
        public static final int chatting_setmode_keyboard_btn_pressed=0x7f0200ba;
        public static final int chatting_setmode_voice_btn=0x7f0200bb;
        public static final int chatting_setmode_voice_btn_normal=0x7f0200bc;
        public static final int chatting_setmode_voice_btn_pressed=0x7f0200bd;
        public static final int chatto_bg=0x7f0200be;
        public static final int chatto_bg_voice_downloading=0x7f0200bf;
        public static final int chatto_img_bg=0x7f0200c0;
        public static final int chatto_voice_playing=0x7f0200c1;
        public static final int chatto_voice_playing_f1=0x7f0200c2;
        public static final int chatto_voice_playing_f2=0x7f0200c3;
        public static final int chatto_voice_playing_f3=0x7f0200c4;
        public static final int chatview_location_map=0x7f0200c5;
        public static final int comm_list_item_selector=0x7f0200c6;
        public static final int comm_list_item_selector_no_divider=0x7f0200c7;
        public static final int comm_settting_item_selector=0x7f0200c8;
        public static final int common_popup_menu_item=0x7f0200c9;
        public static final int common_top_bar_arrow_down=0x7f0200ca;
        public static final int common_top_bar_arrow_up=0x7f0200cb;
        public static final int confirm_dialog_bg2=0x7f0200cc;
        public static final int corners_bg=0x7f0200cd;
        public static final int create_video=0x7f0200ce;
        public static final int daycheckitem_bg=0x7f0200cf;
        public static final int dial_button_left_1_normal=0x7f0200d0;
        public static final int dial_button_left_1_pressed=0x7f0200d1;
        public static final int dialog_load=0x7f0200d2;
        public static final int dialup_keyboard_left_button_0=0x7f0200d3;
        public static final int ec_btn_style_grey=0x7f0200d4;
        public static final int ec_call_button_accept=0x7f0200d5;
        public static final int ec_call_button_reject=0x7f0200d6;
        public static final int ec_call_interface_answer=0x7f0200d7;
        public static final int ec_call_interface_background_01=0x7f0200d8;
        public static final int ec_call_interface_background_02=0x7f0200d9;
        public static final int ec_call_interface_background_03=0x7f0200da;
        public static final int ec_call_interface_background_04=0x7f0200db;
        public static final int ec_call_interface_bg_01=0x7f0200dc;
        public static final int ec_call_interface_bg_02=0x7f0200dd;
        public static final int ec_call_interface_bg_04=0x7f0200de;
        public static final int ec_call_interface_black_button=0x7f0200df;
        public static final int ec_call_interface_diaerpad=0x7f0200e0;
        public static final int ec_call_interface_diaerpad_on=0x7f0200e1;
        public static final int ec_call_interface_dividing_line=0x7f0200e2;
        public static final int ec_call_interface_green_button=0x7f0200e3;
        public static final int ec_call_interface_green_button_on=0x7f0200e4;
        public static final int ec_call_interface_hands_free=0x7f0200e5;
        public static final int ec_call_interface_hands_free_on=0x7f0200e6;
        public static final int ec_call_interface_hang_up=0x7f0200e7;
        public static final int ec_call_interface_head_portrait=0x7f0200e8;
        public static final int ec_call_interface_mute=0x7f0200e9;
        public static final int ec_call_interface_mute_on=0x7f0200ea;
        public static final int ec_call_interface_red_button=0x7f0200eb;
        public static final int ec_call_interface_red_button_on=0x7f0200ec;
        public static final int ec_call_interface_refuse=0x7f0200ed;
        public static final int ec_call_transfer_icon=0x7f0200ee;
        public static final int ec_call_transfer_icon_on=0x7f0200ef;
        public static final int ec_dial_button_left_1_normal=0x7f0200f0;
        public static final int ec_dial_button_left_1_pressed=0x7f0200f1;
        public static final int ec_dialup_keyboard_left_button_0=0x7f0200f2;
        public static final int ec_keyboard_digital_00=0x7f0200f3;
        public static final int ec_keyboard_digital_01=0x7f0200f4;
        public static final int ec_keyboard_digital_02=0x7f0200f5;
        public static final int ec_keyboard_digital_03=0x7f0200f6;
        public static final int emoji_1f45f=0x7f02027c;
        public static final int emoji_1f460=0x7f02027d;
        public static final int emoji_1f461=0x7f02027e;
        public static final int emoji_1f462=0x7f02027f;
        public static final int emoji_1f463=0x7f020280;
        public static final int emoji_1f464=0x7f020281;
        public static final int emoji_1f465=0x7f020282;
        public static final int emoji_1f466=0x7f020283;
        public static final int emoji_1f467=0x7f020284;
        public static final int emoji_1f468=0x7f020285;
        public static final int emoji_1f469=0x7f020286;
        public static final int emoji_1f46a=0x7f020287;
        public static final int emoji_1f46b=0x7f020288;
        public static final int emoji_1f46c=0x7f020289;
        public static final int emoji_1f46d=0x7f02028a;
        public static final int emoji_1f46e=0x7f02028b;
        public static final int emoji_1f46f=0x7f02028c;
        public static final int emoji_1f470=0x7f02028d;
        public static final int emoji_1f471=0x7f02028e;
        public static final int emoji_1f472=0x7f02028f;
        public static final int emoji_1f473=0x7f020290;
        public static final int emoji_1f474=0x7f020291;
        public static final int emoji_1f475=0x7f020292;
        public static final int emoji_1f476=0x7f020293;
        public static final int emoji_1f477=0x7f020294;
        public static final int emoji_1f478=0x7f020295;
        public static final int emoji_1f479=0x7f020296;
        public static final int emoji_1f47a=0x7f020297;
        public static final int emoji_1f47b=0x7f020298;
        public static final int emoji_1f47c=0x7f020299;
        public static final int emoji_1f47d=0x7f02029a;
        public static final int emoji_1f47e=0x7f02029b;
        public static final int emoji_1f47f=0x7f02029c;
        public static final int emoji_1f480=0x7f02029d;
        public static final int emoji_1f481=0x7f02029e;
        public static final int emoji_1f482=0x7f02029f;
        public static final int emoji_1f483=0x7f0202a0;
        public static final int emoji_1f484=0x7f0202a1;
        public static final int emoji_1f485=0x7f0202a2;
        public static final int emoji_1f486=0x7f0202a3;
        public static final int emoji_1f487=0x7f0202a4;
        public static final int emoji_1f488=0x7f0202a5;
        public static final int emoji_1f489=0x7f0202a6;
        public static final int emoji_1f48a=0x7f0202a7;
        public static final int emoji_1f48b=0x7f0202a8;
        public static final int emoji_1f48c=0x7f0202a9;
        public static final int emoji_1f48d=0x7f0202aa;
        public static final int emoji_1f48e=0x7f0202ab;
        public static final int emoji_1f48f=0x7f0202ac;
        public static final int emoji_1f490=0x7f0202ad;
        public static final int emoji_1f491=0x7f0202ae;
        public static final int emoji_1f492=0x7f0202af;
        public static final int emoji_1f493=0x7f0202b0;
        public static final int emoji_1f494=0x7f0202b1;
        public static final int emoji_1f495=0x7f0202b2;
        public static final int emoji_1f496=0x7f0202b3;
        public static final int emoji_1f497=0x7f0202b4;
        public static final int emoji_1f498=0x7f0202b5;
        public static final int emoji_1f499=0x7f0202b6;
        public static final int emoji_1f49a=0x7f0202b7;
        public static final int emoji_1f49b=0x7f0202b8;
        public static final int emoji_1f49c=0x7f0202b9;
        public static final int emoji_1f49d=0x7f0202ba;
        public static final int emoji_1f49e=0x7f0202bb;
        public static final int emoji_1f49f=0x7f0202bc;
        public static final int emoji_1f4a0=0x7f0202bd;
        public static final int emoji_1f4a1=0x7f0202be;
        public static final int emoji_1f4a2=0x7f0202bf;
        public static final int emoji_1f4a3=0x7f0202c0;
        public static final int emoji_1f4a4=0x7f0202c1;
        public static final int emoji_1f4a5=0x7f0202c2;
        public static final int emoji_1f4a6=0x7f0202c3;
        public static final int emoji_1f4a7=0x7f0202c4;
        public static final int emoji_1f4a8=0x7f0202c5;
        public static final int emoji_1f4a9=0x7f0202c6;
        public static final int emoji_1f4aa=0x7f0202c7;
        public static final int emoji_1f4ab=0x7f0202c8;
        public static final int emoji_1f4ac=0x7f0202c9;
        public static final int emoji_1f4ad=0x7f0202ca;
        public static final int emoji_1f4ae=0x7f0202cb;
        public static final int emoji_1f4af=0x7f0202cc;
        public static final int emoji_1f4b0=0x7f0202cd;
        public static final int emoji_1f4b1=0x7f0202ce;
        public static final int emoji_1f4b2=0x7f0202cf;
        public static final int emoji_1f4b3=0x7f0202d0;
        public static final int emoji_1f4b4=0x7f0202d1;
        public static final int emoji_1f4b5=0x7f0202d2;
        public static final int emoji_1f4b6=0x7f0202d3;
        public static final int emoji_1f4b7=0x7f0202d4;
        public static final int emoji_1f4b8=0x7f0202d5;
        public static final int emoji_1f4b9=0x7f0202d6;
        public static final int emoji_1f4ba=0x7f0202d7;
        public static final int emoji_1f4bb=0x7f0202d8;
        public static final int emoji_1f4bc=0x7f0202d9;
        public static final int emoji_1f4bd=0x7f0202da;
        public static final int emoji_1f4be=0x7f0202db;
        public static final int emoji_1f4bf=0x7f0202dc;
        public static final int emoji_1f4c0=0x7f0202dd;
        public static final int emoji_1f4c1=0x7f0202de;
        public static final int emoji_1f4c2=0x7f0202df;
        public static final int emoji_1f4c3=0x7f0202e0;
        public static final int emoji_1f4c4=0x7f0202e1;
        public static final int emoji_1f4c5=0x7f0202e2;
        public static final int emoji_1f4c6=0x7f0202e3;
        public static final int emoji_1f4c7=0x7f0202e4;
        public static final int emoji_1f4c8=0x7f0202e5;
        public static final int emoji_1f4c9=0x7f0202e6;
        public static final int emoji_1f4ca=0x7f0202e7;
        public static final int emoji_1f4cb=0x7f0202e8;
        public static final int emoji_1f4cc=0x7f0202e9;
        public static final int emoji_1f4cd=0x7f0202ea;
        public static final int emoji_1f4ce=0x7f0202eb;
        public static final int emoji_1f4cf=0x7f0202ec;
        public static final int emoji_1f4d0=0x7f0202ed;
        public static final int emoji_1f4d1=0x7f0202ee;
        public static final int emoji_1f4d2=0x7f0202ef;
        public static final int emoji_1f4d3=0x7f0202f0;
        public static final int emoji_1f4d4=0x7f0202f1;
        public static final int emoji_1f4d5=0x7f0202f2;
        public static final int emoji_1f4d6=0x7f0202f3;
        public static final int emoji_1f4d7=0x7f0202f4;
        public static final int emoji_1f4d8=0x7f0202f5;
        public static final int emoji_1f4d9=0x7f0202f6;
        public static final int emoji_1f4da=0x7f0202f7;
        public static final int emoji_1f4db=0x7f0202f8;
        public static final int emoji_1f4dc=0x7f0202f9;
        public static final int emoji_1f4dd=0x7f0202fa;
        public static final int emoji_1f4de=0x7f0202fb;
        public static final int emoji_1f4df=0x7f0202fc;
        public static final int emoji_1f4e0=0x7f0202fd;
        public static final int emoji_1f4e1=0x7f0202fe;
        public static final int emoji_1f4e2=0x7f0202ff;
        public static final int emoji_1f4e3=0x7f020300;
        public static final int emoji_1f4e4=0x7f020301;
        public static final int emoji_1f4e5=0x7f020302;
        public static final int emoji_1f4e6=0x7f020303;
        public static final int emoji_1f4e7=0x7f020304;
        public static final int emoji_1f4e8=0x7f020305;
        public static final int emoji_1f4e9=0x7f020306;
        public static final int emoji_1f4ea=0x7f020307;
        public static final int emoji_1f4eb=0x7f020308;
        public static final int emoji_1f4ec=0x7f020309;
        public static final int emoji_1f4ed=0x7f02030a;
        public static final int emoji_1f4ee=0x7f02030b;
        public static final int emoji_1f4ef=0x7f02030c;
        public static final int emoji_1f4f0=0x7f02030d;
        public static final int emoji_1f4f1=0x7f02030e;
        public static final int emoji_1f4f2=0x7f02030f;
        public static final int emoji_1f4f3=0x7f020310;
        public static final int emoji_1f4f4=0x7f020311;
        public static final int emoji_1f4f5=0x7f020312;
        public static final int emoji_1f4f6=0x7f020313;
        public static final int emoji_1f4f7=0x7f020314;
        public static final int emoji_1f4f9=0x7f020315;
        public static final int emoji_1f4fa=0x7f020316;
        public static final int emoji_1f4fb=0x7f020317;
        public static final int emoji_1f4fc=0x7f020318;
        public static final int emoji_1f500=0x7f020319;
        public static final int emoji_1f501=0x7f02031a;
        public static final int emoji_1f502=0x7f02031b;
        public static final int emoji_1f503=0x7f02031c;
        public static final int emoji_1f504=0x7f02031d;
        public static final int emoji_1f505=0x7f02031e;
        public static final int emoji_1f506=0x7f02031f;
        public static final int emoji_1f507=0x7f020320;
        public static final int emoji_1f508=0x7f020321;
        public static final int emoji_1f509=0x7f020322;
        public static final int emoji_1f50a=0x7f020323;
        public static final int emoji_1f50b=0x7f020324;
        public static final int emoji_1f50c=0x7f020325;
        public static final int emoji_1f50d=0x7f020326;
        public static final int emoji_1f50e=0x7f020327;
        public static final int emoji_1f50f=0x7f020328;
        public static final int emoji_1f510=0x7f020329;
        public static final int emoji_1f511=0x7f02032a;
        public static final int emoji_1f512=0x7f02032b;
        public static final int emoji_1f513=0x7f02032c;
        public static final int emoji_1f514=0x7f02032d;
        public static final int emoji_1f515=0x7f02032e;
        public static final int emoji_1f516=0x7f02032f;
        public static final int emoji_1f517=0x7f020330;
        public static final int emoji_1f518=0x7f020331;
        public static final int emoji_1f519=0x7f020332;
        public static final int emoji_1f51a=0x7f020333;
        public static final int emoji_1f51b=0x7f020334;
        public static final int emoji_1f51c=0x7f020335;
        public static final int emoji_1f51d=0x7f020336;
        public static final int emoji_1f51e=0x7f020337;
        public static final int emoji_1f51f=0x7f020338;
        public static final int emoji_1f520=0x7f020339;
        public static final int emoji_1f521=0x7f02033a;
        public static final int emoji_1f522=0x7f02033b;
        public static final int emoji_1f523=0x7f02033c;
        public static final int emoji_1f524=0x7f02033d;
        public static final int emoji_1f525=0x7f02033e;
        public static final int emoji_1f526=0x7f02033f;
        public static final int emoji_1f527=0x7f020340;
        public static final int emoji_1f528=0x7f020341;
        public static final int emoji_1f529=0x7f020342;
        public static final int emoji_1f52a=0x7f020343;
        public static final int emoji_1f52b=0x7f020344;
        public static final int emoji_1f52c=0x7f020345;
        public static final int emoji_1f52d=0x7f020346;
        public static final int emoji_1f52e=0x7f020347;
        public static final int emoji_1f52f=0x7f020348;
        public static final int emoji_1f530=0x7f020349;
        public static final int emoji_1f531=0x7f02034a;
        public static final int emoji_1f532=0x7f02034b;
        public static final int emoji_1f533=0x7f02034c;
        public static final int emoji_1f534=0x7f02034d;
        public static final int emoji_1f535=0x7f02034e;
        public static final int emoji_1f536=0x7f02034f;
        public static final int emoji_1f537=0x7f020350;
        public static final int emoji_1f538=0x7f020351;
        public static final int emoji_1f539=0x7f020352;
        public static final int emoji_1f53a=0x7f020353;
        public static final int emoji_1f53b=0x7f020354;
        public static final int emoji_1f53c=0x7f020355;
        public static final int emoji_1f53d=0x7f020356;
        public static final int emoji_1f550=0x7f020357;
        public static final int emoji_1f551=0x7f020358;
        public static final int emoji_1f552=0x7f020359;
        public static final int emoji_1f553=0x7f02035a;
        public static final int emoji_1f554=0x7f02035b;
        public static final int emoji_1f555=0x7f02035c;
        public static final int emoji_1f556=0x7f02035d;
        public static final int emoji_1f557=0x7f02035e;
        public static final int emoji_1f558=0x7f02035f;
        public static final int emoji_1f559=0x7f020360;
        public static final int emoji_1f55a=0x7f020361;
        public static final int emoji_1f55b=0x7f020362;
        public static final int emoji_1f55c=0x7f020363;
        public static final int emoji_1f55d=0x7f020364;
        public static final int emoji_1f55e=0x7f020365;
        public static final int emoji_1f55f=0x7f020366;
        public static final int emoji_1f560=0x7f020367;
        public static final int emoji_1f561=0x7f020368;
        public static final int emoji_1f562=0x7f020369;
        public static final int emoji_1f563=0x7f02036a;
        public static final int emoji_1f564=0x7f02036b;
        public static final int emoji_1f565=0x7f02036c;
        public static final int emoji_1f566=0x7f02036d;
        public static final int emoji_1f567=0x7f02036e;
        public static final int emoji_1f5fb=0x7f02036f;
        public static final int emoji_1f5fc=0x7f020370;
        public static final int emoji_1f5fd=0x7f020371;
        public static final int emoji_1f5fe=0x7f020372;
        public static final int emoji_1f5ff=0x7f020373;
        public static final int emoji_1f600=0x7f020374;
        public static final int emoji_1f601=0x7f020375;
        public static final int emoji_1f602=0x7f020376;
        public static final int emoji_1f603=0x7f020377;
        public static final int emoji_1f604=0x7f020378;
        public static final int emoji_1f605=0x7f020379;
        public static final int emoji_1f606=0x7f02037a;
        public static final int emoji_1f607=0x7f02037b;
        public static final int emoji_1f608=0x7f02037c;
        public static final int emoji_1f609=0x7f02037d;
        public static final int emoji_1f60a=0x7f02037e;
        public static final int emoji_1f60b=0x7f02037f;
        public static final int emoji_1f60c=0x7f020380;
        public static final int emoji_1f60d=0x7f020381;
        public static final int emoji_1f60e=0x7f020382;
        public static final int emoji_1f60f=0x7f020383;
        public static final int emoji_1f610=0x7f020384;
        public static final int emoji_1f611=0x7f020385;
        public static final int emoji_1f612=0x7f020386;
        public static final int emoji_1f613=0x7f020387;
        public static final int emoji_1f614=0x7f020388;
        public static final int emoji_1f615=0x7f020389;
        public static final int emoji_1f616=0x7f02038a;
        public static final int emoji_1f617=0x7f02038b;
        public static final int emoji_1f618=0x7f02038c;
        public static final int emoji_1f619=0x7f02038d;
        public static final int emoji_1f61a=0x7f02038e;
        public static final int emoji_1f61b=0x7f02038f;
        public static final int emoji_1f61c=0x7f020390;
        public static final int emoji_1f61d=0x7f020391;
        public static final int emoji_1f61e=0x7f020392;
        public static final int emoji_1f61f=0x7f020393;
        public static final int emoji_1f620=0x7f020394;
        public static final int emoji_1f621=0x7f020395;
        public static final int emoji_1f622=0x7f020396;
        public static final int emoji_1f623=0x7f020397;
        public static final int emoji_1f624=0x7f020398;
        public static final int emoji_1f625=0x7f020399;
        public static final int emoji_1f626=0x7f02039a;
        public static final int emoji_1f627=0x7f02039b;
        public static final int emoji_1f628=0x7f02039c;
        public static final int emoji_1f629=0x7f02039d;
        public static final int emoji_1f62a=0x7f02039e;
        public static final int emoji_1f62b=0x7f02039f;
        public static final int emoji_1f62c=0x7f0203a0;
        public static final int emoji_1f62d=0x7f0203a1;
        public static final int emoji_1f62e=0x7f0203a2;
        public static final int emoji_1f62f=0x7f0203a3;
        public static final int emoji_1f630=0x7f0203a4;
        public static final int emoji_1f631=0x7f0203a5;
        public static final int emoji_1f632=0x7f0203a6;
        public static final int emoji_1f633=0x7f0203a7;
        public static final int emoji_1f634=0x7f0203a8;
        public static final int emoji_1f635=0x7f0203a9;
        public static final int emoji_1f636=0x7f0203aa;
        public static final int emoji_1f637=0x7f0203ab;
        public static final int emoji_1f638=0x7f0203ac;
        public static final int emoji_1f639=0x7f0203ad;
        public static final int emoji_1f63a=0x7f0203ae;
        public static final int emoji_1f63b=0x7f0203af;
        public static final int emoji_1f63c=0x7f0203b0;
        public static final int emoji_1f63d=0x7f0203b1;
        public static final int emoji_1f63e=0x7f0203b2;
        public static final int emoji_1f63f=0x7f0203b3;
        public static final int emoji_1f640=0x7f0203b4;
        public static final int emoji_1f645=0x7f0203b5;
        public static final int emoji_1f646=0x7f0203b6;
        public static final int emoji_1f647=0x7f0203b7;
        public static final int emoji_1f648=0x7f0203b8;
        public static final int emoji_1f649=0x7f0203b9;
        public static final int emoji_1f64a=0x7f0203ba;
        public static final int emoji_1f64b=0x7f0203bb;
        public static final int emoji_1f64c=0x7f0203bc;
        public static final int emoji_1f64d=0x7f0203bd;
        public static final int emoji_1f64e=0x7f0203be;
        public static final int emoji_1f64f=0x7f0203bf;
        public static final int emoji_1f680=0x7f0203c0;
        public static final int emoji_1f681=0x7f0203c1;
        public static final int emoji_1f682=0x7f0203c2;
        public static final int emoji_1f683=0x7f0203c3;
        public static final int emoji_1f684=0x7f0203c4;
        public static final int emoji_1f685=0x7f0203c5;
        public static final int emoji_1f686=0x7f0203c6;
        public static final int emoji_1f687=0x7f0203c7;
        public static final int emoji_1f688=0x7f0203c8;
        public static final int emoji_1f689=0x7f0203c9;
        public static final int emoji_1f68a=0x7f0203ca;
        public static final int emoji_1f68b=0x7f0203cb;
        public static final int emoji_1f68c=0x7f0203cc;
        public static final int emoji_1f68d=0x7f0203cd;
        public static final int emoji_1f68e=0x7f0203ce;
        public static final int emoji_1f68f=0x7f0203cf;
        public static final int emoji_1f690=0x7f0203d0;
        public static final int emoji_1f691=0x7f0203d1;
        public static final int emoji_1f692=0x7f0203d2;
        public static final int emoji_1f693=0x7f0203d3;
        public static final int emoji_1f694=0x7f0203d4;
        public static final int emoji_1f695=0x7f0203d5;
        public static final int emoji_1f696=0x7f0203d6;
        public static final int emoji_1f697=0x7f0203d7;
        public static final int emoji_1f698=0x7f0203d8;
        public static final int emoji_1f699=0x7f0203d9;
        public static final int emoji_1f69a=0x7f0203da;
        public static final int emoji_1f69b=0x7f0203db;
        public static final int emoji_1f69c=0x7f0203dc;
        public static final int emoji_1f69d=0x7f0203dd;
        public static final int emoji_1f69e=0x7f0203de;
        public static final int emoji_1f69f=0x7f0203df;
        public static final int emoji_1f6a0=0x7f0203e0;
        public static final int emoji_1f6a1=0x7f0203e1;
        public static final int emoji_1f6a2=0x7f0203e2;
        public static final int emoji_1f6a3=0x7f0203e3;
        public static final int emoji_1f6a4=0x7f0203e4;
        public static final int emoji_1f6a5=0x7f0203e5;
        public static final int emoji_1f6a6=0x7f0203e6;
        public static final int emoji_1f6a7=0x7f0203e7;
        public static final int emoji_1f6a8=0x7f0203e8;
        public static final int emoji_1f6a9=0x7f0203e9;
        public static final int emoji_1f6aa=0x7f0203ea;
        public static final int emoji_1f6ab=0x7f0203eb;
        public static final int emoji_1f6ac=0x7f0203ec;
        public static final int emoji_1f6ad=0x7f0203ed;
        public static final int emoji_1f6ae=0x7f0203ee;
        public static final int emoji_1f6af=0x7f0203ef;
        public static final int emoji_1f6b0=0x7f0203f0;
        public static final int emoji_1f6b1=0x7f0203f1;
        public static final int emoji_1f6b2=0x7f0203f2;
        public static final int emoji_1f6b3=0x7f0203f3;
        public static final int emoji_1f6b4=0x7f0203f4;
        public static final int emoji_1f6b5=0x7f0203f5;
        public static final int emoji_1f6b6=0x7f0203f6;
        public static final int emoji_1f6b7=0x7f0203f7;
        public static final int emoji_1f6b8=0x7f0203f8;
        public static final int emoji_1f6b9=0x7f0203f9;
        public static final int emoji_1f6ba=0x7f0203fa;
        public static final int emoji_1f6bb=0x7f0203fb;
        public static final int emoji_1f6bc=0x7f0203fc;
        public static final int emoji_1f6bd=0x7f0203fd;
        public static final int emoji_1f6be=0x7f0203fe;
        public static final int emoji_1f6bf=0x7f0203ff;
        public static final int emoji_1f6c0=0x7f020400;
        public static final int emoji_1f6c1=0x7f020401;
        public static final int emoji_1f6c2=0x7f020402;
        public static final int emoji_1f6c3=0x7f020403;
        public static final int emoji_1f6c4=0x7f020404;
        public static final int emoji_1f6c5=0x7f020405;
        public static final int emoji_203c=0x7f020406;
        public static final int emoji_2049=0x7f020407;
        public static final int emoji_2122=0x7f020408;
        public static final int emoji_2139=0x7f020409;
        public static final int emoji_2194=0x7f02040a;
        public static final int emoji_2195=0x7f02040b;
        public static final int emoji_2196=0x7f02040c;
        public static final int emoji_2197=0x7f02040d;
        public static final int emoji_2198=0x7f02040e;
        public static final int emoji_2199=0x7f02040f;
        public static final int emoji_21a9=0x7f020410;
        public static final int emoji_21aa=0x7f020411;
        public static final int emoji_231a=0x7f020412;
        public static final int emoji_231b=0x7f020413;
        public static final int emoji_23e9=0x7f020414;
        public static final int emoji_23ea=0x7f020415;
        public static final int emoji_23eb=0x7f020416;
        public static final int emoji_23ec=0x7f020417;
        public static final int emoji_23f0=0x7f020418;
        public static final int emoji_23f3=0x7f020419;
        public static final int emoji_24c2=0x7f02041a;
        public static final int emoji_25aa=0x7f02041b;
        public static final int emoji_25ab=0x7f02041c;
        public static final int emoji_25b6=0x7f02041d;
        public static final int emoji_25c0=0x7f02041e;
        public static final int emoji_25fb=0x7f02041f;
        public static final int emoji_25fc=0x7f020420;
        public static final int emoji_25fd=0x7f020421;
        public static final int emoji_25fe=0x7f020422;
        public static final int emoji_2600=0x7f020423;
        public static final int emoji_2601=0x7f020424;
        public static final int emoji_260e=0x7f020425;
        public static final int emoji_2611=0x7f020426;
        public static final int emoji_2614=0x7f020427;
        public static final int emoji_2615=0x7f020428;
        public static final int emoji_261d=0x7f020429;
        public static final int emoji_263a=0x7f02042a;
        public static final int emoji_2648=0x7f02042b;
        public static final int emoji_2649=0x7f02042c;
        public static final int emoji_264a=0x7f02042d;
        public static final int emoji_264b=0x7f02042e;
        public static final int emoji_264c=0x7f02042f;
        public static final int emoji_264d=0x7f020430;
        public static final int emoji_264e=0x7f020431;
        public static final int emoji_264f=0x7f020432;
        public static final int emoji_2650=0x7f020433;
        public static final int emoji_2651=0x7f020434;
        public static final int emoji_2652=0x7f020435;
        public static final int emoji_2653=0x7f020436;
        public static final int emoji_2660=0x7f020437;
        public static final int emoji_2663=0x7f020438;
        public static final int emoji_2665=0x7f020439;
        public static final int emoji_2666=0x7f02043a;
        public static final int emoji_2668=0x7f02043b;
        public static final int emoji_267b=0x7f02043c;
        public static final int emoji_267f=0x7f02043d;
        public static final int emoji_2693=0x7f02043e;
        public static final int emoji_26a0=0x7f02043f;
        public static final int emoji_26a1=0x7f020440;
        public static final int emoji_26aa=0x7f020441;
        public static final int emoji_26ab=0x7f020442;
        public static final int emoji_26bd=0x7f020443;
        public static final int emoji_26be=0x7f020444;
        public static final int emoji_26c4=0x7f020445;
        public static final int emoji_26c5=0x7f020446;
        public static final int emoji_26ce=0x7f020447;
        public static final int emoji_26d4=0x7f020448;
        public static final int emoji_26ea=0x7f020449;
        public static final int emoji_26f2=0x7f02044a;
        public static final int emoji_26f3=0x7f02044b;
        public static final int emoji_26f5=0x7f02044c;
        public static final int emoji_26fa=0x7f02044d;
        public static final int emoji_26fd=0x7f02044e;
        public static final int emoji_2702=0x7f02044f;
        public static final int emoji_2705=0x7f020450;
        public static final int emoji_2708=0x7f020451;
        public static final int emoji_2709=0x7f020452;
        public static final int emoji_270a=0x7f020453;
        public static final int emoji_270b=0x7f020454;
        public static final int emoji_270c=0x7f020455;
        public static final int emoji_270f=0x7f020456;
        public static final int emoji_2712=0x7f020457;
        public static final int emoji_2714=0x7f020458;
        public static final int emoji_2716=0x7f020459;
        public static final int emoji_2728=0x7f02045a;
        public static final int emoji_2733=0x7f02045b;
        public static final int emoji_2734=0x7f02045c;
        public static final int emoji_2744=0x7f02045d;
        public static final int emoji_2747=0x7f02045e;
        public static final int emoji_274c=0x7f02045f;
        public static final int emoji_274e=0x7f020460;
        public static final int emoji_2753=0x7f020461;
        public static final int emoji_2754=0x7f020462;
        public static final int emoji_2755=0x7f020463;
        public static final int emoji_2757=0x7f020464;
        public static final int emoji_2764=0x7f020465;
        public static final int emoji_2795=0x7f020466;
        public static final int emoji_2796=0x7f020467;
        public static final int emoji_2797=0x7f020468;
        public static final int emoji_27a1=0x7f020469;
        public static final int emoji_27b0=0x7f02046a;
        public static final int emoji_27bf=0x7f02046b;
        public static final int emoji_2934=0x7f02046c;
        public static final int emoji_2935=0x7f02046d;
        public static final int emoji_2b05=0x7f02046e;
        public static final int emoji_2b06=0x7f02046f;
        public static final int emoji_2b07=0x7f020470;
        public static final int emoji_2b1b=0x7f020471;
        public static final int emoji_2b1c=0x7f020472;
        public static final int emoji_2b50=0x7f020473;
        public static final int emoji_2b55=0x7f020474;
        public static final int emoji_3030=0x7f020475;
        public static final int emoji_303d=0x7f020476;
        public static final int emoji_3297=0x7f020477;
        public static final int emoji_3299=0x7f020478;
        public static final int emoji_del_selector=0x7f020479;
        public static final int emotion_del_down=0x7f02047a;
        public static final int emotion_del_normal=0x7f02047b;
        public static final int env2=0x7f02047c;
        public static final int exit_dialog_bg=0x7f02047d;
        public static final int file_attach_back=0x7f02047e;
        public static final int file_attach_doc=0x7f02047f;
        public static final int file_attach_folder=0x7f020480;
        public static final int file_attach_icon_normal=0x7f020481;
        public static final int file_attach_icon_pressed=0x7f020482;
        public static final int file_attach_img=0x7f020483;
        public static final int file_attach_ohter=0x7f020484;
        public static final int file_attach_pdf=0x7f020485;
        public static final int file_attach_ppt=0x7f020486;
        public static final int file_attach_rar=0x7f020487;
        public static final int file_attach_txt=0x7f020488;
        public static final int file_attach_xls=0x7f020489;
        public static final int fire_msg=0x7f02048a;
        public static final int fire_msg_big=0x7f02048b;
        public static final int group_head=0x7f02048c;
        public static final int health_bg_list=0x7f02048d;
        public static final int health_btn_more02=0x7f02048e;
        public static final int health_device_btn=0x7f02048f;
        public static final int health_device_ico_photo=0x7f020490;
        public static final int health_female=0x7f020491;
        public static final int health_ico_photo=0x7f020492;
        public static final int health_male=0x7f020493;
        public static final int home_actions_anquan_selector=0x7f020494;
        public static final int home_actions_fuwu_selector=0x7f020495;
        public static final int home_actions_jiankang_selector=0x7f020496;
        public static final int home_actions_xinxi_selector=0x7f020497;
        public static final int home_bg_titilebar=0x7f020498;
        public static final int home_btn_anquan=0x7f020499;
        public static final int home_btn_anquan_02=0x7f02049a;
        public static final int home_btn_anquan_active=0x7f02049b;
        public static final int home_btn_fuwu=0x7f02049c;
        public static final int home_btn_fuwu_02=0x7f02049d;
        public static final int home_btn_fuwu_active=0x7f02049e;
        public static final int home_btn_jiankang=0x7f02049f;
        public static final int home_btn_jiankang_02=0x7f0204a0;
        public static final int home_btn_jiankang_active=0x7f0204a1;
        public static final int home_btn_photo=0x7f0204a2;
        public static final int home_btn_xinxi=0x7f0204a3;
        public static final int home_btn_xinxi_02=0x7f0204a4;
        public static final int home_btn_xinxi_active=0x7f0204a5;
        public static final int home_ico_anquan=0x7f0204a6;
        public static final int home_ico_fuwu=0x7f0204a7;
        public static final int home_ico_jiankang=0x7f0204a8;
        public static final int home_ico_xinxi=0x7f0204a9;
        public static final int hua=0x7f0204aa;
        public static final int ic_chat_newmsg_alram=0x7f0204ab;
        public static final int ic_common_check=0x7f0204ac;
        public static final int ic_launcher=0x7f0204ad;
        public static final int ic_loading=0x7f0204ae;
        public static final int ic_play_gif=0x7f0204af;
        public static final int ic_topbar_save=0x7f0204b0;
        public static final int ico_photo=0x7f0204b1;
        public static final int icon_call_small=0x7f0204b2;
        public static final int icon_list_fastscroll_selected_bg=0x7f0204b3;
        public static final int icon_marka=0x7f0204b4;
        public static final int icon_settings=0x7f0204b5;
        public static final int icon_switch=0x7f0204b6;
        public static final int icon_switch_off=0x7f0204b7;
        public static final int icon_switch_on=0x7f0204b8;
        public static final int icon_topbar_add=0x7f0204b9;
        public static final int icon_topbar_add_pressed=0x7f0204ba;
        public static final int icon_topbar_back=0x7f0204bb;
        public static final int icon_topbar_back_pressed=0x7f0204bc;
        public static final int icon_touxiang_persion_gray=0x7f0204bd;
        public static final int icon_update_point=0x7f0204be;
        public static final int im_attach_back=0x7f0204bf;
        public static final int im_attach_folder=0x7f0204c0;
        public static final int im_icon_call=0x7f0204c1;
        public static final int im_icon_video=0x7f0204c2;
        public static final int im_img4=0x7f0204c3;
        public static final int image_download_fail_icon=0x7f0204c4;
        public static final int image_icon=0x7f0204c5;
        public static final int img_m_content=0x7f0204c6;
        public static final int img_m_title=0x7f0204c7;
        public static final int info_btn_02=0x7f0204c8;
        public static final int info_btn_02_active=0x7f0204c9;
        public static final int info_btn_03=0x7f0204ca;
        public static final int info_btn_03_active=0x7f0204cb;
        public static final int info_msg_btn_more01=0x7f0204cc;
        public static final int info_msg_btn_more01_active=0x7f0204cd;
        public static final int info_msg_btn_more02=0x7f0204ce;
        public static final int info_msg_btn_more02_active=0x7f0204cf;
        public static final int info_msg_ico_weidu=0x7f0204d0;
        public static final int info_msg_ico_yidu=0x7f0204d1;
        public static final int info_qqgh_btn_shipin=0x7f0204d2;
        public static final int info_qqgh_btn_shipin_active=0x7f0204d3;
        public static final int info_qqgh_ico_photo=0x7f0204d4;
        public static final int initlauncher=0x7f0204d5;
        public static final int initview=0x7f0204d6;
        public static final int input_bar_bg_active=0x7f0204d7;
        public static final int input_bar_bg_normal=0x7f0204d8;
        public static final int inter_person_icon=0x7f0204d9;
        public static final int inter_phone_persons_ic=0x7f0204da;
        public static final int into_icon=0x7f0204db;
        public static final int jpush_ic_richpush_actionbar_back=0x7f0204dc;
        public static final int jpush_ic_richpush_actionbar_divider=0x7f0204dd;
        public static final int jpush_richpush_btn_selector=0x7f0204de;
        public static final int jpush_richpush_progressbar=0x7f0204df;
        public static final int keyboard_digital_00=0x7f0204e0;
        public static final int keyboard_digital_01=0x7f0204e1;
        public static final int keyboard_digital_02=0x7f0204e2;
        public static final int keyboard_digital_03=0x7f0204e3;
        public static final int keyboard_digital_04=0x7f0204e4;
        public static final int keyboard_digital_05=0x7f0204e5;
        public static final int keyboard_digital_06=0x7f0204e6;
        public static final int keyboard_digital_07=0x7f0204e7;
        public static final int keyboard_digital_08=0x7f0204e8;
        public static final int keyboard_digital_09=0x7f0204e9;
        public static final int keyboard_digital_10=0x7f0204ea;
        public static final int keyboard_digital_11=0x7f0204eb;
        public static final int keyboard_left_02=0x7f0204ec;
        public static final int keyboard_left_02_on=0x7f0204ed;
        public static final int keyboard_left_02_selector=0x7f0204ee;
        public static final int keyboard_left_03=0x7f0204ef;
        public static final int keyboard_left_03_on=0x7f0204f0;
        public static final int keyboard_left_03_selector=0x7f0204f1;
        public static final int keyboard_left_04=0x7f0204f2;
        public static final int keyboard_left_04_on=0x7f0204f3;
        public static final int keyboard_left_04_selector=0x7f0204f4;
        public static final int keyboard_middle_01=0x7f0204f5;
        public static final int keyboard_middle_01_on=0x7f0204f6;
        public static final int keyboard_middle_01_selector=0x7f0204f7;
        public static final int keyboard_middle_02=0x7f0204f8;
        public static final int keyboard_middle_02_on=0x7f0204f9;
        public static final int keyboard_middle_02_selector=0x7f0204fa;
        public static final int keyboard_middle_03=0x7f0204fb;
        public static final int keyboard_middle_03_on=0x7f0204fc;
        public static final int keyboard_middle_03_selector=0x7f0204fd;
        public static final int keyboard_middle_04=0x7f0204fe;
        public static final int keyboard_middle_04_on=0x7f0204ff;
        public static final int keyboard_middle_04_selector=0x7f020500;
        public static final int keyboard_right_01=0x7f020501;
        public static final int keyboard_right_01_on=0x7f020502;
        public static final int keyboard_right_01_selector=0x7f020503;
        public static final int keyboard_right_02=0x7f020504;
        public static final int keyboard_right_02_on=0x7f020505;
        public static final int keyboard_right_02_selector=0x7f020506;
        public static final int keyboard_right_03=0x7f020507;
        public static final int keyboard_right_03_on=0x7f020508;
        public static final int keyboard_right_03_selector=0x7f020509;
        public static final int keyboard_right_04=0x7f02050a;
        public static final int keyboard_right_04_on=0x7f02050b;
        public static final int keyboard_right_04_selector=0x7f02050c;
        public static final int ktad_btn_center=0x7f02050d;
        public static final int ktad_btn_center_selected=0x7f02050e;
        public static final int ktad_btn_left=0x7f02050f;
        public static final int ktad_btn_left_selected=0x7f020510;
        public static final int ktad_btn_right=0x7f020511;
        public static final int ktad_btn_right_selected=0x7f020512;
        public static final int layout_picker_selector=0x7f020513;
        public static final int list_item_normal=0x7f020514;
        public static final int list_item_selector=0x7f020515;
        public static final int list_selector_transition=0x7f020516;
        public static final int list_thicklinecell_bg=0x7f020517;
        public static final int location_tips=0x7f020518;
        public static final int lock_closed=0x7f020519;
        public static final int log_accounts_icon=0x7f02051a;
        public static final int log_password_icon=0x7f02051b;
        public static final int login_bg=0x7f02051c;
        public static final int login_btn_denglu=0x7f02051d;
        public static final int login_btn_denglu_active=0x7f02051e;
        public static final int login_btn_denglu_selector=0x7f02051f;
        public static final int login_btn_more=0x7f020520;
        public static final int login_btn_more_active=0x7f020521;
        public static final int login_btn_more_selector=0x7f020522;
        public static final int login_btn_xuanze=0x7f020523;
        public static final int login_btn_xuanze_active=0x7f020524;
        public static final int login_check_xuanze=0x7f020525;
        public static final int login_ico_email=0x7f020526;
        public static final int login_ico_line=0x7f020527;
        public static final int login_ico_logo=0x7f020528;
        public static final int login_ico_mima=0x7f020529;
        public static final int login_ico_shouji=0x7f02052a;
        public static final int m_content=0x7f02052b;
        public static final int menu_background=0x7f02052c;
        public static final int message_box_brackground=0x7f02052d;
        public static final int msg_fire_readed=0x7f02052e;
        public static final int msg_fire_unread=0x7f02052f;
        public static final int msg_state_fail_resend=0x7f020530;
        public static final int msg_state_fail_resend_pressed=0x7f020531;
        public static final int msg_state_failed=0x7f020532;
        public static final int msg_state_failed_resend=0x7f020533;
        public static final int msg_state_sending=0x7f020534;
        public static final int mute_enable_normal=0x7f020535;
        public static final int mute_enable_pressedl=0x7f020536;
        public static final int mute_enable_selector=0x7f020537;
        public static final int mute_forbid_normal=0x7f020538;
        public static final int mute_forbid_pressed=0x7f020539;
        public static final int mute_forbid_selector=0x7f02053a;
        public static final int net_warn_icon=0x7f02053b;
        public static final int page_active=0x7f02053c;
        public static final int page_active_dark=0x7f02053d;
        public static final int page_normal=0x7f02053e;
        public static final int page_normal_dark=0x7f02053f;
        public static final int personal_center_bg=0x7f020540;
        public static final int photograph_icon=0x7f020541;
        public static final int pic_thumb_bg=0x7f020542;
        public static final int picker_bg_camera_selector=0x7f020543;
        public static final int picker_btn_select_selector=0x7f020544;
        public static final int picker_btn_selected=0x7f020545;
        public static final int picker_btn_unselected=0x7f020546;
        public static final int picker_ic_camera=0x7f020547;
        public static final int picker_ic_dir_choose=0x7f020548;
        public static final int picker_ic_photo_loading=0x7f020549;
        public static final int picker_scrollbar_vertical_thumb=0x7f02054a;
        public static final int picker_text_indicator_normal=0x7f02054b;
        public static final int picker_text_indicator_pressed=0x7f02054c;
        public static final int picker_text_indicator_selector=0x7f02054d;
        public static final int pm25=0x7f02054e;
        public static final int progress_medium_holo=0x7f02054f;
        public static final int progress_small_holo=0x7f020550;
        public static final int progressbar=0x7f020551;
        public static final int rcd_cancel_bg=0x7f020552;
        public static final int rcd_cancel_icon=0x7f020553;
        public static final int record_file=0x7f020554;
        public static final int round_selector=0x7f020555;
        public static final int round_selector_checked=0x7f020556;
        public static final int round_selector_normal=0x7f020557;
        public static final int sct_daycheck_01=0x7f020558;
        public static final int sct_daycheck_02=0x7f020559;
        public static final int sct_daycheck_03=0x7f02055a;
        public static final int sct_daycheck_04=0x7f02055b;
        public static final int sct_daycheck_05=0x7f02055c;
        public static final int sct_daycheck_06=0x7f02055d;
        public static final int sct_login_loginbutton=0x7f02055e;
        public static final int sct_loginbutton=0x7f02055f;
        public static final int sct_loginbutton_press=0x7f020560;
        public static final int search_clear=0x7f020561;
        public static final int security_bg_list=0x7f020562;
        public static final int security_bg_tabbar=0x7f020563;
        public static final int security_btn_01=0x7f020564;
        public static final int security_btn_01_active=0x7f020565;
        public static final int security_btn_02=0x7f020566;
        public static final int security_btn_02_active=0x7f020567;
        public static final int security_btn_03=0x7f020568;
        public static final int security_btn_03_active=0x7f020569;
        public static final int security_btn_xuanze=0x7f02056a;
        public static final int security_btn_xuanze_active=0x7f02056b;
        public static final int security_ico_lixian=0x7f02056c;
        public static final int security_ico_zhuji=0x7f02056d;
        public static final int security_to_alarm=0x7f02056e;
        public static final int security_to_main=0x7f02056f;
        public static final int security_to_video=0x7f020570;
        public static final int security_video_device_check_xuanze=0x7f020571;
        public static final int select_account_photo_four=0x7f020572;
        public static final int shadow=0x7f020573;
        public static final int shadow_left=0x7f020574;
        public static final int share_bg=0x7f020575;
        public static final int share_cancle=0x7f020576;
        public static final int share_wechat=0x7f020577;
        public static final int share_wechat_moments=0x7f020578;
        public static final int sid=0x7f020579;
        public static final int smiley_item_bg2=0x7f02057a;
        public static final int smiley_item_bg_press=0x7f02057b;
        public static final int spinner_16_inner_holo=0x7f02057c;
        public static final int spinner_16_outer_holo=0x7f02057d;
        public static final int spinner_48_inner_holo=0x7f02057e;
        public static final int spinner_48_outer_holo=0x7f02057f;
        public static final int ssdk_auth_title_back=0x7f020580;
        public static final int ssdk_back_arr=0x7f020581;
        public static final int ssdk_logo=0x7f020582;
        public static final int ssdk_oks_classic_alipay=0x7f020583;
        public static final int ssdk_oks_classic_bluetooth=0x7f020584;
        public static final int ssdk_oks_classic_check_checked=0x7f020585;
        public static final int ssdk_oks_classic_check_default=0x7f020586;
        public static final int ssdk_oks_classic_douban=0x7f020587;
        public static final int ssdk_oks_classic_dropbox=0x7f020588;
        public static final int ssdk_oks_classic_email=0x7f020589;
        public static final int ssdk_oks_classic_evernote=0x7f02058a;
        public static final int ssdk_oks_classic_facebook=0x7f02058b;
        public static final int ssdk_oks_classic_facebookmessenger=0x7f02058c;
        public static final int ssdk_oks_classic_flickr=0x7f02058d;
        public static final int ssdk_oks_classic_foursquare=0x7f02058e;
        public static final int ssdk_oks_classic_googleplus=0x7f02058f;
        public static final int ssdk_oks_classic_instagram=0x7f020590;
        public static final int ssdk_oks_classic_instapaper=0x7f020591;
        public static final int ssdk_oks_classic_kaixin=0x7f020592;
        public static final int ssdk_oks_classic_kakaostory=0x7f020593;
        public static final int ssdk_oks_classic_kakaotalk=0x7f020594;
        public static final int ssdk_oks_classic_laiwang=0x7f020595;
        public static final int ssdk_oks_classic_laiwangmoments=0x7f020596;
        public static final int ssdk_oks_classic_line=0x7f020597;
        public static final int ssdk_oks_classic_linkedin=0x7f020598;
        public static final int ssdk_oks_classic_mingdao=0x7f020599;
        public static final int ssdk_oks_classic_pinterest=0x7f02059a;
        public static final int ssdk_oks_classic_platform_cell_back = 0x7f02059b;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f02064d;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f02064e;
        public static final int ssdk_oks_classic_pocket = 0x7f02059c;
        public static final int ssdk_oks_classic_progressbar = 0x7f02059d;
        public static final int ssdk_oks_classic_qq = 0x7f02059e;
        public static final int ssdk_oks_classic_qzone = 0x7f02059f;
        public static final int ssdk_oks_classic_renren = 0x7f0205a0;
        public static final int ssdk_oks_classic_shortmessage = 0x7f0205a1;
        public static final int ssdk_oks_classic_sinaweibo = 0x7f0205a2;
        public static final int ssdk_oks_classic_tencentweibo = 0x7f0205a3;
        public static final int ssdk_oks_classic_tumblr = 0x7f0205a4;
        public static final int ssdk_oks_classic_twitter = 0x7f0205a5;
        public static final int ssdk_oks_classic_vkontakte = 0x7f0205a6;
        public static final int ssdk_oks_classic_wechat = 0x7f0205a7;
        public static final int ssdk_oks_classic_wechatfavorite = 0x7f0205a8;
        public static final int ssdk_oks_classic_wechatmoments = 0x7f0205a9;
        public static final int ssdk_oks_classic_whatsapp = 0x7f0205aa;
        public static final int ssdk_oks_classic_yixin = 0x7f0205ab;
        public static final int ssdk_oks_classic_yixinmoments = 0x7f0205ac;
        public static final int ssdk_oks_classic_youdao = 0x7f0205ad;
        public static final int ssdk_oks_ptr_ptr = 0x7f0205ae;
        public static final int ssdk_title_div = 0x7f0205af;
        public static final int start_bg = 0x7f0205b0;
        public static final int start_bga = 0x7f0205b1;
        public static final int start_experience = 0x7f0205b2;
        public static final int start_intercom_normal = 0x7f0205b3;
        public static final int start_intercom_pressed = 0x7f0205b4;
        public static final int stat_sys_wifi_signal_0 = 0x7f0205b5;
        public static final int stat_sys_wifi_signal_1 = 0x7f0205b6;
        public static final int stat_sys_wifi_signal_2 = 0x7f0205b7;
        public static final int stat_sys_wifi_signal_3 = 0x7f0205b8;
        public static final int stat_sys_wifi_signal_4 = 0x7f0205b9;
        public static final int status_join = 0x7f0205ba;
        public static final int status_offline = 0x7f0205bb;
        public static final int status_orange = 0x7f0205bc;
        public static final int status_quit = 0x7f0205bd;
        public static final int status_speaking = 0x7f0205be;
        public static final int status_uncreateor = 0x7f0205bf;
        public static final int status_wait = 0x7f0205c0;
        public static final int sysmsg_item_top = 0x7f0205c1;
        public static final int system_button_normal = 0x7f0205c2;
        public static final int system_button_press = 0x7f0205c3;
        public static final int system_button_selector = 0x7f0205c4;
        public static final int system_msgbox_bg_normal = 0x7f0205c5;
        public static final int system_msgbox_bg_pressed = 0x7f0205c6;
        public static final int tab_address_normal = 0x7f0205c7;
        public static final int tab_address_pressed = 0x7f0205c8;
        public static final int tab_find_frd_normal = 0x7f0205c9;
        public static final int tab_find_frd_pressed = 0x7f0205ca;
        public static final int tab_item_bg = 0x7f0205cb;
        public static final int tab_settings_normal = 0x7f0205cc;
        public static final int tab_settings_pressed = 0x7f0205cd;
        public static final int tab_weixin_normal = 0x7f0205ce;
        public static final int tab_weixin_pressed = 0x7f0205cf;
        public static final int tabbar_icon_add = 0x7f0205d0;
        public static final int tb_bf = 0x7f0205d1;
        public static final int tb_bf_night = 0x7f0205d2;
        public static final int tb_cf = 0x7f0205d3;
        public static final int tb_guan = 0x7f0205d4;
        public static final int tb_kai = 0x7f0205d5;
        public static final int tb_km = 0x7f0205d6;
        public static final int tb_start = 0x7f0205d7;
        public static final int tb_stop = 0x7f0205d8;
        public static final int temperature = 0x7f0205d9;
        public static final int textview_color = 0x7f0205da;
        public static final int three_point = 0x7f0205db;
        public static final int tipbar_bg_red_normal = 0x7f0205dc;
        public static final int tipbar_bg_red_pressed = 0x7f0205dd;
        public static final int tips_bar_red_selector = 0x7f0205de;
        public static final int title_bar = 0x7f0205df;
        public static final int title_bar_icon = 0x7f0205e0;
        public static final int title_bar_icon_on = 0x7f0205e1;
        public static final int title_bar_logo = 0x7f0205e2;
        public static final int to_read_tips_onbackbtn = 0x7f0205e3;
        public static final int top_add = 0x7f0205e4;
        public static final int top_point_bg = 0x7f0205e5;
        public static final int top_search = 0x7f0205e6;
        public static final int topbar_back_bt = 0x7f0205e7;
        public static final int touxiang = 0x7f0205e8;
        public static final int transparent = 0x7f0205e9;
        public static final int type_select_btn = 0x7f0205ea;
        public static final int type_select_btn_focused = 0x7f0205eb;
        public static final int type_select_btn_nor = 0x7f0205ec;
        public static final int type_select_btn_pressed = 0x7f0205ed;
        public static final int unread_count_bg = 0x7f0205ee;
        public static final int unread_count_shape = 0x7f0205ef;
        public static final int unread_dot = 0x7f0205f0;
        public static final int unread_dot_shape = 0x7f0205f1;
        public static final int video = 0x7f0205f2;
        public static final int video_action_add = 0x7f0205f3;
        public static final int video_action_add_normal = 0x7f0205f4;
        public static final int video_action_add_pressed = 0x7f0205f5;
        public static final int video_back_button_selector = 0x7f0205f6;
        public static final int video_back_normal = 0x7f0205f7;
        public static final int video_back_pressed = 0x7f0205f8;
        public static final int video_bg = 0x7f0205f9;
        public static final int video_bg_title = 0x7f0205fa;
        public static final int video_blue_button_selector = 0x7f0205fb;
        public static final int video_blue_normal = 0x7f0205fc;
        public static final int video_blue_pressed = 0x7f0205fd;
        public static final int video_btn_bofang = 0x7f0205fe;
        public static final int video_btn_kaimen = 0x7f0205ff;
        public static final int video_btn_yuyin02 = 0x7f020600;
        public static final int video_button_begin = 0x7f020601;
        public static final int video_button_begin_normal = 0x7f020602;
        public static final int video_button_begin_pressed = 0x7f020603;
        public static final int video_button_cancle = 0x7f020604;
        public static final int video_button_cancle_normal = 0x7f020605;
        public static final int video_button_cancle_pressed = 0x7f020606;
        public static final int video_button_stop = 0x7f020607;
        public static final int video_button_stop_normal = 0x7f020608;
        public static final int video_button_stop_pressed = 0x7f020609;
        public static final int video_call = 0x7f02060a;
        public static final int video_create = 0x7f02060b;
        public static final int video_enable_normal = 0x7f02060c;
        public static final int video_enable_pressed = 0x7f02060d;
        public static final int video_enable_selector = 0x7f02060e;
        public static final int video_forbid_normal = 0x7f02060f;
        public static final int video_forbid_pressed = 0x7f020610;
        public static final int video_goto_normal = 0x7f020611;
        public static final int video_goto_pressed = 0x7f020612;
        public static final int video_ico_huamian03 = 0x7f020613;
        public static final int video_ico_kaimen = 0x7f020614;
        public static final int video_ico_shezhi = 0x7f020615;
        public static final int video_ico_yuyin01 = 0x7f020616;
        public static final int video_ico_yuyin02 = 0x7f020617;
        public static final int video_icon = 0x7f020618;
        public static final int video_input_icon = 0x7f020619;
        public static final int video_item_goto = 0x7f02061a;
        public static final int video_list_item_conference = 0x7f02061b;
        public static final int video_name_input = 0x7f02061c;
        public static final int video_name_input_no = 0x7f02061d;
        public static final int video_notify = 0x7f02061e;
        public static final int video_notify_new_state = 0x7f02064c;
        public static final int video_notify_original_state = 0x7f02064b;
        public static final int video_over = 0x7f02061f;
        public static final int video_red_button_selector = 0x7f020620;
        public static final int video_red_normal = 0x7f020621;
        public static final int video_red_pressed = 0x7f020622;
        public static final int video_title_bg = 0x7f020623;
        public static final int videorecord_icon = 0x7f020624;
        public static final int videorecord_icon_on = 0x7f020625;
        public static final int voice_intephone_connect = 0x7f020626;
        public static final int voice_intephone_failed = 0x7f020627;
        public static final int voice_intephone_normal = 0x7f020628;
        public static final int voice_intephone_pressed = 0x7f020629;
        public static final int voice_list_grey_normal = 0x7f02062a;
        public static final int voice_list_item_selector = 0x7f02062b;
        public static final int voice_list_pressed = 0x7f02062c;
        public static final int voice_push_button = 0x7f02062d;
        public static final int voice_push_button_on = 0x7f02062e;
        public static final int voice_push_button_on_02 = 0x7f02062f;
        public static final int voice_push_button_on_03 = 0x7f020630;
        public static final int voice_rcd_btn_nor = 0x7f020631;
        public static final int voice_rcd_btn_pressed = 0x7f020632;
        public static final int voice_rcd_btn_talk_nor = 0x7f020633;
        public static final int voice_rcd_btn_talk_press = 0x7f020634;
        public static final int voice_rcd_cancel_bg = 0x7f020635;
        public static final int voice_rcd_hint = 0x7f020636;
        public static final int voice_rcd_hint_bg = 0x7f020637;
        public static final int voice_rec_button_selector = 0x7f020638;
        public static final int voice_say_small = 0x7f020639;
        public static final int voice_to_short = 0x7f02063a;
        public static final int voicechange_biansheng = 0x7f02063b;
        public static final int voicechange_dashu = 0x7f02063c;
        public static final int voicechange_gaoguai = 0x7f02063d;
        public static final int voicechange_jingsong = 0x7f02063e;
        public static final int voicechange_kongling = 0x7f02063f;
        public static final int voicechange_luodi = 0x7f020640;
        public static final int voicechange_normal = 0x7f020641;
        public static final int voip_call = 0x7f020642;
        public static final int welcome_logo = 0x7f020643;
        public static final int wet = 0x7f020644;
        public static final int wizard = 0x7f020645;
        public static final int xh_title_button_bg = 0x7f020646;
        public static final int ytx_chatting_setmode_biaoqing_btn = 0x7f020647;
        public static final int ytx_chatting_setmode_keyboard_btn = 0x7f020648;
        public static final int ytx_chatting_setmode_voice_btn = 0x7f020649;
        public static final int ytx_voicebtn_animation_list = 0x7f02064a;
    }

    public static final class id {
        public static final int CaptureVideo = 0x7f0c0145;
        public static final int ImageViewHeader = 0x7f0c017b;
        public static final int LinearLayout01 = 0x7f0c01ec;
        public static final int LinearLayout1 = 0x7f0c01cc;
        public static final int Refuse_btn = 0x7f0c0183;
        public static final int Spinner_Video_Show = 0x7f0c0270;
        public static final int Spinner_Video_Speed = 0x7f0c026f;
        public static final int Spinner_Video_Type = 0x7f0c026e;
        public static final int TextView01 = 0x7f0c01ef;
        public static final int Video_layout = 0x7f0c0119;
        public static final int VoIP_mode = 0x7f0c002c;
        public static final int _login_form = 0x7f0c0037;
        public static final int accept_accounts = 0x7f0c01e5;
        public static final int accept_btn = 0x7f0c0182;
        public static final int accept_troopmsg = 0x7f0c01e6;
        public static final int accessory_checked = 0x7f0c00e6;
        public static final int account = 0x7f0c00d0;
        public static final int actionBar_back_ll = 0x7f0c02af;
        public static final int actionBar_menu_container = 0x7f0c02b0;
        public static final int action_bar_activity_content = 0x7f0c0004;
        public static final int action_menu_divider = 0x7f0c0005;
        public static final int action_menu_presenter = 0x7f0c0006;
        public static final int action_tips = 0x7f0c01a0;
        public static final int actionbarLayoutId = 0x7f0c01a7;
        public static final int activity_config_bottom_alarm = 0x7f0c01b1;
        public static final int activity_config_bottom_alarm_img = 0x7f0c01b2;
        public static final int activity_config_bottom_alarm_txt = 0x7f0c01b3;
        public static final int activity_config_bottom_back = 0x7f0c01af;
        public static final int activity_config_bottom_back_img = 0x7f0c01b0;
        public static final int activity_config_bottom_settings = 0x7f0c01b7;
        public static final int activity_config_bottom_settings_img = 0x7f0c01b8;
        public static final int activity_config_bottom_video_img = 0x7f0c01b5;
        public static final int activity_config_bottom_video_txt = 0x7f0c01b6;
        public static final int activity_config_top_cfg_button = 0x7f0c01c6;
        public static final int activity_config_top_html_back_button = 0x7f0c01ca;
        public static final int activity_config_top_title = 0x7f0c01c7;
        public static final int activity_config_top_title_back_button = 0x7f0c01c9;
        public static final int activity_config_top_title_button = 0x7f0c01c8;
        public static final int activity_config_viewpage = 0x7f0c01ae;
        public static final int address_contactlist = 0x7f0c00d3;
        public static final int all = 0x7f0c0015;
        public static final int app_grid_item_icon = 0x7f0c0044;
        public static final int app_grid_item_icon_mask = 0x7f0c0045;
        public static final int app_grid_item_name = 0x7f0c0046;
        public static final int app_panel_display_view = 0x7f0c0047;
        public static final int app_panel_dot = 0x7f0c0049;
        public static final int app_panel_flipper = 0x7f0c0048;
        public static final int app_panel_grid = 0x7f0c0043;
        public static final int appkey = 0x7f0c0029;
        public static final int arrow = 0x7f0c000b;
        public static final int arrowIcon = 0x7f0c0181;
        public static final int at_someone_item_avatar = 0x7f0c004d;
        public static final int at_someone_item_nick = 0x7f0c004e;
        public static final int audio_talking_btn = 0x7f0c014d;
        public static final int auth_password = 0x7f0c027a;
        public static final int auth_user = 0x7f0c0279;
        public static final int auto_close = 0x7f0c00e1;
        public static final int auto_del = 0x7f0c00e3;
        public static final int auto_join = 0x7f0c00e2;
        public static final int avatar_iv = 0x7f0c00ce;
        public static final int avatar_prospect_iv = 0x7f0c00da;
        public static final int baidu_map = 0x7f0c0051;
        public static final int begin_create_video_conference = 0x7f0c0324;
        public static final int bigVideo = 0x7f0c0147;
        public static final int birth_tv = 0x7f0c003d;
        public static final int bmapView = 0x7f0c0024;
        public static final int both = 0x7f0c000f;
        public static final int bottom = 0x7f0c0016;
        public static final int bottom_tab_bar = 0x7f0c02d8;
        public static final int bottom_tips = 0x7f0c02c1;
        public static final int btn_booktag = 0x7f0c0215;
        public static final int btn_choosecontact = 0x7f0c00ee;
        public static final int btn_left = 0x7f0c00c3;
        public static final int btn_middle = 0x7f0c00c6;
        public static final int btn_middle_sub = 0x7f0c00c7;
        public static final int btn_play = 0x7f0c0292;
        public static final int btn_play_video = 0x7f0c0098;
        public static final int btn_plus = 0x7f0c02b1;
        public static final int btn_retry = 0x7f0c0295;
        public static final int btn_right = 0x7f0c00ca;
        public static final int bu_add_setupserver = 0x7f0c030d;
        public static final int bu_modify_item = 0x7f0c030f;
        public static final int bu_query_serverlist = 0x7f0c030e;
        public static final int button1 = 0x7f0c001e;
        public static final int button3 = 0x7f0c0283;
        public static final int button_clear = 0x7f0c01d5;
        public static final int c_health_list_item_background = 0x7f0c0210;
        public static final int c_health_list_item_image = 0x7f0c0211;
        public static final int c_health_list_item_info = 0x7f0c0214;
        public static final int c_health_list_item_info_image = 0x7f0c0212;
        public static final int c_health_list_item_title = 0x7f0c0213;
        public static final int c_info_list_item_background = 0x7f0c0227;
        public static final int c_info_main_viewpage = 0x7f0c0224;
        public static final int c_info_msg_list_item_image = 0x7f0c0228;
        public static final int c_info_msg_list_item_info = 0x7f0c022b;
        public static final int c_info_msg_list_item_info_image = 0x7f0c0229;
        public static final int c_info_msg_list_item_title = 0x7f0c022a;
        public static final int c_info_qqgh_list_item_image = 0x7f0c022c;
        public static final int c_info_qqgh_list_item_info = 0x7f0c022f;
        public static final int c_info_qqgh_list_item_info_image = 0x7f0c022d;
        public static final int c_info_qqgh_list_item_title = 0x7f0c022e;
        public static final int c_security_main_video_device_list_section = 0x7f0c0240;
        public static final int c_security_main_video_list_info = 0x7f0c0242;
        public static final int c_security_main_video_list_item_background = 0x7f0c023e;
        public static final int c_security_main_video_list_item_image = 0x7f0c023f;
        public static final int c_security_main_video_list_item_name = 0x7f0c0241;
        public static final int c_security_main_viewpage = 0x7f0c023b;
        public static final int call_control_container = 0x7f0c00f9;
        public static final int call_control_ll = 0x7f0c010e;
        public static final int call_head = 0x7f0c0106;
        public static final int call_header_ll = 0x7f0c010d;
        public static final int call_mute_container = 0x7f0c006a;
        public static final int call_status = 0x7f0c011f;
        public static final int calling_bottom_show = 0x7f0c0101;
        public static final int camera_control = 0x7f0c02c7;
        public static final int camera_layout = 0x7f0c02c5;
        public static final int camera_switch = 0x7f0c011d;
        public static final int card_item_tv = 0x7f0c0165;
        public static final int cb_autoclose = 0x7f0c0326;
        public static final int cb_autojoin = 0x7f0c0328;
        public static final int ccp_base_view = 0x7f0c0057;
        public static final int ccp_body_sv = 0x7f0c005a;
        public static final int ccp_content_fl = 0x7f0c0054;
        public static final int ccp_edit = 0x7f0c0074;
        public static final int ccp_float_layer = 0x7f0c0059;
        public static final int ccp_head = 0x7f0c0076;
        public static final int ccp_root_view = 0x7f0c0056;
        public static final int ccp_trans_layer = 0x7f0c0055;
        public static final int ccppage_control_img = 0x7f0c0085;
        public static final int changevoice_item_iv = 0x7f0c010f;
        public static final int changevoice_item_tv = 0x7f0c0110;
        public static final int chat_voice_panle = 0x7f0c006e;
        public static final int chatroom_center_status = 0x7f0c0335;
        public static final int chatroom_contact_kick_ok_btn = 0x7f0c02b6;
        public static final int chatroom_contact_mute_btn = 0x7f0c02b5;
        public static final int chatroom_l_status = 0x7f0c02b9;
        public static final int chatroom_member_list = 0x7f0c02c0;
        public static final int chatroom_member_lv = 0x7f0c0050;
        public static final int chatroom_mike = 0x7f0c02ba;
        public static final int chatroom_name = 0x7f0c02a3;
        public static final int chatroom_r_status = 0x7f0c02bb;
        public static final int chatroom_tips = 0x7f0c02a5;
        public static final int chatting_addcontact_btn = 0x7f0c00ae;
        public static final int chatting_app_panel = 0x7f0c0070;
        public static final int chatting_attach_btn = 0x7f0c0065;
        public static final int chatting_avatar_iv = 0x7f0c0093;
        public static final int chatting_avatar_mask = 0x7f0c0092;
        public static final int chatting_bg_ll = 0x7f0c004f;
        public static final int chatting_bottom_panel = 0x7f0c006f;
        public static final int chatting_checkbox = 0x7f0c0007;
        public static final int chatting_click_area = 0x7f0c009e;
        public static final int chatting_content = 0x7f0c008d;
        public static final int chatting_content_area = 0x7f0c0008;
        public static final int chatting_content_et = 0x7f0c0060;
        public static final int chatting_content_itv = 0x7f0c009a;
        public static final int chatting_content_iv = 0x7f0c009f;
        public static final int chatting_content_mask_iv = 0x7f0c00a1;
        public static final int chatting_foot_bar_group = 0x7f0c005d;
        public static final int chatting_history_lv = 0x7f0c008f;
        public static final int chatting_load_progress = 0x7f0c02aa;
        public static final int chatting_maskview = 0x7f0c0009;
        public static final int chatting_mode_btn = 0x7f0c005e;
        public static final int chatting_msg_more_btn = 0x7f0c00af;
        public static final int chatting_pull_down_view = 0x7f0c008e;
        public static final int chatting_send_btn = 0x7f0c0066;
        public static final int chatting_send_group = 0x7f0c0063;
        public static final int chatting_smiley_btn = 0x7f0c0061;
        public static final int chatting_state_iv = 0x7f0c009b;
        public static final int chatting_time_tv = 0x7f0c0094;
        public static final int chatting_user_tv = 0x7f0c0095;
        public static final int chatting_voice_anim = 0x7f0c00a6;
        public static final int chatting_voice_loading = 0x7f0c00a3;
        public static final int chatting_voice_play_anim_tv = 0x7f0c00a5;
        public static final int chatting_voice_play_content = 0x7f0c00a4;
        public static final int chatting_voice_sending = 0x7f0c00ad;
        public static final int chatting_voice_sending_bg = 0x7f0c00ac;
        public static final int chatting_wordcount_tv = 0x7f0c0064;
        public static final int checkBox1 = 0x7f0c0280;
        public static final int checkbox = 0x7f0c00f0;
        public static final int checkbox_ly = 0x7f0c00ef;
        public static final int checkmark = 0x7f0c02e5;
        public static final int chronometer = 0x7f0c0089;
        public static final int chronometer_biansheng = 0x7f0c0086;
        public static final int clear_msg = 0x7f0c0172;
        public static final int comm_popup_list = 0x7f0c00b0;
        public static final int common_top_wrapper = 0x7f0c00c2;
        public static final int config_back = 0x7f0c01f4;
        public static final int config_choice_button = 0x7f0c0209;
        public static final int config_imageView1 = 0x7f0c01f3;
        public static final int config_lan_button = 0x7f0c0207;
        public static final int config_mobile_code_enable = 0x7f0c0203;
        public static final int config_mobile_del_button1 = 0x7f0c01ff;
        public static final int config_mobile_del_button2 = 0x7f0c0202;
        public static final int config_mobile_editText1 = 0x7f0c01fd;
        public static final int config_mobile_editText2 = 0x7f0c0200;
        public static final int config_mobile_phone = 0x7f0c01fc;
        public static final int config_mobile_save_button1 = 0x7f0c01fe;
        public static final int config_mobile_save_button2 = 0x7f0c0201;
        public static final int config_other = 0x7f0c0205;
        public static final int config_password_editText1 = 0x7f0c01f8;
        public static final int config_password_editText2 = 0x7f0c01f9;
        public static final int config_password_editText3 = 0x7f0c01fa;
        public static final int config_password_save_button = 0x7f0c01fb;
        public static final int config_phone_list = 0x7f0c0204;
        public static final int config_progressBar1 = 0x7f0c01f6;
        public static final int config_setting_layout = 0x7f0c01b9;
        public static final int config_setting_progressBar1 = 0x7f0c01c5;
        public static final int config_setting_webView1 = 0x7f0c01c4;
        public static final int config_settings = 0x7f0c01f7;
        public static final int config_share_button = 0x7f0c0208;
        public static final int config_webView1 = 0x7f0c01f5;
        public static final int config_webview_layout = 0x7f0c01c3;
        public static final int config_wifi_scan_layout = 0x7f0c01c0;
        public static final int contact_container = 0x7f0c029c;
        public static final int contact_fragment = 0x7f0c00d2;
        public static final int contact_item_ll = 0x7f0c00cd;
        public static final int contact_name = 0x7f0c02f9;
        public static final int contact_nameTv = 0x7f0c0298;
        public static final int contact_numer = 0x7f0c0299;
        public static final int contact_operation_btn = 0x7f0c00f4;
        public static final int contact_signure = 0x7f0c02fa;
        public static final int contactitem_avatar_iv = 0x7f0c02f8;
		public static final int contactitem_catalog=0x7f0c0189;
		public static final int contactitem_select_cb=0x7f0c00d1;
		public static final int container=0x7f0c0020;
		public static final int content=0x7f0c000a;
		public static final int content_list=0x7f0c0071;
		public static final int control_tab=0x7f0c0154;
		public static final int conversation_item_line2_ll=0x7f0c02a4;
		public static final int conversation_item_ll=0x7f0c00d8;
		public static final int count_tv=0x7f0c0113;
		public static final int create=0x7f0c029d;
		public static final int create_video_c_submit=0x7f0c0330;
		public static final int customViewContainer=0x7f0c0040;
		public static final int desc=0x7f0c0297;
		public static final int description=0x7f0c02e9;
		public static final int devicce_wifi_imageView=0x7f0c028c;
		public static final int device_id=0x7f0c01f1;
		public static final int device_id_title=0x7f0c01f0;
		public static final int device_name=0x7f0c01f2;
		public static final int device_tf_init=0x7f0c01be;
		public static final int device_user=0x7f0c01ba;
		public static final int device_wifi_listView=0x7f0c01c2;
		public static final int device_wifi_password=0x7f0c01bc;
		public static final int device_wifi_password_again=0x7f0c01bd;
		public static final int device_wifi_rb_light=0x7f0c028e;
		public static final int device_wifi_signal_strenth=0x7f0c028f;
		public static final int device_wifi_ssid=0x7f0c01bb;
		public static final int device_wifi_textView=0x7f0c028d;
		public static final int dial_input_numer_TXT=0x7f0c012f;
		public static final int dial_up_keyboard=0x7f0c012e;
		public static final int dialog_layout_button=0x7f0c00bb;
		public static final int dialog_layout_content=0x7f0c00b9;
		public static final int dialog_layout_root=0x7f0c00b6;
		public static final int dialog_layout_title=0x7f0c00b7;
		public static final int dialog_tv_message=0x7f0c00ba;
		public static final int dialog_tv_title=0x7f0c00b8;
		public static final int dilaog_button1=0x7f0c00bc;
		public static final int dilaog_button2=0x7f0c00bd;
		public static final int dilaog_button3=0x7f0c00be;
		public static final int dim_layout=0x7f0c02dc;
		public static final int disabled=0x7f0c0010;
		public static final int discussion_fragment=0x7f0c00f1;
		public static final int dismiss=0x7f0c02a1;
		public static final int download_fail_icon=0x7f0c0194;
		public static final int download_fail_text=0x7f0c0195;
		public static final int downloading_pb=0x7f0c00a2;
		public static final int editText=0x7f0c0022;
		public static final int editText3=0x7f0c0284;
		public static final int edittext=0x7f0c005b;
		public static final int eight=0x7f0c0137;
		public static final int email_login_form=0x7f0c0028;
		public static final int emoji_id=0x7f0c0152;
		public static final int empty_conversation_tv=0x7f0c00d7;
		public static final int empty_meeting_tv=0x7f0c0115;
		public static final int empty_search_tv=0x7f0c0035;
		public static final int empty_tip_recommend_bind_tv=0x7f0c0338;
		public static final int empty_tip_tv=0x7f0c00d4;
		public static final int empty_tip_tv_dis=0x7f0c0188;
		public static final int empty_tips=0x7f0c0323;
		public static final int entrance_chat=0x7f0c029a;
		public static final int entrance_voip=0x7f0c029b;
		public static final int exit=0x7f0c02a0;
		public static final int exitBtn0=0x7f0c01eb;
		public static final int exit_layout=0x7f0c01e8;
		public static final int female=0x7f0c003c;
		public static final int file_explorer_list_lv=0x7f0c0159;
		public static final int file_icon_iv=0x7f0c015a;
		public static final int file_name_tv=0x7f0c015b;
		public static final int file_summary_tv=0x7f0c015c;
		public static final int five=0x7f0c0134;
		public static final int fix_bottom_lv=0x7f0c002e;
		public static final int fixed_header=0x7f0c0091;
		public static final int fl_chatting_video=0x7f0c0096;
		public static final int flip=0x7f0c0013;
		public static final int floder_name=0x7f0c02d9;
		public static final int floder_stub=0x7f0c02db;
		public static final int footLoading=0x7f0c0315;
		public static final int four=0x7f0c0133;
		public static final int free_num_tip=0x7f0c0041;
		public static final int fullWebView=0x7f0c01ad;
		public static final int goto_icon=0x7f0c02a7;
		public static final int group_card=0x7f0c0164;
		public static final int group_card_email=0x7f0c0162;
		public static final int group_card_empty_tip_tv=0x7f0c0167;
		public static final int group_card_gender=0x7f0c015f;
		public static final int group_card_id=0x7f0c015d;
		public static final int group_card_item_avatar_iv=0x7f0c00f2;
		public static final int group_card_item_count_tv=0x7f0c0168;
		public static final int group_card_item_nick=0x7f0c00f3;
		public static final int group_card_nickname=0x7f0c0160;
		public static final int group_card_remark=0x7f0c0163;
		public static final int group_card_select_list=0x7f0c0166;
		public static final int group_card_tel=0x7f0c0161;
		public static final int group_card_userid=0x7f0c015e;
		public static final int group_city=0x7f0c02d3;
		public static final int group_count=0x7f0c016a;
		public static final int group_file=0x7f0c004a;
		public static final int group_id=0x7f0c0174;
		public static final int group_list=0x7f0c0186;
		public static final int group_list_dis=0x7f0c0187;
		public static final int group_name=0x7f0c0170;
		public static final int group_notice=0x7f0c004b;
		public static final int group_notice2=0x7f0c0171;
		public static final int group_notice_lv=0x7f0c0177;
		public static final int group_owner=0x7f0c0185;
		public static final int group_provice=0x7f0c02d2;
		public static final int group_showmember_btn=0x7f0c016c;
		public static final int groupitem_avatar_iv=0x7f0c0173;
		public static final int gv_change_voice=0x7f0c0069;
		public static final int head=0x7f0c031f;
		public static final int health_back=0x7f0c020c;
		public static final int health_imageView1=0x7f0c020a;
		public static final int health_list=0x7f0c020d;
		public static final int health_progressBar1=0x7f0c020f;
		public static final int health_title=0x7f0c020b;
		public static final int health_webView1=0x7f0c020e;
		public static final int hide_login=0x7f0c01e3;
		public static final int home=0x7f0c0002;
		public static final int home_gridlayout=0x7f0c0219;
		public static final int home_imageView1=0x7f0c0218;
		public static final int ibVideoAudio1=0x7f0c0247;
		public static final int ibVideoAudio2=0x7f0c024f;
		public static final int ibVideoAudio3=0x7f0c0258;
		public static final int ibVideoAudio4=0x7f0c0260;
		public static final int ibVideoConfig1=0x7f0c0248;
		public static final int ibVideoConfig2=0x7f0c0250;
		public static final int ibVideoConfig3=0x7f0c0259;
		public static final int ibVideoConfig4=0x7f0c0261;
		public static final int ibVideoEnv1=0x7f0c0268;
		public static final int ibVideoEnv2=0x7f0c0269;
		public static final int ibVideoEnv3=0x7f0c026a;
		public static final int ibVideoEnv4=0x7f0c026b;
		public static final int ic_person=0x7f0c0112;
		public static final int id_dialog_tips=0x7f0c00ec;
		public static final int id_tab_info_back=0x7f0c021a;
		public static final int id_tab_info_back_img=0x7f0c021b;
		public static final int id_tab_info_msg=0x7f0c021c;
		public static final int id_tab_info_msg_img=0x7f0c021d;
		public static final int id_tab_info_msg_txt=0x7f0c021e;
		public static final int id_tab_info_qqgh=0x7f0c021f;
		public static final int id_tab_info_qqgh_img=0x7f0c0220;
		public static final int id_tab_info_qqgh_txt=0x7f0c0221;
		public static final int id_tab_security_alarm=0x7f0c0238;
		public static final int id_tab_security_alarm_img=0x7f0c0239;
		public static final int id_tab_security_alarm_txt=0x7f0c023a;
		public static final int id_tab_security_back=0x7f0c0234;
		public static final int id_tab_security_back_img=0x7f0c0235;
		public static final int id_tab_security_video=0x7f0c01b4;
		public static final int id_tab_security_video_img=0x7f0c0236;
		public static final int id_tab_security_video_txt=0x7f0c0237;
		public static final int id_tab_settings=0x7f0c0222;
		public static final int id_tab_settings_img=0x7f0c0223;
		public static final int image=0x7f0c0191;
		public static final int imageView1=0x7f0c0312;
		public static final int image_container=0x7f0c018e;
		public static final int image_gallery_download_fail=0x7f0c0193;
		public static final int image_gallery_download_success=0x7f0c018f;
		public static final int image_input_text=0x7f0c00dd;
		public static final int image_mute=0x7f0c00de;
		public static final int image_photo=0x7f0c0313;
		public static final int imagebrower_iv_save=0x7f0c018c;
		public static final int imagebrower_layout_pagelayout=0x7f0c018b;
		public static final int imageview=0x7f0c00c0;
		public static final int imageview_floder_img=0x7f0c02de;
		public static final int imageview_floder_select=0x7f0c02e1;
		public static final int imageview_photo=0x7f0c02e3;
		public static final int imgRichpushBtnBack=0x7f0c01a9;
		public static final int imgView=0x7f0c01aa;
		public static final int img_gif=0x7f0c00a0;
		public static final int inCall=0x7f0c0019;
		public static final int incoming=0x7f0c001a;
		public static final int incoming_call_bottom_show=0x7f0c00fd;
		public static final int indicator=0x7f0c018d;
		public static final int info_content=0x7f0c0169;
		public static final int info_imageView1=0x7f0c0230;
		public static final int info_msg_list=0x7f0c0225;
		public static final int info_qqgh_list=0x7f0c0226;
		public static final int info_title=0x7f0c0231;
		public static final int info_title_back_button=0x7f0c0233;
		public static final int input2=0x7f0c01df;
		public static final int inter_phone_join_icon=0x7f0c019e;
		public static final int inter_phone_list=0x7f0c019c;
		public static final int inter_phone_speak=0x7f0c01a1;
		public static final int inter_phone_speak_ly=0x7f0c019d;
		public static final int interphone_speak=0x7f0c0336;
		public static final int invite_accept_audio=0x7f0c0143;
		public static final int invite_accept_video=0x7f0c0142;
		public static final int invite_voip=0x7f0c00ed;
		public static final int ip=0x7f0c0026;
		public static final int item=0x7f0c004c;
		public static final int item_bottom_divider=0x7f0c00e8;
		public static final int item_cb_section=0x7f0c0287;
		public static final int iv=0x7f0c0216;
		public static final int iv_background=0x7f0c02eb;
		public static final int iv_file_mp4=0x7f0c0097;
		public static final int iv_icon=0x7f0c02f6;
		public static final int iv_rich=0x7f0c00a9;
		public static final int iv_shadow=0x7f0c02ec;
		public static final int join=0x7f0c02a2;
		public static final int join_state=0x7f0c0175;
		public static final int last_msg_tv=0x7f0c00dc;
		public static final int laucher_tab_top=0x7f0c02ad;
		public static final int layout_call_accept=0x7f0c00ff;
		public static final int layout_call_bottom=0x7f0c00fc;
		public static final int layout_call_cancel=0x7f0c00fe;
		public static final int layout_call_dev=0x7f0c00fa;
		public static final int layout_call_dialnum=0x7f0c0104;
		public static final int layout_call_divid=0x7f0c006b;
		public static final int layout_call_handfree=0x7f0c0103;
		public static final int layout_call_msg=0x7f0c0109;
		public static final int layout_call_mute=0x7f0c0102;
		public static final int layout_call_name=0x7f0c0107;
		public static final int layout_call_number=0x7f0c0108;
		public static final int layout_call_photo=0x7f0c010b;
		public static final int layout_call_release=0x7f0c0105;
		public static final int layout_callin_bottom=0x7f0c00fb;
		public static final int layout_cancel_changevoice=0x7f0c006c;
		public static final int layout_centre=0x7f0c010a;
		public static final int layout_diaerpad=0x7f0c0100;
		public static final int layout_dial_panel=0x7f0c010c;
		public static final int layout_left_menu=0x7f0c02f3;
		public static final int layout_mask_icon=0x7f0c0198;
		public static final int layout_mask_text=0x7f0c0199;
		public static final int layout_right_menu=0x7f0c02f5;
		public static final int layout_send_changevoice=0x7f0c006d;
		public static final int layout_sms_code=0x7f0c0282;
		public static final int layout_user_txt=0x7f0c02f1;
		public static final int layout_videolistview=0x7f0c0288;
		public static final int left=0x7f0c0017;
		public static final int linearLayout2=0x7f0c0243;
		public static final int linearLayout3=0x7f0c0254;
		public static final int linearLayout_record=0x7f0c0265;
		public static final int linearLayout_video1=0x7f0c0244;
		public static final int linearLayout_video2=0x7f0c024c;
		public static final int linearLayout_video3=0x7f0c0255;
		public static final int linearLayout_video4=0x7f0c025d;
		public static final int list_item_content=0x7f0c028b;
		public static final int list_item_icon=0x7f0c028a;
		public static final int listview=0x7f0c0196;
		public static final int listview_floder=0x7f0c02dd;
		public static final int ll_biansheng_contain=0x7f0c0068;
		public static final int ll_cb_autoclose=0x7f0c0325;
		public static final int ll_cb_autojoin=0x7f0c0327;
		public static final int ll_voice_area=0x7f0c0067;
		public static final int loading=0x7f0c0192;
		public static final int loading_failed=0x7f0c0314;
		public static final int loading_tips_area=0x7f0c031d;
		public static final int localvideo_view=0x7f0c011c;
		public static final int location_tips=0x7f0c02e6;
		public static final int lock=0x7f0c02a6;
		public static final int login_back_imageView1=0x7f0c01cd;
		public static final int login_config=0x7f0c01ce;
		public static final int login_denglu=0x7f0c01da;
		public static final int login_denglu_remenber=0x7f0c01db;
		public static final int login_form=0x7f0c0036;
		public static final int login_go_layout=0x7f0c01d9;
		public static final int login_logo=0x7f0c01d2;
		public static final int login_mailbox=0x7f0c01d8;
		public static final int login_password=0x7f0c01d6;
		public static final int login_password_forgot=0x7f0c01dc;
		public static final int login_register_button=0x7f0c01dd;
		public static final int login_register_choice_button=0x7f0c01d0;
		public static final int login_register_mailbox=0x7f0c01d7;
		public static final int login_title=0x7f0c01cf;
		public static final int login_user=0x7f0c01d1;
		public static final int login_user_txt=0x7f0c01d4;
		public static final int lv_serverconfig=0x7f0c0117;
		public static final int lv_share_contact=0x7f0c0116;
		public static final int mLetterListView=0x7f0c02c2;
		public static final int main_chatting_lv=0x7f0c00d6;
		public static final int main_fragment=0x7f0c01e7;
		public static final int main_tab_navigation_img=0x7f0c0001;
		public static final int main_tab_root=0x7f0c0000;
		public static final int main_top_bar=0x7f0c02ae;
		public static final int main_ui_container=0x7f0c00d5;
		public static final int male=0x7f0c003b;
		public static final int mask=0x7f0c02e4;
		public static final int meeting_contact_item_avatar=0x7f0c02b3;
		public static final int meeting_contact_item_digest_tv=0x7f0c02b8;
		public static final int meeting_contact_item_layout=0x7f0c02b2;
		public static final int meeting_contact_item_nick_tv=0x7f0c02b7;
		public static final int meeting_contact_item_state=0x7f0c02b4;
		public static final int meeting_icon=0x7f0c02a8;
		public static final int meeting_lv=0x7f0c0114;
		public static final int meeting_member_lv=0x7f0c0337;
		public static final int meeting_name=0x7f0c00df;
		public static final int meeting_pass=0x7f0c00e0;
		public static final int meeting_speak_ly=0x7f0c02be;
		public static final int member_list=0x7f0c02bf;
		public static final int member_lv=0x7f0c016b;
		public static final int member_name=0x7f0c02a9;
		public static final int member_tips=0x7f0c02bd;
		public static final int message_layout_mask=0x7f0c0197;
		public static final int mm_base_view=0x7f0c0075;
		public static final int mobile=0x7f0c002b;
		public static final int mobile_content=0x7f0c02c3;
		public static final int more_bottom=0x7f0c01de;
		public static final int more_image=0x7f0c01e0;
		public static final int more_text=0x7f0c01e1;
		public static final int morehidebottom=0x7f0c01e2;
		public static final int msg_time=0x7f0c0179;
		public static final int msg_type=0x7f0c0178;
		public static final int mute_control=0x7f0c02c8;
		public static final int mute_switch_checkbox=0x7f0c014f;
		public static final int mute_tips=0x7f0c0334;
		public static final int name=0x7f0c019f;
		public static final int name_tv=0x7f0c00cf;
		public static final int nav_footer=0x7f0c0090;
		public static final int nav_title=0x7f0c007e;
		public static final int news_item_content_text_view=0x7f0c01d3;
		public static final int nickname_tv=0x7f0c0038;
		public static final int nine=0x7f0c0138;
		public static final int none=0x7f0c000c;
		public static final int not_allow_see_permission=0x7f0c01a4;
		public static final int notice_container=0x7f0c0176;
		public static final int notice_tips=0x7f0c0111;
		public static final int notice_tips_ly=0x7f0c019b;
		public static final int nw_detail=0x7f0c02ce;
		public static final int nw_detail_tip=0x7f0c02cf;
		public static final int nw_hint_tip=0x7f0c02d0;
		public static final int nw_icon=0x7f0c02cd;
		public static final int nw_prog=0x7f0c02d1;
		public static final int nwview=0x7f0c02cc;
		public static final int ok=0x7f0c0296;
		public static final int one=0x7f0c0130;
		public static final int open_dialog_cb=0x7f0c0153;
		public static final int operation_ly=0x7f0c00f5;
		public static final int out_video_c_submit=0x7f0c02c6;
		public static final int outgoing=0x7f0c001b;
		public static final int pager=0x7f0c018a;
		public static final int password=0x7f0c027e;
		public static final int photo_gridview=0x7f0c02d7;
		public static final int photo_num=0x7f0c02da;
		public static final int plus_sign_out_buttons=0x7f0c0025;
		public static final int popLayoutId=0x7f0c01a5;
		public static final int popup_container=0x7f0c00b1;
		public static final int popup_layout=0x7f0c0072;
		public static final int popup_menu_image_red=0x7f0c00b4;
		public static final int popup_menu_item_left_image=0x7f0c00b2;
		public static final int popup_menu_item_name=0x7f0c00b3;
		public static final int popup_text=0x7f0c0073;
		public static final int port=0x7f0c0027;
		public static final int pound=0x7f0c013b;
		public static final int process_layout_root=0x7f0c00bf;
		public static final int progressBar1=0x7f0c0342;
		public static final int progress_bar=0x7f0c02e8;
		public static final int progress_indicator=0x7f0c0331;
		public static final int pullDownFromTop=0x7f0c0011;
		public static final int pullUpFromBottom=0x7f0c0012;
		public static final int pull_to_refresh_head=0x7f0c02e7;
		public static final int pushPrograssBar=0x7f0c01ac;
		public static final int push_content=0x7f0c01ea;
		public static final int push_title=0x7f0c01e9;
		public static final int querylist=0x7f0c029e;
		public static final int querymembers=0x7f0c029f;
		public static final int radio=0x7f0c000d;
		public static final int rb1_video=0x7f0c032a;
		public static final int rb2_video=0x7f0c032b;
		public static final int rb3=0x7f0c032d;
		public static final int rb4=0x7f0c032e;
		public static final int rb5=0x7f0c032f;
		public static final int re_location=0x7f0c00a7;
		public static final int record_play_file_list=0x7f0c0267;
		public static final int record_play_seekBar1=0x7f0c0266;
		public static final int red_btn=0x7f0c02ab;
		public static final int red_btn_quit=0x7f0c02ac;
		public static final int refuse_reason=0x7f0c017f;
		public static final int remove_btn=0x7f0c00f7;
		public static final int result_show=0x7f0c0184;
		public static final int result_summary=0x7f0c017e;
		public static final int rg1_video=0x7f0c0329;
		public static final int rg2=0x7f0c032c;
		public static final int right=0x7f0c0018;
		public static final int right_point=0x7f0c00cb;
		public static final int rlRichpushTitleBar=0x7f0c01a8;
		public static final int room_name=0x7f0c019a;
		public static final int root=0x7f0c02bc;
		public static final int root_tab=0x7f0c0155;
		public static final int root_tab_selector=0x7f0c0156;
		public static final int rotate=0x7f0c0014;
		public static final int say_hi_content=0x7f0c01a3;
		public static final int sdcard_tab=0x7f0c0157;
		public static final int sdcard_tab_selector=0x7f0c0158;
		public static final int search_by_id=0x7f0c0052;
		public static final int search_by_indistinct=0x7f0c0053;
		public static final int search_flite=0x7f0c0033;
		public static final int searcha_result_lv=0x7f0c0034;
		public static final int security_alarm_progressBar1=0x7f0c023d;
		public static final int security_alarm_webView1=0x7f0c023c;
		public static final int security_imageView1=0x7f0c0271;
		public static final int security_main_video_list=0x7f0c01cb;
		public static final int security_title=0x7f0c0272;
		public static final int security_title_back_button=0x7f0c0273;
		public static final int security_title_button=0x7f0c0232;
		public static final int security_title_html_back_button=0x7f0c0274;
		public static final int seek_bar=0x7f0c011a;
		public static final int sendrequest=0x7f0c00e9;
		public static final int sendrequest_content=0x7f0c00eb;
		public static final int sendrequest_tip=0x7f0c00ea;
		public static final int server_config=0x7f0c002f;
		public static final int service_html_back_button=0x7f0c0276;
		public static final int service_imageView1=0x7f0c0275;
		public static final int service_progressBar1=0x7f0c0278;
		public static final int service_webView1=0x7f0c0277;
		public static final int set_all_button=0x7f0c030c;
		public static final int set_app_button=0x7f0c030b;
		public static final int set_ip_button=0x7f0c030a;
		public static final int setrole_btn=0x7f0c00f8;
		public static final int setting_exit=0x7f0c02ff;
		public static final int setting_save_button=0x7f0c01bf;
		public static final int setting_switch=0x7f0c0300;
		public static final int settings_about=0x7f0c02fe;
		public static final int settings_appkey=0x7f0c0031;
		public static final int settings_group_show_nickname=0x7f0c016e;
		public static final int settings_new_msg_notify=0x7f0c016d;
		public static final int settings_new_msg_shake=0x7f0c02fc;
		public static final int settings_new_msg_sound=0x7f0c02fb;
		public static final int settings_room_my_displayname=0x7f0c016f;
		public static final int settings_serverIP=0x7f0c0030;
		public static final int settings_token=0x7f0c0032;
		public static final int settings_update=0x7f0c02fd;
		public static final int setup_appid=0x7f0c0308;
		public static final int setup_apptoken=0x7f0c0309;
		public static final int setup_connect=0x7f0c0302;
		public static final int setup_connect_port=0x7f0c0303;
		public static final int setup_fileserver=0x7f0c0306;
		public static final int setup_fileserver_port=0x7f0c0307;
		public static final int setup_lvs=0x7f0c0304;
		public static final int setup_lvs_port=0x7f0c0305;
		public static final int setup_name=0x7f0c0301;
		public static final int seven=0x7f0c0136;
		public static final int sex_rg=0x7f0c003a;
		public static final int share_cancel=0x7f0c0311;
		public static final int share_gridView=0x7f0c0310;
		public static final int sign_in_button=0x7f0c002d;
		public static final int sign_tv=0x7f0c0039;
		public static final int silence_login=0x7f0c01e4;
		public static final int six=0x7f0c0135;
		public static final int smile_panel_whole_layout=0x7f0c007a;
		public static final int smiley_panel_display_view=0x7f0c007b;
		public static final int smiley_panel_dot=0x7f0c007d;
		public static final int smiley_panel_flipper=0x7f0c007c;
		public static final int speak_btn=0x7f0c00f6;
		public static final int speaker_switch=0x7f0c0120;
		public static final int speaker_switch_checkbox=0x7f0c0150;
		public static final int spinner_room_type=0x7f0c00e4;
		public static final int spinner_tone_type=0x7f0c00e5;
    }

    public static final class string {

    public static final int app_copy_ok = 0x7f09012a;
    public static final int app_crash_tips = 0x7f090093;
    public static final int app_create = 0x7f0901a5;
    public static final int app_delete_tips = 0x7f090142;
    public static final int app_exit = 0x7f0901da;
    public static final int app_file = 0x7f0900e6;
    public static final int app_input_paras_error = 0x7f09005c;
    public static final int app_location = 0x7f0900e7;
    public static final int app_login_auto = 0x7f09005b;
    public static final int app_music = 0x7f0900e3;
    public static final int app_name = 0x7f090000;
    public static final int app_name_inner = 0x7f090057;
    public static final int app_new = 0x7f09007d;
    public static final int app_panel_file = 0x7f090080;
    public static final int app_panel_location = 0x7f090253;
    public static final int app_panel_pic = 0x7f09007e;
    public static final int app_panel_read_after_fire = 0x7f090246;
    public static final int app_panel_tackpic = 0x7f09007f;
    public static final int app_panel_video = 0x7f090082;
    public static final int app_panel_voice = 0x7f090081;
    public static final int app_pic = 0x7f0900e2;
    public static final int app_server_config = 0x7f09005a;
    public static final int app_server_config_error_tips = 0x7f090059;
    public static final int app_server_switch = 0x7f090221;
    public static final int app_server_switchto_Production = 0x7f090223;
    public static final int app_server_switchto_sandbox = 0x7f090222;
    public static final int app_server_view = 0x7f090058;
    public static final int app_set = 0x7f0900a8;
    public static final int app_test_message = 0x7f090143;
    public static final int app_tip = 0x7f090092;
    public static final int app_title_chatroom_create = 0x7f0901a4;
    public static final int app_title_create_new_group = 0x7f0900a5;
    public static final int app_title_image_preview = 0x7f0900dd;
    public static final int app_title_notice = 0x7f0900d6;
    public static final int app_title_right_button = 0x7f0901cb;
    public static final int app_title_right_button_pull_down = 0x7f0901a6;
    public static final int app_title_right_button_pull_down_1 = 0x7f0901a7;
    public static final int app_title_search_group = 0x7f0900a6;
    public static final int app_title_setting_persioninfo = 0x7f0900a7;
    public static final int app_title_switch = 0x7f090147;
    public static final int app_update = 0x7f090094;
    public static final int app_video = 0x7f0900e5;
    public static final int app_voice = 0x7f0900e4;
    public static final int apptitle_video_conference = 0x7f0901f0;
    public static final int avatar_desc = 0x7f09006e;
    public static final int camera_alert = 0x7f090219;
    public static final int camera_switch_back = 0x7f090185;
    public static final int camera_switch_front = 0x7f090184;
    public static final int chat_footer_app_btn = 0x7f090075;
    public static final int chat_footer_smiley_btn = 0x7f090076;
    public static final int chat_footer_switch_mode_btn = 0x7f090077;
    public static final int chat_footer_switch_mode_keybord_btn = 0x7f090079;
    public static final int chat_footer_switch_mode_voice_btn = 0x7f090078;
    public static final int chatfooter_cancel_rcd = 0x7f09007a;
    public static final int chatfooter_cancel_rcd_release = 0x7f09007b;
    public static final int chatfooter_presstorcd = 0x7f090073;
    public static final int chatfooter_releasetofinish = 0x7f090072;
    public static final int chatfooter_too_short = 0x7f09007c;
    public static final int chatroom_c_dismiss = 0x7f0901e8;
    public static final int chatroom_c_join = 0x7f0901e7;
    public static final int chatroom_c_managemenber = 0x7f0901e9;
    public static final int chatroom_control_tip = 0x7f0901e6;
    public static final int chatroom_forbid_speak_message = 0x7f0901ba;
    public static final int chatroom_permission_mute = 0x7f0901c6;
    public static final int chatroom_permission_mute_revert = 0x7f0901c7;
    public static final int chatroom_permission_remove = 0x7f0901c5;
    public static final int chatroom_room_exit_room = 0x7f0901bb;
    public static final int chatroom_room_exit_room_tip = 0x7f0901bc;
    public static final int chatting_empty_message_cant_be_sent = 0x7f090136;
    public static final int chatting_resend_content = 0x7f0900fc;
    public static final int chatting_resend_title = 0x7f0900fb;
    public static final int chatting_send = 0x7f090074;
    public static final int clear_chat = 0x7f0900c6;
    public static final int clear_msg_success = 0x7f09012d;
    public static final int clear_system_notice = 0x7f0900c8;
    public static final int common_enter_activity = 0x7f090067;
    public static final int common_progressdialog_title = 0x7f0901db;
    public static final int confirm_dialog_edittext_hint = 0x7f090060;
    public static final int connect_server_error = 0x7f0900f9;
    public static final int connecting_server = 0x7f0900fa;
    public static final int contact_contactDetail = 0x7f090098;
    public static final int contact_none = 0x7f090099;
    public static final int conv_msg_sending = 0x7f090144;
    public static final int conversation_at = 0x7f09025a;
    public static final int copyright = 0x7f090104;
    public static final int create_chatroom_posting = 0x7f0900f2;
    public static final int create_dis_posting = 0x7f0900f0;
    public static final int create_discussion = 0x7f09022b;
    public static final int create_group_posting = 0x7f0900ef;
    public static final int create_meetingName_Null = 0x7f090252;
    public static final int current_meeting_tips = 0x7f0901b4;
    public static final int current_meeting_voice = 0x7f0901b3;
    public static final int dailog_button_dissmiss_chatroom = 0x7f0901ae;
    public static final int deleteroom = 0x7f0901e5;
    public static final int demo_current_version = 0x7f09013d;
    public static final int dialog_alert_close = 0x7f09021a;
    public static final int dialog_btn = 0x7f090214;
    public static final int dialog_btn_cancel = 0x7f0900d9;
    public static final int dialog_btn_confim = 0x7f0900d8;
    public static final int dialog_cancle_btn = 0x7f090212;
    public static final int dialog_message_be_dissmiss_chatroom = 0x7f0901b0;
    public static final int dialog_message_be_dissmiss_video_conference = 0x7f0901fc;
    public static final int dialog_message_be_kick_chatroom = 0x7f0901b2;
    public static final int dialog_message_chatroom_auth_reason = 0x7f09019a;
    public static final int dialog_message_dissmiss_chatroom = 0x7f0901ad;
    public static final int dialog_ok_button = 0x7f0900b9;
    public static final int dialog_ok_skip = 0x7f0900ba;
    public static final int dialog_title_alert = 0x7f0900da;
    public static final int dialog_title_auth = 0x7f090199;
    public static final int dialog_title_be_dissmiss_chatroom = 0x7f0901af;
    public static final int dialog_title_be_dissmiss_video_conference = 0x7f0901fb;
    public static final int dialog_title_be_kick_chatroom = 0x7f0901b1;
    public static final int dialog_title_dissmiss_chatroom = 0x7f0901ac;
    public static final int dialog_title_input_number_transfer = 0x7f090211;
    public static final int dialog_title_invite = 0x7f0901ca;
    public static final int dialog_title_summary = 0x7f0901c9;
    public static final int dis_name = 0x7f090231;
    public static final int dis_notice = 0x7f090232;
    public static final int discussion_create = 0x7f09022f;
    public static final int discussion_name = 0x7f09022d;
    public static final int discussion_notice = 0x7f09022e;
    public static final int donotdeleteroom = 0x7f0901e4;
    public static final int downloading = 0x7f090233;
    public static final int ec_app_err_disconnect_server_tip = 0x7f090161;
    public static final int ec_app_title_chatroom = 0x7f090186;
    public static final int ec_app_title_inter_phone = 0x7f090187;
    public static final int ec_call_number_error = 0x7f090150;
    public static final int ec_empty_inter_phone = 0x7f090188;
    public static final int ec_empty_voice_meeting = 0x7f090189;
    public static final int ec_group_controller_mode_select = 0x7f090257;
    public static final int ec_meeting_not_exist = 0x7f090168;
    public static final int ec_meeting_pass_error = 0x7f090169;
    public static final int ec_no_support_voip = 0x7f090152;
    public static final int ec_regsetinfo_name = 0x7f09016d;
    public static final int ec_str_call_status = 0x7f09014f;
    public static final int ec_str_join_speaking = 0x7f09018f;
    public static final int ec_str_top_notice_tips_invite = 0x7f09018a;
    public static final int ec_str_voice_room_bottom1 = 0x7f09018b;
    public static final int ec_str_voice_room_bottom2 = 0x7f09018c;
    public static final int ec_str_voice_room_bottom3 = 0x7f09018d;
    public static final int ec_str_voice_room_bottom4 = 0x7f09018e;
    public static final int ec_talk_codec_select = 0x7f09016c;
    public static final int ec_talk_mode_select = 0x7f09016b;
    public static final int ec_voip_accept_call = 0x7f09017c;
    public static final int ec_voip_audioaccpet = 0x7f090175;
    public static final int ec_voip_call_auth_failed = 0x7f090166;
    public static final int ec_voip_call_back_connect = 0x7f09015c;
    public static final int ec_voip_call_back_success = 0x7f090159;
    public static final int ec_voip_call_connect = 0x7f09015b;
    public static final int ec_voip_call_connecting_server = 0x7f09015a;
    public static final int ec_voip_call_error = 0x7f09016a;
    public static final int ec_voip_call_fail = 0x7f090157;
    public static final int ec_voip_call_fail_connection_failed_auth = 0x7f090162;
    public static final int ec_voip_call_fail_no_cash = 0x7f09015f;
    public static final int ec_voip_call_fail_no_pay_account = 0x7f090163;
    public static final int ec_voip_call_fail_not_find_appid = 0x7f090164;
    public static final int ec_voip_call_fail_not_online_only_call = 0x7f090165;
    public static final int ec_voip_calling_accepting = 0x7f090154;
    public static final int ec_voip_calling_busy = 0x7f09015e;
    public static final int ec_voip_calling_finish = 0x7f090151;
    public static final int ec_voip_calling_network_instability = 0x7f090158;
    public static final int ec_voip_calling_no_answer = 0x7f090156;
    public static final int ec_voip_calling_notfound = 0x7f090167;
    public static final int ec_voip_calling_refuse = 0x7f09015d;
    public static final int ec_voip_calling_timeout = 0x7f090155;
    public static final int ec_voip_calling_wait = 0x7f090153;
    public static final int ec_voip_disconnect_tip = 0x7f090172;
    public static final int ec_voip_hungup = 0x7f09017b;
    public static final int ec_voip_invite_waiting_tip = 0x7f09016e;
    public static final int ec_voip_invited_audio_tip = 0x7f090170;
    public static final int ec_voip_invited_video_tip = 0x7f09016f;
    public static final int ec_voip_is_talking_tip = 0x7f090160;
    public static final int ec_voip_mute_on = 0x7f09017a;
    public static final int ec_voip_no_resp = 0x7f090173;
    public static final int ec_voip_outcalling = 0x7f090178;
    public static final int ec_voip_reject_btn = 0x7f090174;
    public static final int ec_voip_shutdown_tip = 0x7f090171;
    public static final int ec_voip_speaker_on = 0x7f090179;
    public static final int ec_voip_switchto_audio = 0x7f090176;
    public static final int ec_voip_unknown_user = 0x7f09014e;
    public static final int ec_voip_waitting = 0x7f090177;
    public static final int edit_add_contact_chat = 0x7f090145;
    public static final int edit_add_contacts = 0x7f09011b;
    public static final int edit_appkey = 0x7f090118;
    public static final int edit_discussion_name = 0x7f090234;
    public static final int edit_discussion_notice = 0x7f090235;
    public static final int edit_group_name = 0x7f090119;
    public static final int edit_group_notice = 0x7f09011a;
    public static final int edit_serverip = 0x7f090116;
    public static final int edit_token = 0x7f090117;
    public static final int entrance_chat_tips = 0x7f090096;
    public static final int entrance_voip_chat_tips = 0x7f090097;
    public static final int errormsg_server = 0x7f0900de;
    public static final int fmt_delcontactmsg_confirm_group = 0x7f09012c;
    public static final int fmt_route_phone = 0x7f0901c2;
    public static final int fmt_route_speaker = 0x7f0901c3;
    public static final int fmt_time_length = 0x7f090083;
    public static final int group_apply_btn = 0x7f0900d5;
    public static final int group_apply_reason = 0x7f0900d4;
    public static final int group_card = 0x7f090237;
    public static final int group_card_edit = 0x7f09023f;
    public static final int group_card_email = 0x7f09023d;
    public static final int group_card_gender = 0x7f09023a;
    public static final int group_card_id = 0x7f090238;
    public static final int group_card_name = 0x7f09023b;
    public static final int group_card_remark = 0x7f09023e;
    public static final int group_card_tel = 0x7f09023c;
    public static final int group_card_userid = 0x7f090239;
    public static final int group_controller_transfer = 0x7f090258;
    public static final int group_exit_posting = 0x7f0900f4;
    public static final int group_invite_reason = 0x7f0900d3;
    public static final int group_remove_member_posting = 0x7f0900f5;
    public static final int group_title_name = 0x7f0900c7;
    public static final int hello_world = 0x7f09005e;
    public static final int imgdownload_fail = 0x7f0900df;
    public static final int imgdownload_fail_or_cleaned = 0x7f0900e0;
    public static final int imgdownload_hdimg_download_tip = 0x7f0900e1;
    public static final int input_mobile_error = 0x7f090132;
    public static final int invite_join_group_posting = 0x7f0900f3;
    public static final int invite_wating_replay = 0x7f090146;
    public static final int load_failed_network = 0x7f090217;
    public static final int loading_press = 0x7f0900db;
    public static final int login_account_hint = 0x7f090084;
    public static final int login_login = 0x7f09008e;
    public static final int login_password_hint = 0x7f090085;
    public static final int login_posting = 0x7f0900ed;
    public static final int login_posting_submit = 0x7f0900ee;
    public static final int login_prompt_VoIP_account = 0x7f09010b;
    public static final int login_prompt_VoIP_account_tips = 0x7f09010d;
    public static final int login_prompt_VoIP_pass = 0x7f09010c;
    public static final int login_prompt_VoIP_pass_tips = 0x7f09010e;
    public static final int login_prompt_appkey = 0x7f090107;
    public static final int login_prompt_ip = 0x7f090105;
    public static final int login_prompt_mobile = 0x7f090109;
    public static final int login_prompt_mobile_hint = 0x7f09010a;
    public static final int login_prompt_nickname = 0x7f09010f;
    public static final int login_prompt_port = 0x7f090106;
    public static final int login_prompt_sign = 0x7f090110;
    public static final int login_prompt_token = 0x7f090108;
    public static final int login_regist = 0x7f09008d;
    public static final int login_submit = 0x7f09008f;
    public static final int login_title_activity = 0x7f090111;
    public static final int login_yuntongxun = 0x7f09008c;
    public static final int logout_menu_more = 0x7f090068;
    public static final int main_contact = 0x7f090063;
    public static final int main_delete = 0x7f09012e;
    public static final int main_discussiongroup = 0x7f090065;
    public static final int main_empty_conversation = 0x7f090069;
    public static final int main_empty_dis = 0x7f09006d;
    public static final int main_empty_group = 0x7f09006c;
    public static final int main_empty_notice = 0x7f09006b;
    public static final int main_empty_search_group = 0x7f09006a;
    public static final int main_group = 0x7f090064;
    public static final int main_plus_chat = 0x7f09009a;
    public static final int main_plus_groupchat = 0x7f09009b;
    public static final int main_plus_inter_phone = 0x7f09009e;
    public static final int main_plus_mcmessage = 0x7f09009d;
    public static final int main_plus_meeting_video = 0x7f09021b;
    public static final int main_plus_meeting_voice = 0x7f09009f;
    public static final int main_plus_querygroup = 0x7f09009c;
    public static final int main_plus_settings = 0x7f0900a0;
    public static final int main_sending = 0x7f090088;
    public static final int main_title = 0x7f090062;
    public static final int main_title_select_account = 0x7f0900a1;
    public static final int media_ejected = 0x7f09006f;
    public static final int media_no_memory = 0x7f090070;
    public static final int meeting_incoming_accept = 0x7f090259;
    public static final int meeting_invite_reject = 0x7f09022a;
    public static final int meeting_member_mgr_title = 0x7f0901c8;
    public static final int meeting_voice_room_error = 0x7f090198;
    public static final int member_empty_meeting = 0x7f0901c4;
    public static final int menu_del = 0x7f09012f;
    public static final int menu_mute_notify = 0x7f090130;
    public static final int menu_notify = 0x7f090131;
    public static final int miui_font_family = 0x7f09005f;
    public static final int mobile_contact = 0x7f090112;
    public static final int mobile_list_empty = 0x7f090113;
    public static final int modify_success = 0x7f090245;
    public static final int mulit_video_unjoin = 0x7f0901ea;
    public static final int new_msg_mute_notify = 0x7f090149;
    public static final int new_msg_notify = 0x7f09014a;
    public static final int new_update_version = 0x7f09013e;
    public static final int nonevoice = 0x7f0901e3;
    public static final int not_updated_yet = 0x7f090100;
    public static final int notification_fmt_one_filetype = 0x7f0900eb;
    public static final int notification_fmt_one_imgtype = 0x7f0900e9;
    public static final int notification_fmt_one_txttype = 0x7f0900e8;
    public static final int notification_fmt_one_voicetype = 0x7f0900ea;
    public static final int onlybgmusic = 0x7f0901e2;
    public static final int picker_all_image = 0x7f090261;
    public static final int picker_commit = 0x7f09025f;
    public static final int picker_commit_num = 0x7f090260;
    public static final int picker_msg_maxi_capacity = 0x7f09025e;
    public static final int picker_msg_no_camera = 0x7f09025d;
    public static final int picker_photos_num = 0x7f09025c;
    public static final int picker_title = 0x7f09025b;
    public static final int plugin_file_explorer_root_tag = 0x7f0900c3;
    public static final int plugin_file_explorer_sdcard_tag = 0x7f0900c4;
    public static final int plugin_file_explorer_ui_title = 0x7f0900c5;
    public static final int plugin_upload_attach_size_tip = 0x7f0900dc;
    public static final int posting_logout = 0x7f0900f7;
    public static final int progress_common = 0x7f090240;
    public static final int pull_dissolution_room = 0x7f0901bf;
    public static final int pull_invited_phone_member = 0x7f0901bd;
    public static final int pull_manager_member = 0x7f0901be;
    public static final int pull_mode_earpiece = 0x7f0901c1;
    public static final int pull_mode_speaker = 0x7f0901c0;
    public static final int pull_to_refresh = 0x7f0900fd;
    public static final int query_discussion = 0x7f09022c;
    public static final int quit_discussion = 0x7f090230;
    public static final int radar_ok_count = 0x7f0900b8;
    public static final int refreshing = 0x7f0900ff;
    public static final int regbymobile_reg_mobile_format_err_msg = 0x7f0901cd;
    public static final int regist_params_error = 0x7f090148;
    public static final int release_to_refresh = 0x7f0900fe;
    public static final int room_at_someone = 0x7f09014d;
    public static final int room_edit_my_nick_tips = 0x7f09014c;
    public static final int room_my_displayname = 0x7f09014b;
    public static final int roometype = 0x7f0901df;
    public static final int save = 0x7f09024f;
    public static final int save_img_waite_download = 0x7f090141;
    public static final int save_to_local = 0x7f090140;
    public static final int search_group = 0x7f09013a;
    public static final int search_group_posting = 0x7f0900f1;
    public static final int searcha_by_id_tip = 0x7f09013b;
    public static final int searcha_by_indistinct_name_tip = 0x7f09013c;
    public static final int select_contacts = 0x7f0900a9;
    public static final int sendmsg_error_15032 = 0x7f090137;
    public static final int sendmsg_error_16072 = 0x7f090138;
    public static final int sendmsg_error_170001 = 0x7f090139;
    public static final int setting_about = 0x7f090254;
    public static final int settings_appkey = 0x7f0900ae;
    public static final int settings_apptoken = 0x7f0900af;
    public static final int settings_birth = 0x7f090120;
    public static final int settings_exit_title = 0x7f0900b1;
    public static final int settings_exit_warning_cb = 0x7f0900b4;
    public static final int settings_exit_warning_title = 0x7f0900b3;
    public static final int settings_female = 0x7f09011f;
    public static final int settings_group_show_nickname = 0x7f090244;
    public static final int settings_logout = 0x7f0900f6;
    public static final int settings_logout_warning_tip = 0x7f0900f8;
    public static final int settings_male = 0x7f09011e;
    public static final int settings_new_msg_notification_shake = 0x7f0900ac;
    public static final int settings_new_msg_notification_sound = 0x7f0900ab;
    public static final int settings_new_msg_notify = 0x7f0900aa;
    public static final int settings_server_address = 0x7f0900ad;
    public static final int settings_switch_title = 0x7f0900b2;
    public static final int settings_updater = 0x7f0900b0;
    public static final int setup_File = 0x7f09024b;
    public static final int setup_File_port = 0x7f09024c;
    public static final int setup_appid = 0x7f09024d;
    public static final int setup_apptoken = 0x7f09024e;
    public static final int setup_connect = 0x7f090247;
    public static final int setup_connect_port = 0x7f090248;
    public static final int setup_lvs = 0x7f090249;
    public static final int setup_lvs_port = 0x7f09024a;
    public static final int setup_name = 0x7f090256;
    public static final int setup_server = 0x7f090250;
    public static final int setup_server_error = 0x7f090251;
    public static final int ssdk_alipay = 0x7f09004e;
    public static final int ssdk_alipay_client_inavailable = 0x7f09001d;
    public static final int ssdk_baidutieba = 0x7f09004b;
    public static final int ssdk_baidutieba_client_inavailable = 0x7f09001b;
    public static final int ssdk_bluetooth = 0x7f090041;
    public static final int ssdk_douban = 0x7f09002e;
    public static final int ssdk_dropbox = 0x7f090038;
    public static final int ssdk_email = 0x7f090029;
    public static final int ssdk_evernote = 0x7f090030;
    public static final int ssdk_facebook = 0x7f090025;
    public static final int ssdk_facebookmessenger = 0x7f09004a;
    public static final int ssdk_facebookmessenger_client_inavailable = 0x7f09001e;
    public static final int ssdk_flickr = 0x7f090036;
    public static final int ssdk_foursquare = 0x7f090033;
    public static final int ssdk_google_plus_client_inavailable = 0x7f090012;
    public static final int ssdk_googleplus = 0x7f090032;
    public static final int ssdk_instagram = 0x7f09003a;
    public static final int ssdk_instagram_client_inavailable = 0x7f090015;
    public static final int ssdk_instapager_email_or_password_incorrect = 0x7f090049;
    public static final int ssdk_instapager_login_html = 0x7f090001;
    public static final int ssdk_instapaper = 0x7f090044;
    public static final int ssdk_instapaper_email = 0x7f090045;
    public static final int ssdk_instapaper_login = 0x7f090047;
    public static final int ssdk_instapaper_logining = 0x7f090048;
    public static final int ssdk_instapaper_pwd = 0x7f090046;
    public static final int ssdk_kaixin = 0x7f090028;
    public static final int ssdk_kakaostory = 0x7f09003f;
    public static final int ssdk_kakaostory_client_inavailable = 0x7f090019;
    public static final int ssdk_kakaotalk = 0x7f09003e;
    public static final int ssdk_kakaotalk_client_inavailable = 0x7f090018;
    public static final int ssdk_laiwang = 0x7f09004c;
    public static final int ssdk_laiwang_client_inavailable = 0x7f09001c;
    public static final int ssdk_laiwangmoments = 0x7f09004d;

        public static final int videomeeting_chatting = 2131296806;

        public static final int videomeeting_create = 2131296804;

        public static final int videomeeting_invite_voip = 2131296807;

        public static final int videomeeting_invite_phone = 2131296808;

        public static final int videomeeting_invite_member = 2131296809;

        public static final int str_invite_join_inter = 2131296724;

        public static final int voip_not_wifi_warnning_title = 2131296789;

        public static final int voip_not_wifi_warnning_message = 2131296790;

        public static final int str_xiao = 2131296799;

        public static final int str_da = 2131296798;

        public static final int str_quxiao_sp = 2131296797;

        public static final int str_request_sp = 2131296796;

        public static final int toast_get_chatroom_list_failed = 2131296792;

        public static final int str_is_need_to_agree = 2131296784;

        public static final int str_switch_video_tips = 2131296782;

        public static final int str_switch_video_free = 2131296783;

        public static final int str_video_switch_failed = 2131296778;

        public static final int str_video_manager_self_main_screen = 2131296776;

        public static final int str_video_remove_failed = 2131296779;

        public static final int str_video_manager_main_screen = 2131296775;

        public static final int str_video_manager_remove = 2131296777;

        public static final int str_system_message_remove_v_title = 2131296780;

        public static final int str_system_message_remove_v_message = 2131296781;

        public static final int video_tips_switch = 2131296765;

        public static final int video_tips_joining = 2131296759;

        public static final int str_instruction_clicktips_1 = 2131296772;

        public static final int str_instruction_clicktips_2 = 2131296773;

        public static final int str_instruction_clicktips_3 = 2131296774;

        public static final int str_tips_no_video_c = 2131296771;

        public static final int video_c_logout_warning_tip = 2131296769;

        public static final int video_c_dismiss_warning_tip = 2131296770;

        public static final int video_c_logout = 2131296767;

        public static final int video_c_dismiss = 2131296768;

        public static final int toast_video_dismiss_result = 2131296766;

        public static final int str_join_video_c_failed_content = 2131296758;

        public static final int str_join_video_c_failed = 2131296757;

        public static final int str_create_input_name = 2131296756;

        public static final int str_click_into_video_conference = 2131296754;

        public static final int video_conference_name = 2131296753;

        public static final int str_button_new_video_conference = 2131296751;

        public static final int str_create_new_video_conference = 2131296750;

        public static final int str_video_conference_join = 2131296760;

        public static final int str_video_conference_kick = 2131296761;

        public static final int str_video_conference_exit = 2131296762;

        public static final int str_video_desc = 2131296749;

        public static final int video_unpublish_video_frame = 2131296748;

        public static final int video_publish_video_frame = 2131296747;

        public static final int str_video_chatting_tips = 2131296755;

        public static final int viewpager_indicator = 2131296563;

        public static final int str_tips_wait_invited = 2131296641;

        public static final int str_video_call_begin = 2131296639;

        public static final int str_video_call_stop = 2131296638;

        public static final int vedio_switch = 2131296637;

        public static final int str_video_bottom_time = 2131296643;

        public static final int str_video_btn_call_end = 2131296640;

        public static final int str_call_status = 2131296642;

        public static final int tips_regist_1 = 2131296393;

        public static final int tips_regist_2 = 2131296394;

        public static final int tips_regist_3 = 2131296395;

        public static final int tips_login_accountpwd_null = 2131296400;

        public static final int tab_loading = 2131296401;

        public static final int str_no_choice_account = 2131296390;

        public static final int str_start_ex = 2131296391;

        public static final int voice_cancel_rcd_release = 2131296369;

        public static final int video_record = 2131296732;

        public static final int video_send = 2131296733;

        public static final int take_title = 2131296734;

        public static final int vociemode = 2131296736;

        public static final int videomeeting_list = 2131296805;

        public static final int str_btn_launch_talkback = 2131296660;

        public static final int str_btn_launch_chatroom = 2131296661;

        public static final int str_join_speaking = 2131296658;

        public static final int str_join_quit = 2131296659;

        public static final int str_join_success = 2131296657;

        public static final int str_join_wait = 2131296656;

        public static final int str_room_tyep_spinner = 2131296671;

        public static final int str_tone_tyep_spinner = 2131296672;

        public static final int str_chatroom_list_join_unfull = 2131296662;

        public static final int str_chatroom_list_join_full = 2131296663;

        public static final int str_chatroom_name = 2131296667;

        public static final int str_chatroom_pwd = 2131296668;

        public static final int str_chatroom_name_input_hit = 2131296669;

        public static final int str_chatroom_pwd_input_hit = 2131296670;

        public static final int str_chatroom_mike_enable = 2131296682;

        public static final int str_chatroom_mike_disenable = 2131296683;

        public static final int str_join_chatroom_success = 2131296681;

        public static final int talk_room_exit_room_tip = 2131296728;

        public static final int tip_autoclose = 2131296673;

        public static final int tip_autojoin = 2131296674;

        public static final int tip_auto_del = 2131296675;

        public static final int top_tips_chatroom_disforbid = 2131296697;

        public static final int str_chatroom_kick = 2131296693;

        public static final int str_chatroom_exit = 2131296694;

        public static final int str_chatroom_join = 2131296695;

        public static final int top_tips_chatroom_forbid = 2131296696;

        public static final int talk_room_exit_room = 2131296727;

        public static final int tab_view_name = 2131296353;

        public static final int top_tips_connecting_wait = 2131296680;

        public static final int top_tips_intercom_ing = 2131296729;

        public static final int str_speaking = 2131296725;

        public static final int str_discussion_members_tips = 2131296446;

        public static final int str_group_members_tips = 2131296445;

        public static final int str_group_members_titletips = 2131296447;

        public static final int str_group_notice_tips = 2131296443;

        public static final int str_group_profile_tips = 2131296444;

        public static final int str_group_remove = 2131296448;

        public static final int str_group_speak_disenable = 2131296450;

        public static final int str_group_speak_enable = 2131296449;

        public static final int str_group_notice_hint = 2131296419;

        public static final int str_group_name_hint = 2131296418;

        public static final int str_join_inter_phone_success = 2131296719;

        public static final int str_join_inter_phone_failed = 2131296718;

        public static final int str_quit_inter_phone = 2131296720;

        public static final int str_group_invite = 2131296459;

        public static final int str_group_quit = 2131296457;

        public static final int str_group_dissolution = 2131296458;

        public static final int str_group_member_remove_tips = 2131296460;

        public static final int str_group_member_setas_manager = 2131296461;

        public static final int str_group_member_cancel_setas_manager = 2131296462;

        public static final int str_group_member_speak_tips = 2131296463;

        public static final int str_group_member_unspeak_tips = 2131296466;

        public static final int videomeeting_member_unpublish = 2131296465;

        public static final int videomeeting_member_publish = 2131296464;

        public static final int update_next = 2131296575;

        public static final int toast_confno_Illegal = 2131296716;

        public static final int str_group_notice_card = 2131296822;

        public static final int str_system_apply_reason = 2131296551;

        public static final int str_system_come_from = 2131296546;

        public static final int str_system_message_group_notice = 2131296492;

        public static final int str_system_message_type_invite = 2131296548;

        public static final int str_system_message_operation_result_through = 2131296550;

        public static final int str_system_message_operation_result_refuse = 2131296549;

        public static final int str_system_message_type_apply = 2131296547;

        public static final int str_group_permission_type = 2131296835;

        public static final int str_group_notice_provice = 2131296833;

        public static final int str_group_notice_city = 2131296834;

        public static final int str_group_id_fmt = 2131296552;

        public static final int str_dis_id_fmt = 2131296553;

        public static final int str_sear_group_id_hint = 2131296564;

        public static final int str_sear_group_name_hint = 2131296565;

        public static final int str_group_permission_spinner = 2131296545;

        public static final int str_can_control_mic = 2131296726;

        public static final int str_control_mic_success = 2131296721;

        public static final int str_control_mic_failed = 2131296722;

        public static final int str_release_mic_failed = 2131296723;

        public static final int time_error = 2131296515;

        public static final int str_dialog_message_default = 2131296787;

        public static final int updated_at = 2131296513;

        public static final int updated_just_now = 2131296514;

        public static final int title_activity_search_group = 2131296532;

        public static final int title_activity_edit_configure = 2131296533;

        public static final int title_activity_login_setting = 2131296540;

        public static final int title_activity_setting_persion_info = 2131296541;

        public static final int title_activity_main = 2131296342;

        public static final int title_activity_do_main = 2131296866;

        public static final int title_activity_push = 2131296867;

        public static final int ssdk_shortmessage = 2131296298;

        public static final int ssdk_renren = 2131296295;

        public static final int ssdk_twitter = 2131296294;

        public static final int ssdk_wechatmoments = 2131296291;

        public static final int ssdk_tencentweibo = 2131296288;

        public static final int ssdk_sinaweibo = 2131296287;

        public static final int ssdk_qzone = 2131296289;

        public static final int ssdk_share_to_qzone_default = 2131296340;

        public static final int ssdk_oks_confirm = 2131296265;

        public static final int ssdk_oks_multi_share = 2131296264;

        public static final int ssdk_oks_cancel = 2131296263;

        public static final int ssdk_oks_share_canceled = 2131296262;

        public static final int ssdk_oks_share_completed = 2131296261;

        public static final int ssdk_share_to_qq = 2131296337;

        public static final int ssdk_share_to_baidutieba = 2131296335;

        public static final int ssdk_share_to_mingdao = 2131296339;

        public static final int ssdk_oks_share = 2131296258;

        public static final int ssdk_oks_sharing = 2131296259;

        public static final int ssdk_oks_share_failed = 2131296260;

        public static final int ssdk_oks_contacts = 2131296266;

        public static final int ssdk_oks_pull_to_refresh = 2131296267;

        public static final int ssdk_oks_release_to_refresh = 2131296268;

        public static final int ssdk_oks_refreshing = 2131296269;

        public static final int ssdk_weibo_oauth_regiseter = 2131296270;

        public static final int ssdk_website = 2131296271;

        public static final int ssdk_weibo_upload_content = 2131296272;

        public static final int ssdk_wechat_client_inavailable = 2131296273;

        public static final int ssdk_qq_client_inavailable = 2131296275;

        public static final int ssdk_pinterest_client_inavailable = 2131296276;

        public static final int ssdk_line_client_inavailable = 2131296279;

        public static final int ssdk_yixin_client_inavailable = 2131296278;

        public static final int ssdk_whatsapp_client_inavailable = 2131296282;

        public static final int ssdk_wechat = 2131296290;

        public static final int ssdk_wechatfavorite = 2131296292;

        public static final int ssdk_yixinmoments = 2131296316;

        public static final int ssdk_linkedin = 2131296305;

        public static final int ssdk_neteasemicroblog = 2131296301;

        public static final int ssdk_mingdao_share_content = 2131296338;

        public static final int ssdk_sohumicroblog = 2131296299;

        public static final int ssdk_sohusuishenkan = 2131296300;

        public static final int ssdk_tumblr = 2131296311;

        public static final int ssdk_mingdao = 2131296317;

        public static final int ssdk_share_to_qzone = 2131296336;

        public static final int ssdk_use_login_button = 2131296341;

        public static final int ssdk_vkontakte = 2131296313;

        public static final int ssdk_line = 2131296320;

        public static final int ssdk_pinterest = 2131296309;

        public static final int ssdk_whatsapp = 2131296322;

        public static final int ssdk_qq = 2131296308;

        public static final int ssdk_pocket = 2131296323;

        public static final int ssdk_yixin = 2131296315;

        public static final int ssdk_youdao = 2131296303;

        public static final int unread_count_overt_100 = 2131296358;
    }

    public static final class style {

        public static final int AppBaseTheme = 2131623937;

        public static final int picker_translate = 2131624035;

        public static final int BaseButtonStyle = 2131623939;

        public static final int MyDialogStyle = 2131623936;

        public static final int CCPSmallButton = 2131623964;

        public static final int BaseTextViewStyle = 2131623938;

        public static final int CCPSmallGreyButton = 2131623966;

        public static final int ShadowedText = 2131624020;

        public static final int Theme_Light_CustomDialog_Blue = 2131624030;

        public static final int LauncherTheme = 2131623947;

        public static final int CCPSmallGreenButton = 2131623965;

        public static final int BaseEditTextStyle = 2131623940;

        public static final int UnreadDotStyle = 2131623970;

        public static final int UnreadCountTipsStyle = 2131623969;

        public static final int recLargeCustomProgressBar = 2131623953;

        public static final int CCPScroll = 2131624011;

        public static final int BaseAutoCompleteTextViewStyle = 2131623944;

        public static final int CCPFormInputView = 2131623998;

        public static final int CCPFormInputTitleTextView = 2131624003;

        public static final int BaseListViewStyle = 2131623952;

        public static final int CCPFormInputEditText = 2131624000;

        public static final int ShadowedText_Light = 2131624021;

        public static final int CCPBriefText = 2131623980;

        public static final int CCPRadioButton = 2131623962;

        public static final int CCPLabel = 2131623981;

        public static final int Title_category = 2131624015;

        public static final int CCPBody = 2131624012;

        public static final int CCPProgressHorizontal = 2131623961;

        public static final int CheckboxStyle = 2131624034;

        public static final int mediumCustomProgressBar = 2131623996;

        public static final int CCPFormInputEditPass = 2131624004;

        public static final int CCPEditText = 2131623999;

        public static final int notice_statusbar_appearance = 2131624006;

        public static final int CCPAlertDialogAnimation = 2131623973;

        public static final int app_grid_item_name_font = 2131623997;

        public static final int CCPLineEditPass = 2131624005;

        public static final int ChattingUIContent = 2131623979;

        public static final int CCPLineLabel = 2131623982;

        public static final int VoiceAccountTitle = 2131623948;

        public static final int CCPListItem = 2131624008;

        public static final int AppTheme = 2131623946;

        public static final int BaseAppTheme = 2131623945;

        public static final int BaseCheckBoxStyle = 2131623941;

        public static final int BaseDialog = 2131624024;

        public static final int BaseRadioButtonStyle = 2131623942;

        public static final int BaseToggleButtonStyle = 2131623943;

        public static final int CCPAlertdialog = 2131623972;

        public static final int CCPAnimation_Activity_Holo = 2131623963;

        public static final int CCPBigButton = 2131624016;

        public static final int CCPBigGreenButton = 2131624019;

        public static final int CCPBigGreyButton = 2131624018;

        public static final int CCPBigRedButton = 2131624017;

        public static final int CCPButton = 2131623975;

        public static final int CCPCheckBox = 2131624014;

        public static final int CCPFontEmptyMsgLarge = 2131623967;

        public static final int CCPFontPreferenceLarge = 2131623954;

        public static final int CCPFontPreferenceSmall = 2131623957;

        public static final int CCPFontPreferenceSummary = 2131623958;

        public static final int CCPFontTimeInList = 2131623978;

        public static final int CCPFontTipInList = 2131623974;

        public static final int CCPFontTitleInList = 2131623971;

        public static final int CCPFooter = 2131623994;

        public static final int CCPGroupListItem = 2131624009;

        public static final int CCPGroup_profile = 2131623959;

        public static final int CCPLineActionButton = 2131623977;

        public static final int CCPLineButton = 2131623976;

        public static final int CCPLineEditText = 2131624002;

        public static final int CCPList = 2131624007;

        public static final int CCPListView = 2131623960;

        public static final int CCPPreferenceTextLarge = 2131623955;

        public static final int CCPPreferenceTextSmall = 2131623956;

        public static final int CCPTheme_Holo_Transparent = 2131624031;

        public static final int CCPTitle = 2131623949;

        public static final int CCPTitleButton = 2131623950;

        public static final int ChattingItemSourceTextView = 2131623992;

        public static final int ChattingUIAvatarFrom = 2131623986;

        public static final int ChattingUIAvatarMaskFrom = 2131623985;

        public static final int ChattingUIAvatarMaskTo = 2131623987;

        public static final int ChattingUIAvatarTo = 2131623988;

        public static final int ChattingUISenderText = 2131623983;

        public static final int ChattingUISplit = 2131623993;

        public static final int ChattingUIState = 2131623989;

        public static final int ChattingUIText = 2131623984;

        public static final int ChattingUIVoiceLength = 2131623991;

        public static final int ChattingUIWordCount = 2131623995;

        public static final int DialogButton = 2131624026;

        public static final int DialogButton_Center = 2131624029;

        public static final int DialogButton_Left = 2131624027;

        public static final int DialogButton_Right = 2131624028;

        public static final int DialogTitle = 2131624022;

        public static final int ECAnimation_Activity = 2131623951;

        public static final int EditTextStyle = 2131624033;

        public static final int Group_member_operation = 2131624032;

        public static final int NavPage = 2131623968;

        public static final int Style_Scrollable = 2131624025;

        public static final int Theme_Light_FullScreenDialogAct = 2131624023;

        public static final int fragment_text = 2131624036;

        public static final int primary_text_appearance = 2131624001;

        public static final int security_video_device_checkbox = 2131624037;

        public static final int settings_item_layout_single = 2131624013;

        public static final int smallCustomProgressBar = 2131623990;

        public static final int style_topbar_textview_shadow = 2131624010;
    }

    public static final class xml {

        public static final int mimetypes = 2131099648;
    }

    public static final class styleable {

        public static final int[] Emojicon = {2130772000, 2130772001, 2130772002, 2130772003};

        public static final int Emojicon_emojiconSize = 0x00000000;

        public static final int Emojicon_emojiconTextStart = 0x00000001;

        public static final int Emojicon_emojiconTextLength = 0x00000002;

        public static final int Emojicon_emojiconUseSystemDefault = 0x00000003;

        public static final int[] PullToRefresh = {
                2130771987, 2130771988, 2130771989, 2130771990, 2130771991,
                2130771992, 2130771993, 2130771994, 2130771995, 2130771996,
                2130771997, 2130771998, 2130771999};

        public static final int PullToRefresh_ptrRefreshableViewBackground = 0x00000000;

        public static final int PullToRefresh_ptrHeaderBackground = 0x00000001;

        public static final int PullToRefresh_ptrHeaderTextColor = 0x00000002;

        public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00000003;

        public static final int PullToRefresh_ptrMode = 0x00000004;

        public static final int PullToRefresh_ptrShowIndicator = 0x00000005;

        public static final int PullToRefresh_ptrDrawable = 0x00000006;

        public static final int PullToRefresh_ptrDrawableTop = 0x00000007;

        public static final int PullToRefresh_ptrDrawableBottom = 0x00000008;

        public static final int PullToRefresh_ptrOverScroll = 0x00000009;

        public static final int PullToRefresh_ptrHeaderTextAppearance = 0x0000000a;

        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x0000000b;

        public static final int PullToRefresh_ptrAnimationStyle = 0x0000000c;

        public static final int[] AppPanel = {2130771977, 2130771978};

        public static final int AppPanel_dot_count = 0x00000000;

        public static final int AppPanel_dot_selected = 0x00000001;

        public static final int[] form_input = {2130771979, 2130771980, 2130771981};

        public static final int form_input_form_layout = 0x00000000;

        public static final int form_input_form_title = 0x00000001;

        public static final int form_input_form_hint = 0x00000002;

        public static final int[] setting_info = {2130771983, 2130771984, 2130771985, 2130771986};

        public static final int setting_info_item_titleText = 0x00000000;

        public static final int setting_info_item_detailText = 0x00000001;

        public static final int setting_info_item_accessoryType = 0x00000002;

        public static final int setting_info_item_showDivider = 0x00000003;

        public static final int[] call_control = {2130772010};

        public static final int call_control_call_direct = 0x00000000;

        public static final int[] SpinnerView = {2130772011, 2130772012};

        public static final int SpinnerView_Spinner_item = 0x00000000;

        public static final int SpinnerView_Spinner_DropDownTitle = 0x00000001;

        public static final int SwipeBackLayout[] = {2130772004, 2130772005,
                2130772006, 2130772007, 2130772008};

        public static final int SwipeBackLayout_edge_size = 0x00000000;

        public static final int SwipeBackLayout_edge_flag = 0x00000001;

        public static final int SwipeBackLayout_shadow_left = 0x00000002;

        public static final int SwipeBackLayout_shadow_right = 0x00000003;

        public static final int SwipeBackLayout_shadow_bottom = 0x00000004;

        public static final int[] MaskLayout = {2130771971, 2130771972,
                2130771973, 2130771974, 2130771975, 2130771976};

        public static final int MaskLayout_foreground = 0x00000000;

        public static final int MaskLayout_content_margin = 0x00000001;

        public static final int MaskLayout_content_marginLeft = 0x00000002;

        public static final int MaskLayout_content_marginRight = 0x00000003;

        public static final int MaskLayout_content_marginTop = 0x00000004;

        public static final int MaskLayout_content_marginBottom = 0x00000005;

        public static final int[] MyGridLayout = {2130772013, 2130772014};

        public static final int MyGridLayout_numColumns = 0x00000000;

        public static final int MyGridLayout_itemMargin = 0x00000001;

        public static final int[] TabButton = {2130772015, 2130772016};

        public static final int TabButton_normal_bg_res = 0x00000000;

        public static final int TabButton_selected_bg_res = 0x00000001;
    }

    public static final class raw {
        public static final int tip = 0x7f050000;
        public static final int tipcheck = 0x7f050001;
    }
}
