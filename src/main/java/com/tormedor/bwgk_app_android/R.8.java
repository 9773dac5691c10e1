package com.tormedor.bwgk_app_android;

public final class R {

    public static final class string {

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

}
